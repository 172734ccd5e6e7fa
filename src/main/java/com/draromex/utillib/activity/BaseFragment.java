/*
 * Fragment base with a disposable container that is cleared in onDestroy, plus a short toast
 * helper.
 */
package com.draromex.utillib.activity;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment 基类：订阅管理和提示
 */
public class BaseFragment extends Fragment {

    /**
     * 页面内的订阅，销毁时清除
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected void showToast(String message) {
        // requireContext throws if the fragment is not attached, so call this only while attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }
}
