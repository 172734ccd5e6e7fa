/*
 * Text screen used for both the user agreement and the privacy policy. The public starters pick a
 * pair of string resource ids and pass them as extras. onCreate reads them back and falls back to
 * the agreement resources when an extra is absent.
 */
package com.draromex.utillib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalnono.learnword.R;

/**
 * 用户协议与隐私政策
 */
public class ContractActivity extends BaseActivity {

    public static void start(Context context) {
        start(context, R.string.contract_title, R.string.contract_text);
    }

    public static void startPrivacy(Context context) {
        start(context, R.string.privacy_title, R.string.privacy_text);
    }

    private static void start(Context context, int title, int text) {
        Intent intent = new Intent(context, ContractActivity.class);
        // Both ids travel as int extras under the keys title and text, which are the keys onCreate
        // reads.
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_activity);
        initToolbar(findViewById(R.id.toolbar));
        setTitle(getIntent().getIntExtra("title", R.string.contract_title));
        TextView content = findViewById(R.id.tv_content);
        // setText with an int treats it as a string resource id and shows that string.
        content.setText(getIntent().getIntExtra("text", R.string.contract_text));
    }
}
