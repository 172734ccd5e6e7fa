/*
 * Plan screen where the user picks how many words to study per day and which book to use, then
 * returns both to the caller. The counts are a fixed list in a three-column grid, while book names
 * load from BeiDataDao on an IO thread into a second three-column grid. Each grid highlights the
 * cell equal to selectedCount or selectedBook, and clicks only update those two fields and
 * repaint. Nothing is saved here; confirmSelection packs the two values into the result Intent and
 * finishes.
 */
package com.draromex.education.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.dao.AppDatabase;
import app.dao.BeiDataDao;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draromex.education.databinding.JihuaActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.jalnono.learnword.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


import ad.AdHelper;

import org.jetbrains.annotations.NotNull;

public class JihuaActivity extends BaseActivity {
    private JihuaActivityBinding binding;
    private BaseQuickAdapter<Integer, BaseViewHolder> countAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> bookAdapter;
    private BeiDataDao bookDao;

    /**
     * These are the defaults returned if the user confirms without tapping. If the loaded books
     * lack this exact name, no book cell is highlighted, yet confirming still returns it.
     */
    private int selectedCount = 15;
    private String selectedBook = "四级词汇";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JihuaActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);

        bookDao = AppDatabase.getInstance(this).beiDataDao();

        // There are nine fixed options, so the three-column grid shows three rows of three.
        List<Integer> countList = new ArrayList<>();
        countList.add(5);
        countList.add(10);
        countList.add(15);
        countList.add(20);
        countList.add(25);
        countList.add(30);
        countList.add(40);
        countList.add(50);
        countList.add(60);
        countAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.jihua_item_count, countList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Integer item) {
                final TextView tv = helper.getView(R.id.tv_count);
                tv.setText(item + "词");
                // The int field is compared with the unboxed Integer by value; with selectedCount
                // 15, only the 15 cell gets the highlighted background.
                if (selectedCount == item) {
                    tv.setTextColor(Color.BLACK);
                    tv.setBackgroundResource(R.drawable.jihua_item_count_bg);
                } else {
                    tv.setTextColor(Color.GRAY);
                    tv.setBackground(null);
                }
            }
        };
        countAdapter.setOnItemClickListener(this::onCountClick);
        binding.rvCount.setAdapter(countAdapter);
        binding.rvCount.setLayoutManager(new GridLayoutManager(this, 3));

        bookAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.book_item, null) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, String item) {
                final TextView tv = helper.getView(R.id.tv_title);
                tv.setText(item);
                // equals compares text, because names from the database are separate String
                // objects from the default literal.
                if (selectedBook.equals(item)) {
                    tv.setTextColor(Color.BLACK);
                    tv.setBackgroundResource(R.drawable.jihua_item_count_bg);
                } else {
                    tv.setTextColor(Color.GRAY);
                    tv.setBackground(null);
                }
            }
        };
        bookAdapter.setOnItemClickListener(this::onBookClick);
        binding.rvBook.setAdapter(bookAdapter);
        binding.rvBook.setLayoutManager(new GridLayoutManager(this, 3));

        binding.tvStart.setOnClickListener(this::confirmSelection);

        // query on a background thread, deliver the result on the main thread
        Observable.just(1).map(this::loadBooks).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(List<String> list) {
                bookAdapter.setList(list);
            }

            // Load errors are ignored; the book grid stays empty, but confirming still returns the
            // default name.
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

    private void onCountClick(BaseQuickAdapter adapter, View view, int position) {
        // The value is stored, not the position, so the highlight follows the number itself;
        // notifyDataSetChanged repaints both the old and the new cells.
        selectedCount = countAdapter.getItem(position);
        countAdapter.notifyDataSetChanged();
    }

    private void onBookClick(BaseQuickAdapter adapter, View view, int position) {
        // The chosen name is stored the same way, and every cell repaints so only the new choice
        // stays highlighted.
        selectedBook = bookAdapter.getItem(position);
        bookAdapter.notifyDataSetChanged();
    }

    /**
     * The extras are keyed "count" (int) and "book" (String). The back arrow calls onBackPressed
     * without setResult, so leaving that way yields Activity's default RESULT_CANCELED with no
     * extras.
     */
    private void confirmSelection(View view) {
        Intent intent = new Intent();
        intent.putExtra("count", selectedCount);
        intent.putExtra("book", selectedBook);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private List<String> loadBooks(Integer integer) throws Exception {
        return bookDao.getAllBooks();
    }

    /**
     * Both ad callbacks are empty, so showing or closing the ad changes nothing on this screen.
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
