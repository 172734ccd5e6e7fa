/*
 * Screen where the user picks a feedback type, writes content and contact details, and submits
 * them to the feedback service. The request runs on an io thread and its result is handled on the
 * main thread. The loading dialog opens on subscribe and closes on either outcome. A body with
 * code 200 ends the screen with RESULT_OK, any other code shows the server message, and a network
 * error shows a retry hint.
 */
package com.draromex.zcpagelib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draromex.utillib.activity.BaseActivity;
import com.google.gson.JsonObject;

import config.AppIdentity;
import http.FeedbackService;
import http.HttpClient;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 提交用户反馈，成功后以 RESULT_OK 返回
 */
public class ZCFeedbackActivity extends BaseActivity {

    private RadioGroup typeGroup;
    private EditText contentEdit;
    private EditText contactEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zc_feedback_activity);
        initToolbar(findViewById(R.id.toolbar));
        typeGroup = findViewById(R.id.rg_type);
        contentEdit = findViewById(R.id.et_content);
        contactEdit = findViewById(R.id.et_contact);
        findViewById(R.id.btn_submit).setOnClickListener(this::onSubmitClick);
    }

    /**
     * The type is the checked button's position in the group plus one, so the second button gives
     * 2. With nothing checked, the id is -1, no view is found, indexOfChild returns -1 and the
     * type is 0.
     */
    private void onSubmitClick(View v) {
        // 类型 1 至 3 对应单选按钮的顺序
        int type = typeGroup.indexOfChild(findViewById(typeGroup.getCheckedRadioButtonId())) + 1;
        HttpClient.getInstance().create(FeedbackService.class)
                .addFeedback(AppIdentity.getId(), type, contentEdit.getText().toString(), contactEdit.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Adding the disposable to the base container lets onDestroy dispose the
                        // request if the screen closes first.
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull JsonObject object) {
                        dismissLoading();
                        // A JSON code of 200 marks success; other codes come with a message field,
                        // which is shown to the user.
                        if (object.get("code").getAsInt() == 200) {
                            // The caller sees RESULT_OK only for an accepted submission.
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            showToast(object.get("message").getAsString());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
