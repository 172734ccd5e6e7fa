/*
 * Alert that can't be cancelled, which shows update notes and routes its two buttons to a
 * listener.
 */
package com.draromex.utillib.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 新版本提示框
 */
public class VersionDialog {

    private final Context context;
    private final VersionListener listener;

    public VersionDialog(Context context, VersionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 显示版本说明，只能通过按钮关闭
     */
    public void show(String desc) {
        // Because setCancelable is false, back presses and outside taps don't close the dialog, so
        // the choice reaches the listener only through the two buttons.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(desc)
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> listener.onConfirm())
                .setNegativeButton("取消", (dialog, which) -> listener.onCancel())
                .show();
    }

    public interface VersionListener {
        void onConfirm();

        void onCancel();
    }
}
