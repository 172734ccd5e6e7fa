/*
 * Shows the words whose stored time falls within today. The user can tick each word, read its
 * explanation in a dialog and hear it spoken, and the menu opens the review screen. onCreate wires
 * the toolbar and list, then runs loadTodayWords on an IO thread and gives the result to the
 * adapter on the main thread. onItemChildClick either changes the shared adapter data and writes
 * it back through the same BeiDataDao, or calls playAudio. The single MediaPlayer field is shared
 * by playAudio and onPause, which releases it whenever the screen leaves the foreground.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.dao.AppDatabase;
import app.dao.BeiDataDao;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draromex.education.databinding.BeiActivityBinding;
import com.draromex.education.db.entity.BeiData;
import com.draromex.utillib.activity.BaseActivity;
import com.jalnono.learnword.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;


import ad.AdHelper;
import cache.ProxyCacheFactory;

import org.jetbrains.annotations.NotNull;

public class BeiActivity extends BaseActivity {
    private BeiActivityBinding binding;
    private BaseQuickAdapter<BeiData, BaseViewHolder> adapter;
    private BeiDataDao wordDao;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BeiActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BeiActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);

        wordDao = AppDatabase.getInstance(this).beiDataDao();

        // The adapter starts with no data, so rows appear only after the background query delivers
        // a list through setList.
        adapter = new BaseQuickAdapter<BeiData, BaseViewHolder>(R.layout.bei_item, null) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, BeiData item) {
                helper.setText(R.id.tv_text, item.text).setText(R.id.tv_phonetic, item.phonetic);
                ImageView imageView = helper.getView(R.id.iv_flag);
                // Both branches set the image because row views are recycled; without the else, a
                // ticked icon could stay on an unticked word scrolled into a reused row.
                if (item.flag) {
                    imageView.setImageResource(R.drawable.all_chk_checked);
                } else {
                    imageView.setImageResource(R.drawable.all_chk_normal);
                }
            }
        };
        // Only these three views inside a row report clicks, and no item click listener is set, so
        // tapping elsewhere in a row does nothing.
        adapter.addChildClickViewIds(R.id.tv_explain, R.id.iv_flag, R.id.iv_play);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.rvWord.setLayoutManager(new LinearLayoutManager(this));
        // Change animations are turned off right after this, so toggling a flag redraws the row in
        // place instead of cross-fading it.
        binding.rvWord.setAdapter(adapter);
        ((SimpleItemAnimator) binding.rvWord.getItemAnimator()).setSupportsChangeAnimations(false);
        // query on a background thread, deliver the result on the main thread
        Observable.just(1).map(this::loadTodayWords).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<BeiData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(List<BeiData> list) {
                // setList replaces the whole adapter data, and an empty result simply shows no
                // rows.
                adapter.setList(list);
            }

            // A failed query leaves the list empty and says so.
            @Override
            public void onError(Throwable e) {
                showToast("单词加载失败，请重试！");
            }

            @Override
            public void onComplete() {
            }
        });

        showAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bei, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Only the review item is acted on, but every item id, known or not, falls through to
        // return true and is reported as handled.
        if (id == R.id.fuxi) {
            AdHelper.getInstance().pause();
            FuxiActivity.start(this);
        }
        return true;
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The lambda's adapter parameter is ignored; the row's BeiData is read from the field
        // adapter at the reported position.
        final BeiData beiData = this.adapter.getItem(position);
        final int id = view.getId();
        if (id == R.id.iv_flag) {
            // The flag is changed on the object held in the adapter's own list, so
            // notifyItemChanged is enough to redraw it, and the same list is persisted next.
            beiData.flag = !beiData.flag;
            this.adapter.notifyItemChanged(position);
            // The entire current list is passed to insert, not just the toggled word; with 20
            // words on screen, one tap hands all 20 to the DAO.
            wordDao.insert(this.adapter.getData());
        } else if (id == R.id.tv_explain) {
            new AlertDialog.Builder(this).setTitle("释义").setMessage(beiData.explain).setPositiveButton("确定", null).create().show();
        } else if (id == R.id.iv_play) {
            // The word text is URL-encoded as the audio parameter. playAudio routes it through
            // the proxy.
            final String url = "http://dict.youdao.com/speech?audio=" + Uri.encode(beiData.text);
            playAudio(url);
        }
    }

    /**
     * The window starts at local midnight: Calendar begins at the current time and the four set
     * calls zero the time fields, so at 15:42 start becomes today 00:00:00.000 and end is start
     * plus 86,400,000 ms. The Integer is only the dummy value from Observable.just(1) and is
     * unused.
     */
    private List<BeiData> loadTodayWords(Integer integer) throws Exception {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        final long start = c.getTimeInMillis();
        final long end = start + 24 * 60 * 60 * 1000;
        return wordDao.query(start, end);
    }

    @Override
    protected void onPause() {
        // Releasing and nulling here stops playback when the screen is left, and the null check in
        // playAudio then skips a second release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }

    private MediaPlayer mediaPlayer;

    /**
     * Each tap builds a fresh player, and releasing the old one first stops any word still
     * sounding, so at most one clip plays at a time.
     */
    private void playAudio(String url) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(onPreparedListener);
        // The remote URL is exchanged for the cache proxy's address, so the player reads through
        // the proxy instead of straight from the network.
        final String proxyUrl = ProxyCacheFactory.getInstance(this).getProxy().getProxyUrl(url);
        try {
            mediaPlayer.setDataSource(proxyUrl);
            // prepareAsync returns at once, and sound starts only when onPreparedListener fires.
            // If setDataSource throws IOException, the error is printed, nothing plays, and the
            // unprepared player stays in the field.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener is shared by every player that playAudio creates; it starts the clip as soon as
     * preparation ends.
     */
    private final MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
        }
    };

    /**
     * Both ad callbacks are empty, so this screen does not react to the ad being shown or closed.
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
