/*
 * Shows a randomly chosen set of words from the local database, each with its phonetic and
 * explanation, and plays a word's pronunciation on request. onCreate opens the BeiDataDao and
 * builds the adapter. It then runs a one-shot Rx chain that queries the database on an IO thread
 * and hands the words to the adapter on the main thread. playAudio replaces any existing
 * MediaPlayer, and onPause releases it.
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
import com.jalnono.learnword.databinding.ShengciActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.jalnono.learnword.R;

import java.io.IOException;
import java.util.List;
import java.util.Random;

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

public class ShengciActivity extends BaseActivity {

    private ShengciActivityBinding binding;
    /**
     * Assigned in onCreate before the query chain is subscribed, because loadRandomWords reads it
     * from an IO thread.
     */
    private BeiDataDao repository;
    private BaseQuickAdapter<Word, BaseViewHolder> adapter;

    /**
     * 媒体播放器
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
        Intent intent = new Intent(context, ShengciActivity.class);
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
     * 加载随机单词
     */
    private List<Word> loadRandomWords(Integer integer) throws Exception {
        // The argument from the Rx chain is ignored. nextInt(4000) returns 0 to 3999, so the value
        // passed to getRandomWords is between 1 and 4000 inclusive.
        int random = new Random().nextInt(4000) + 1;
        return repository.getRandomWords(random);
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
        // The word text is percent-encoded, so "ice cream" becomes "ice%20cream". The item is
        // taken from the activity's adapter field, not from the parameter.
        String url = "http://dict.youdao.com/speech?audio=" + Uri.encode(this.adapter.getItem(position).text);
        playAudio(url);
    }

    /**
     * 播放声音
     *
     * @param url 声音地址
     */
    private void playAudio(String url) {
        // Releasing the previous player first stops any sound already playing, and only one player
        // stays alive.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(prepareListener);
        String proxyUrl = ProxyCacheFactory.getInstance(this).getProxy().getProxyUrl(url);
        try {
            mediaPlayer.setDataSource(proxyUrl);
            // prepareListener starts playback once asynchronous preparation finishes; if
            // setDataSource throws an IOException, the trace is printed and nothing plays.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ShengciActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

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

        // just(1) emits one dummy value so that map can run the database query. subscribeOn moves
        // that work off the main thread to the IO scheduler.
        Observable.just(1)
                .map(this::loadRandomWords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Word>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering with the inherited compositeDisposable hands the
                        // subscription to the base activity.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<Word> value) {
                        // setList replaces the adapter's contents with the queried words on the
                        // main thread.
                        adapter.setList(value);
                    }

                    // Any exception from the query is consumed here, so the list simply stays
                    // empty.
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
        // Releasing and clearing the player stops playback when the screen is paused and prevents
        // a second release in playAudio.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }
}
