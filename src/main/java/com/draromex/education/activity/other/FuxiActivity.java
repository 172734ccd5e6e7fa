/*
 * Review screen with a horizontal strip of stored days and, below it, the words saved for the
 * selected day. The words offer the same tick, explanation and speech actions as the daily list.
 * Startup loads the day values off the main thread, fills the strip and loads words for the first
 * day; tapping a day updates selectedDayIndex, repaints the strip and loads that day's words.
 * selectedDayIndex is shared by the day highlighting, the click handler and the stale-result check
 * in loadWordsForDay, so it must be set before a load starts. The MediaPlayer field is shared by
 * playAudio and onPause.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.dao.AppDatabase;
import app.dao.BeiDataDao;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draromex.education.databinding.FuxiActivityBinding;
import com.draromex.education.db.entity.BeiData;
import com.draromex.utillib.activity.BaseActivity;
import com.jalnono.learnword.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;


import ad.AdHelper;
import cache.ProxyCacheFactory;
import util.FileUtils;

import org.jetbrains.annotations.NotNull;

public class FuxiActivity extends BaseActivity {
    private FuxiActivityBinding binding;
    private BaseQuickAdapter<Long, BaseViewHolder> dayAdapter;
    private BaseQuickAdapter<BeiData, BaseViewHolder> wordAdapter;
    private BeiDataDao wordDao;

    /**
     * This is a position in dayAdapter's list, not a day value; it starts at 0, matching the first
     * day loaded automatically at startup.
     */
    private int selectedDayIndex;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FuxiActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FuxiActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);

        wordDao = AppDatabase.getInstance(this).beiDataDao();

        dayAdapter = new BaseQuickAdapter<Long, BaseViewHolder>(R.layout.fuxi_item_day, null) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, Long item) {
                final TextView tv = helper.getView(R.id.tv_day);
                // Each day is a Long time value rendered by FileUtils.formatDate with a
                // month-and-day pattern.
                tv.setText(FileUtils.formatDate(item, "MM月dd日"));
                // The selected position is drawn black and all others grey; both branches are
                // needed because rows are recycled.
                if (selectedDayIndex == helper.getAdapterPosition()) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.GRAY);
                }
            }
        };
        dayAdapter.setOnItemClickListener(this::onDayClick);
        binding.rvDay.setAdapter(dayAdapter);
        // The horizontal layout makes the days scroll sideways as a strip.
        binding.rvDay.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        wordAdapter = new BaseQuickAdapter<BeiData, BaseViewHolder>(R.layout.bei_item, null) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, BeiData item) {
                helper.setText(R.id.tv_text, item.text).setText(R.id.tv_phonetic, item.phonetic);
                ImageView imageView = helper.getView(R.id.iv_flag);
                if (item.flag) {
                    imageView.setImageResource(R.drawable.all_chk_checked);
                } else {
                    imageView.setImageResource(R.drawable.all_chk_normal);
                }
            }
        };
        // Word rows reuse the daily screen's layout and child click ids, so both screens behave
        // alike.
        wordAdapter.addChildClickViewIds(R.id.tv_explain, R.id.iv_flag, R.id.iv_play);
        wordAdapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.rvWord.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWord.setAdapter(wordAdapter);
        ((SimpleItemAnimator) binding.rvWord.getItemAnimator()).setSupportsChangeAnimations(false);
        // query on a background thread, deliver the result on the main thread
        Observable.just(1).map(this::loadDays).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Long>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(List<Long> list) {
                dayAdapter.setList(list);
                // With no stored days, no word query runs and both lists stay empty; otherwise the
                // first day is loaded, matching the initial selectedDayIndex of 0.
                if (list.size() > 0) {
                    loadWordsForDay(list.get(0));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });

        showAd();
    }

    private void onDayClick(BaseQuickAdapter adapter, View view, int position) {
        // The index is stored before the query starts, so the stale-result check in
        // loadWordsForDay compares against this new choice.
        selectedDayIndex = position;
        // The whole strip is redrawn because both the old and the new selected rows change colour.
        dayAdapter.notifyDataSetChanged();
        final Long item = dayAdapter.getItem(position);
        loadWordsForDay(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final BeiData beiData = this.wordAdapter.getItem(position);
        final int id = view.getId();
        if (id == R.id.iv_flag) {
            beiData.flag = !beiData.flag;
            this.wordAdapter.notifyItemChanged(position);
            // As in BeiActivity, the whole list for the shown day goes to insert, so the toggled
            // flag is passed along with every other row.
            wordDao.insert(this.wordAdapter.getData());
        } else if (id == R.id.tv_explain) {
            new AlertDialog.Builder(this).setTitle("释义").setMessage(beiData.explain).setPositiveButton("确定", null).create().show();
        } else if (id == R.id.iv_play) {
            final String url = "http://dict.youdao.com/speech?audio=" + Uri.encode(beiData.text);
            playAudio(url);
        }
    }

    /**
     * The Integer is the unused dummy from Observable.just(1); only the DAO's list of day values
     * is returned.
     */
    private List<Long> loadDays(Integer integer) throws Exception {
        return wordDao.getAllDays();
    }

    @Override
    protected void onPause() {
        // Releasing and clearing the player on pause stops playback, and the later null check in
        // playAudio then skips a second release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }

    private MediaPlayer mediaPlayer;

    /**
     * Works the same way as in BeiActivity: one player at a time, routed through the cache proxy
     * and started by onPreparedListener after async preparation; on IOException nothing plays.
     */
    private void playAudio(String url) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(onPreparedListener);
        final String proxyUrl = ProxyCacheFactory.getInstance(this).getProxy().getProxyUrl(url);
        try {
            mediaPlayer.setDataSource(proxyUrl);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private final MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
        }
    };

    /**
     * item is captured both by the query lambda and by the observer, so each result is checked
     * against the day it was requested for.
     */
    private void loadWordsForDay(long item) {
        Observable.just(1).map(integer -> queryWords(item, integer)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<BeiData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            // getItem returns a Long, which is unboxed and compared by value with the primitive
            // item, not by reference.
            @Override
            public void onNext(List<BeiData> words) {
                // a slower query for a day tapped earlier must not replace the selected day's words
                if (dayAdapter.getItem(selectedDayIndex) == item) {
                    wordAdapter.setList(words);
                }
            }

            // Errors are dropped, so the previously shown words remain on screen.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Only the single day value is passed to the DAO, unlike BeiActivity's start/end range; the
     * Integer parameter is unused.
     */
    private List<BeiData> queryWords(long day, Integer integer) throws Exception {
        return wordDao.query(day);
    }

    /**
     * Empty callbacks: the ad's show and close events are not acted on.
     */
    private void showAd() {
        AdHelper.getInstance().show(this, 1, new AdHelper.AdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }
}
