/*
 * Shows a list of sentences with their notes and plays each sentence aloud on request. onCreate
 * builds the list adapter and shows an ad. It then fills the list from SentenceCache, or, when the
 * cache reports it has expired, from a network request whose results are appended to the cached
 * list and saved. Tapping an item's play icon builds a speech URL from the sentence text and hands
 * it to playAudio. playAudio keeps at most one MediaPlayer in the mediaPlayer field, and onPause
 * releases that player.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.education.databinding.JuziActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.jalnono.learnword.R;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import sentence.Sentence;
import sentence.SentenceApi;
import sentence.SentenceCache;

import ad.AdHelper;

import cache.ProxyCacheFactory;

import net.ApiClient;

public class JuziActivity extends BaseActivity {

    private JuziActivityBinding binding;
    /**
     * Created in onCreate before any loading starts, so both the network callback and the cache
     * branch can call setList on it.
     */
    private BaseQuickAdapter<Sentence, BaseViewHolder> adapter;
    /**
     * Holds the single active player; it is null before the first play and after onPause.
     */
    private MediaPlayer mediaPlayer;

    /**
     * 开始播放监听
     */
    private final MediaPlayer.OnPreparedListener prepareListener = mp -> mp.start();

    /**
     * Static entry point that launches this screen from any Context without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, JuziActivity.class);
        context.startActivity(intent);
    }

    /**
     * 加载展示广告
     */
    private void showAd() {
        // Both listener callbacks are empty, so showing or closing the ad does not change this
        // screen.
        AdHelper.getInstance().show(this, 1, new AdHelper.AdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }

    /**
     * 加载句子
     */
    private void loadSentences() {
        // The request is subscribed on an IO thread and its result is delivered on the main
        // thread, where the adapter and toasts may be touched.
        ApiClient.getInstance()
                .getRetrofit()
                .create(SentenceApi.class)
                .fetchSentences("1", "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // The subscription is registered with the inherited compositeDisposable,
                        // and the loading indicator appears before the request runs.
                        compositeDisposable.add(disposable);
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull JsonObject object) {
                        dismissLoading();
                        // Only a code of 200 counts as success; any other code shows the
                        // response's "message" string as a toast and leaves the list unchanged.
                        int code = object.get("code").getAsInt();
                        if (code == 200) {
                            //处理句子列表
                            // 保存句子
                            List<Sentence> list = SentenceCache.getSentences();
                            JsonArray array = object.get("data").getAsJsonArray();
                            // Each element of "data" is read as an object with string "content"
                            // and "note" fields. New sentences are added after whatever
                            // SentenceCache already held, so the list grows with each successful
                            // fetch.
                            for (int i = 0; i < array.size(); i++) {
                                JsonObject o = array.get(i).getAsJsonObject();
                                Sentence sentence = new Sentence();
                                sentence.content = o.get("content").getAsString();
                                sentence.note = o.get("note").getAsString();
                                list.add(sentence);
                            }
                            // The combined list is written back and persisted before the adapter
                            // displays it.
                            SentenceCache.setSentences(list);
                            SentenceCache.save();
                            //修改到适配器
                            adapter.setList(list);
                        } else {
                            String message = object.get("message").getAsString();
                            showToast(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On a network or parsing failure the loading state ends and a generic
                        // retry toast is shown; nothing is cached.
                        dismissLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 返回按钮点击回调
     *
     * @param view 控件视图
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 点击 播放按钮 点击回调
     *
     * @param adapter  adapter
     * @param view     控件视图
     * @param position 位置
     */
    private void onItemPlayClick(BaseQuickAdapter adapter, View view, int position) {
        // The sentence content is URL-encoded into the query.
        String url = "http://dict.youdao.com/speech?audio=" + Uri.encode(this.adapter.getItem(position).content);
        // Uri.encode percent-escapes the text, so "good morning" becomes "good%20morning" in the
        // query. The item is read from the activity's adapter field, not from the listener's
        // parameter.
        playAudio(url);
    }

    /**
     * 播放声音
     *
     * @param url 声音地址
     */
    private void playAudio(String url) {
        // Releasing the previous player first means a new tap stops any sound already playing, and
        // only one player stays alive.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(prepareListener);
        // The player reads from the proxy address returned for this URL instead of from the remote
        // URL directly.
        String proxyUrl = ProxyCacheFactory.getInstance(this).getProxy().getProxyUrl(url);
        try {
            mediaPlayer.setDataSource(proxyUrl);
            // Preparation is asynchronous, and prepareListener starts playback once it finishes.
            // If setDataSource throws, the stack trace is printed and nothing plays.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = JuziActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        // 初始化列表
        adapter = new BaseQuickAdapter<Sentence, BaseViewHolder>(R.layout.juzi_item, null) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Sentence item) {
                holder.setText(R.id.tv_text, item.content)
                        .setText(R.id.tv_fanyi, item.note);
            }
        };
        adapter.addChildClickViewIds(R.id.iv_play);
        adapter.setOnItemChildClickListener(this::onItemPlayClick);
        binding.rvJuzi.setLayoutManager(new LinearLayoutManager(this));
        binding.rvJuzi.setAdapter(adapter);

        // The ad is requested after the list is set up but before the sentences are loaded.
        showAd();

        // 加载句子
        if (SentenceCache.isExpired()) { // 缓存失效时重新加载句子
            loadSentences();
        } else { // 从缓存获取展示句子
            adapter.setList(SentenceCache.getSentences());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Releasing here stops playback when the screen leaves the foreground. Setting the field
        // to null keeps playAudio from releasing the same player twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }
}
