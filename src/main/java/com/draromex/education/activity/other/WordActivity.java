/*
 * Lists the words of one category from the local database and plays a word's pronunciation on
 * request. start passes the category as the "category" Intent extra. onCreate stores it in a
 * field, shows it as the toolbar title, and loadWords uses it when the one-shot Rx chain queries
 * BeiDataDao on an IO thread. Results are shown on the main thread. playAudio keeps a single
 * MediaPlayer that onPause releases.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnono.learnword.databinding.WordActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.jalnono.learnword.R;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import app.dao.AppDatabase;
import app.dao.BeiDataDao;
import app.entity.Word;

import ad.AdHelper;

import cache.ProxyCacheFactory;

public class WordActivity extends BaseActivity {

    private WordActivityBinding binding;
    private BeiDataDao repository;
    private BaseQuickAdapter<Word, BaseViewHolder> adapter;

    /**
     * 分类
     */
    private String category;

    /**
     * 媒体播放器
     */
    private MediaPlayer mediaPlayer;

    /**
     * 开始播放监听
     */
    private final MediaPlayer.OnPreparedListener prepareListener = mp -> mp.start();

    /**
     * The category travels under the "category" key, which onCreate reads back, so the two keys
     * must stay identical.
     */
    public static void start(Context context, String category) {
        Intent intent = new Intent(context, WordActivity.class);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    /**
     * 按分类加载单词
     */
    private List<Word> loadWords(Integer integer) throws Exception {
        // Runs on the IO scheduler and reads the category field, which onCreate sets before the
        // chain is subscribed; the Integer argument is ignored.
        return repository.query(category);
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
     * 点击 按钮 点击回调
     *
     * @param adapter  adapter
     * @param view     控件视图
     * @param position 位置
     */
    private void onItemPlayClick(BaseQuickAdapter adapter, View view, int position) {
        // The word text is percent-encoded, so "ice cream" becomes "ice%20cream". The item comes
        // from the activity's adapter field.
        String url = "http://dict.youdao.com/speech?audio=" + Uri.encode(this.adapter.getItem(position).text);
        playAudio(url);
    }

    /**
     * 播放声音
     *
     * @param url 声音地址
     */
    private void playAudio(String url) {
        // Releasing the old player first stops any sound already playing, and only one player
        // stays alive.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(prepareListener);
        String proxyUrl = ProxyCacheFactory.getInstance(this).getProxy().getProxyUrl(url);
        try {
            mediaPlayer.setDataSource(proxyUrl);
            // prepareListener starts playback after asynchronous preparation finishes; if
            // setDataSource throws an IOException, the trace is printed and nothing plays.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showAd() {
        // Both listener callbacks are empty, so the ad's lifecycle does not affect this screen.
        AdHelper.getInstance().show(this, 1, new AdHelper.AdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = WordActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        // getStringExtra returns null when the extra is absent, and that null is then used as both
        // the title and the query argument.
        category = getIntent().getStringExtra("category");
        binding.toolbar.setTitle(category);

        // 初始化仓资源库
        repository = AppDatabase.getInstance(this).beiDataDao();

        // 初始化列表
        adapter = new BaseQuickAdapter<Word, BaseViewHolder>(R.layout.word_item, null) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, Word item) {
                holder.setText(R.id.tv_text, item.text)
                        .setText(R.id.tv_phonetic, item.phonetic)
                        .setText(R.id.tv_explain, item.explain);
            }
        };
        adapter.addChildClickViewIds(R.id.iv_play);
        adapter.setOnItemChildClickListener(this::onItemPlayClick);
        binding.rvWord.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWord.setAdapter(adapter);

        // One dummy value drives map so that loadWords runs on the IO scheduler rather than the
        // main thread.
        Observable.just(1)
                .map(this::loadWords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Word>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<Word> value) {
                        // setList replaces the adapter's contents with the category's words on the
                        // main thread.
                        adapter.setList(value);
                    }

                    // Query errors are consumed here, so the list simply stays empty.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The ad is requested right after the query starts, without waiting for its result.
        showAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Releasing and clearing the player stops playback on pause and prevents a second release
        // in playAudio.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }
}
