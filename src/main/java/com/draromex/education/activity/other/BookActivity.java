/*
 * Lists the book names returned by BeiDataDao.getAllBooks and opens WordActivity for the tapped
 * book. onCreate sets up the toolbar and a one-line-per-row adapter. It then loads the names on an
 * IO thread and fills the adapter on the main thread. onItemClick reads the chosen name back from
 * that same adapter.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dao.AppDatabase;
import app.dao.BeiDataDao;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draromex.education.databinding.BookActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.jalnono.learnword.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;


import ad.AdHelper;

import org.jetbrains.annotations.NotNull;

public class BookActivity extends BaseActivity {
    private BookActivityBinding binding;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private BeiDataDao bookDao;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BookActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);

        bookDao = AppDatabase.getInstance(this).beiDataDao();

        // Items are plain strings, one per book, shown as the row title; the adapter starts empty.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.book_item, null) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_title, item);
            }
        };
        // The whole row is clickable here, unlike the word screens, which listen only to child
        // views.
        adapter.setOnItemClickListener(this::onItemClick);
        binding.rvBook.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBook.setAdapter(adapter);
        // query on a background thread, deliver the result on the main thread
        Observable.just(1).map(this::loadBooks).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(List<String> list) {
                adapter.setList(list);
            }

            // A failed load is ignored: the list stays empty and no message is shown.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });

        showAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The book name string is the only data handed to WordActivity.
        final String item = this.adapter.getItem(position);
        // The ad helper is paused before moving on, in the same order BeiActivity uses before
        // opening the review screen.
        AdHelper.getInstance().pause();
        WordActivity.start(this, item);
    }

    /**
     * The Integer is the unused dummy from Observable.just(1); the DAO call runs on the IO
     * scheduler because map executes on the thread chosen by subscribeOn.
     */
    private List<String> loadBooks(Integer integer) throws Exception {
        return bookDao.getAllBooks();
    }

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
