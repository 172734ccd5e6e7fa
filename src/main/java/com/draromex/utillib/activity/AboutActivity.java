/*
 * Screen that shows the app name and its installed version name in the shared text layout, with a
 * back-arrow toolbar.
 */
package com.draromex.utillib.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalnono.learnword.R;

/**
 * 关于：应用名称与版本
 */
public class AboutActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_activity);
        initToolbar(findViewById(R.id.toolbar));
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        TextView content = findViewById(R.id.tv_content);
        content.setText(getString(R.string.app_name) + "\n版本：" + version);
    }
}
