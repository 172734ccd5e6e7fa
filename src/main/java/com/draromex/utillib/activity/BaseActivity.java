/*
 * Activity base that gives subclasses a disposable container, a single progress dialog and toolbar
 * setup. Subclasses add their subscriptions to the container. onDestroy clears the container and
 * closes the dialog before the framework teardown, so callbacks stop reaching a finished screen.
 */
package com.draromex.utillib.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 页面基类：订阅管理、提示、加载框和标题栏
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 页面内的订阅，页面销毁时清除
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 加载框
     */
    private ProgressDialog loadingDialog;

    /**
     * 将标题栏设为页面的 ActionBar，点返回按钮返回
     */
    protected void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // Any dialog already showing is closed first, so at most one is tracked and none is left
        // open without a reference.
        dismissLoading();
        loadingDialog = ProgressDialog.show(this, null, "加载中…");
    }

    public void updateLoadingText(String text) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(text);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Null marks that no dialog is open, so repeated dismiss calls, and updateLoadingText
            // after a dismiss, do nothing.
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // clear disposes every subscription but leaves the container usable.
        compositeDisposable.clear();
        dismissLoading();
        super.onDestroy();
    }
}
