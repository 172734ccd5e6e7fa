/*
 * Viewer that loads one image URL, passed as the url extra, into an ImageView with Glide.
 */
package com.draromex.zcpagelib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.draromex.utillib.activity.BaseActivity;

/**
 * 查看反馈的附件图片
 */
public class ZCImageActivity extends BaseActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ZCImageActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zc_image_activity);
        initToolbar(findViewById(R.id.toolbar));
        ImageView image = findViewById(R.id.iv_image);
        // Glide.with(this) ties the load to this activity's lifecycle, so the load stops when the
        // screen is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(image);
    }
}
