/*
 * Home tab that shows today's memorization progress and lets the user start studying, open the
 * sentence or new-word screens, or replace the study plan. A new plan goes through planLauncher to
 * the plan screen. The book and count it returns feed loadPlan, which rebuilds the stored plan off
 * the main thread and then calls refreshStats. refreshStats also runs on every onResume: it
 * queries today's plan rows on the io scheduler and writes counts, text and a percentage bar on
 * the main thread. Both pipelines add their subscriptions to compositeDisposable.
 */
package com.draromex.education.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draromex.education.activity.other.BeiActivity;
import com.draromex.education.activity.other.JihuaActivity;
import com.draromex.education.activity.other.JuziActivity;
import com.draromex.education.activity.other.ShengciActivity;
import com.draromex.education.db.entity.BeiData;
import com.draromex.utillib.activity.BaseFragment;
import com.jalnono.learnword.databinding.MainHomeFragmentBinding;

import ad.AdHelper;
import app.dao.AppDatabase;
import app.dao.BeiDataDao;
import app.entity.Word;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

public class HomeFragment extends BaseFragment {

    private MainHomeFragmentBinding binding;
    private BeiDataDao beiDao;
    private BeiDataDao wordDao;
    /**
     * Cached by queryTodayWords on the io thread and read in refreshStats' onNext on the main
     * thread. While it is empty, the book label keeps its current text.
     */
    private String bookName;
    /**
     * Registered in a field initializer so registration happens while the fragment is constructed,
     * which the activity result API requires before the fragment is created. Launching passes no
     * input, and a non-OK result becomes null, which onPlanResult ignores.
     */
    private final ActivityResultLauncher<Void> planLauncher = registerForActivityResult(new ActivityResultContract<Void, Intent>() {

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Void input) {
            return new Intent(requireContext(), JihuaActivity.class);
        }

        @Override
        public Intent parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK)
                return intent;
            return null;
        }
    }, this::onPlanResult);

    private void loadPlan(final String book, final int count) {
        // Emits one item and runs createPlan as a side effect on the io thread. If createPlan
        // throws, onNext never fires and the stats are not refreshed.
        Observable.just(1)
                .doOnNext(integer -> createPlan(book, count, integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                        refreshStats();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 刷新今日背词信息
     */
    private void refreshStats() {
        // The single emitted value only triggers queryTodayWords on the io thread; the resulting
        // list reaches the views on the main thread.
        Observable.just(1)
                .map(this::queryTodayWords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BeiData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<BeiData> words) {
                        if (!TextUtils.isEmpty(bookName)) {
                            binding.tvBook.setText(bookName);
                        }
                        binding.tvTodayCount.setText(words.size() + "");

                        // 已完成
                        int finished = 0;
                        // A row counts as finished when its flag is set.
                        for (int i = 0; i < words.size(); ++i) {
                            if (words.get(i).flag)
                                ++finished;
                        }
                        binding.tvFinishCount.setText(finished + "");
                        binding.tvPlan.setText("今日" + words.size() + "词，已背完" + finished + "词");
                        binding.tvProgress.setText(finished + "/" + words.size());
                        if (words.size() == 0) {
                            binding.pbBei.setProgress(0);
                        } else {
                            // Integer percentage, rounded down: 7 finished of 15 gives 700 / 15 =
                            // 46. The zero branch above avoids dividing by zero when no words are
                            // planned for today.
                            int p = finished * 100 / words.size();
                            binding.pbBei.setProgress(p);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Replaces rather than appends: the rows getPlan returns are deleted before inserting rows
     * built from the book's words and the daily count. The Integer parameter only matches the
     * doOnNext callback shape.
     */
    private void createPlan(final String book, final int count, Integer integer) throws Exception {
        List<Word> list = wordDao.query(book);
        List<BeiData> data = beiDao.getPlan();
        beiDao.delete(data);
        data = BeiData.createNewPlan(list, count);
        beiDao.insert(data);
    }

    /**
     * Also caches bookName as a side effect. It then queries plan rows between today's local
     * midnight and 24 hours later, for example from 00:00:00.000 today to 00:00:00.000 tomorrow.
     */
    private List<BeiData> queryTodayWords(Integer integer) throws Exception {
        bookName = beiDao.getBookName();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        long end = start + 24 * 60 * 60 * 1000L;
        return beiDao.query(start, end);
    }

    /**
     * 新计划创建结果
     */
    private void onPlanResult(Intent intent) {
        if (intent != null) {
            String book = intent.getStringExtra("book");
            // If the count extra is missing, the plan falls back to 15 words.
            int count = intent.getIntExtra("count", 15);
            loadPlan(book, count);
        }
    }

    private void onJuziClick(View v) {
        AdHelper.getInstance().onUserAction();
        JuziActivity.start(requireContext());
    }

    private void onShengciClick(View v) {
        AdHelper.getInstance().onUserAction();
        ShengciActivity.start(requireContext());
    }

    private void onBeiClick(View v) {
        AdHelper.getInstance().onUserAction();
        BeiActivity.start(requireContext());
    }

    /**
     * 创建新的计划
     */
    private void onPlanClick(View v) {
        AdHelper.getInstance().onUserAction();
        // The contract ignores its input, so null is passed.
        planLauncher.launch(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainHomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so the counts reflect study done on other screens;
        // onViewCreated has already set beiDao by then.
        refreshStats();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both DAO fields come from the database's beiDataDao accessor. They must be set before
        // onResume triggers refreshStats.
        beiDao = AppDatabase.getInstance(requireContext()).beiDataDao();
        wordDao = AppDatabase.getInstance(requireContext()).beiDataDao();

        binding.layoutJuzi.setOnClickListener(this::onJuziClick);
        binding.layout2.setOnClickListener(this::onShengciClick);
        binding.tvStart.setOnClickListener(this::onBeiClick);
        binding.tvChangePlan.setOnClickListener(this::onPlanClick);
    }
}
