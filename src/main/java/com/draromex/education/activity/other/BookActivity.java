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

import io.reactivex.disposables.Disposable;

import java.util.List;

import k1.g_2;
import k1.i_2;

import ad.AdHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Lists the book names from the database. Tapping one opens WordActivity for that book.
 */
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

        bookDao = AppDatabase.getInstance(this).getDao().getBeiDataDao();

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.book_item, null) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_title, item);
            }
        };
        adapter.setOnItemClickListener(this::onItemClick);
        binding.rvBook.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBook.setAdapter(adapter);
        // query on a background thread, deliver the result on the main thread
        g_2.m(1).n(this::loadBooks).t(t1.a_2.b()).o(m1.a_2.a()).a(new i_2<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.b(d);
            }

            @Override
            public void onNext(List<String> list) {
                adapter.Y(list);
            }

            // A failed query is ignored, leaving an empty list with no message.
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

    /**
     * The ad is paused before leaving, as on the other screens. The tapped title string is what
     * WordActivity receives.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final String item = this.adapter.getItem(position);
        AdHelper.getInstance().pause();
        WordActivity.start(this, item);
    }

    /**
     * The Integer argument is not used. The list holds the book names shown as row titles.
     */
    private List loadBooks(Integer integer) throws Exception {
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
