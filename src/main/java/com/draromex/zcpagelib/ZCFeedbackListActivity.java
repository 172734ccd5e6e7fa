/*
 * Shows a paged list of feedback entries loaded over HTTP, each with a type label, contact,
 * content, admin reply and a horizontal strip of attachment images. Every load goes through
 * loadFeedbacks: onCreate, pull-to-refresh and a successful return from the add screen pass false
 * to reload page 1, while the scroll listener passes true to append the next page. page and
 * pageCount are state shared between those calls and parsePageCount, which reads the page count
 * from the response header.
 */
package com.draromex.zcpagelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;
import com.draromex.zcpagelib.databinding.ZcFeedbackListActivityBinding;

import config.ApiMode;
import config.AppIdentity;

import http.FeedbackService;
import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import util.FileUtils;

/**
 * 用户反馈列表页面。
 */
public class ZCFeedbackListActivity extends BaseActivity {
    private ZcFeedbackListActivityBinding binding;
    private LAdapter adapter;
    /**
     * page is 1-based. A refresh resets it to 1, and each bottom load moves it forward by one
     * (back again when that load fails).
     */
    private int page = 1;
    /**
     * Total pages, written by parsePageCount. It stays 0 until a header is parsed, and while it is
     * 0 the check page >= pageCount stops every bottom load.
     */
    private int pageCount;
    /**
     * As a field initializer, the registration happens before the activity starts, as
     * registerForActivityResult requires. RESULT_OK maps to true and any other result code to
     * false.
     */
    private final ActivityResultLauncher<Void> launcher = registerForActivityResult(new ActivityResultContract<Void, Boolean>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Void input) {
            return new Intent(context, ZCFeedbackActivity.class);
        }

        @Override
        public Boolean parseResult(int resultCode, @Nullable Intent intent) {
            return resultCode == Activity.RESULT_OK;
        }
    }, this::onResultChanged);

    /**
     * Example: with page 2 and pageCount 3, a bottom call moves page to 3 and requests it, and the
     * next bottom call returns early since 3 >= 3. A refresh requests page 1 without checking
     * pageCount.
     */
    private void loadFeedbacks(boolean bottom) {
        if (bottom) {
            if (page >= pageCount) {
                return;
            }
            page++;
        } else {
            page = 1;
        }
        // parsePageCount is set as the response listener on the client before the service is
        // created. ApiMode.isSecondary picks which of the two list calls runs, and both take the
        // page and the app id.
        FeedbackService api = HttpClient.getInstance().setResponseListener(this::parsePageCount).create(FeedbackService.class);
        (ApiMode.isSecondary() ? api.listFeedbackSecondary(page, AppIdentity.getId()) : api.listFeedback(page, AppIdentity.getId()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Kept in compositeDisposable so this request is tracked with the activity's other
                // subscriptions.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(JsonObject o) {
                onResult(o);
            }

            // Only code 200 fills data; any other code shows the server message and leaves data
            // empty. The empty list is still applied below, so a failed refresh clears the list
            // and shows the empty view, while a failed bottom load appends nothing.
            public void onResult(@NonNull JsonObject jsonObject) {
                List<FeedbackItem> data = new ArrayList<>();
                // 判断返回是否成功
                int code = jsonObject.get("code").getAsInt();
                if (code == 200) {//成功
                    // Each element needs type, content, contact_way, reply and attachment keys. A
                    // missing key makes get return null, and the next getAs call then throws.
                    JsonArray array = jsonObject.get("data").getAsJsonArray();
                    for (int i = 0; i < array.size(); i++) {
                        JsonObject item = array.get(i).getAsJsonObject();

                        FeedbackItem feedbackItem = new FeedbackItem();
                        feedbackItem.type = item.get("type").getAsInt();
                        feedbackItem.content = item.get("content").getAsString();
                        feedbackItem.contactWay = item.get("contact_way").getAsString();
                        feedbackItem.reply = item.get("reply").getAsString();

                        feedbackItem.attachments = new ArrayList<>();
                        // attachment is JSON null or a string that itself holds a JSON array of
                        // URLs, so it is parsed a second time; the string ["a.jpg","b.jpg"] gives
                        // two attachments. Without attachments the list stays empty, never null.
                        if (!item.get("attachment").isJsonNull()) {
                            String attachment = item.get("attachment").getAsString();
                            JsonArray attachArray = new JsonParser().parse(attachment).getAsJsonArray();
                            for (int j = 0; j < attachArray.size(); j++) {
                                feedbackItem.attachments.add(attachArray.get(j).getAsString());
                            }
                        }

                        data.add(feedbackItem);
                    }
                } else {
                    String message = jsonObject.get("message").getAsString();
                    showToast(message);
                    // a failed bottom load is asked for again next time
                    if (bottom) {
                        page--;
                    }
                }

                if (bottom) {
                    adapter.addData(data);
                } else {
                    adapter.setData(data);
                    binding.emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            // A request failure shows a toast and leaves the adapter's current rows in place.
            @Override
            public void onError(@NonNull Throwable e) {
                showToast("网络连接错误，请重试！");
                if (bottom) {
                    page--;
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A missing header gives null and a non-numeric one fails Integer.parseInt. Both throw into
     * the catch, which leaves pageCount at its previous value.
     */
    private void parsePageCount(Response response) {
        String pageCount = response.header("X-Pagination-Page-Count");
        try {
            this.pageCount = Integer.parseInt(pageCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a successful submit on the add screen reloads page 1; a cancel keeps the list as it is.
     */
    private void onResultChanged(Boolean result) {
        if (result) {
            loadFeedbacks(false);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * The indicator is hidden at once, before the request runs, so it does not follow the request.
     */
    private void onRefresh() {
        binding.refreshLayout.setRefreshing(false);
        loadFeedbacks(false);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ZCFeedbackListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZcFeedbackListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        // Built once and shared by every attachment image: the image is cropped to fill first,
        // then its corners are rounded by 5dp in pixels, so the rounding applies to the cropped
        // bitmap.
        int cornerRadius = FileUtils.dp2px(this, 5f);
        final RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerRadius)));

        // Each bind builds a fresh inner adapter and layout manager for the row's image strip, so
        // a recycled row shows only the images of the item now bound to it.
        adapter = new LAdapter(R.layout.zc_feedback_list_item) {
            @Override
            public void bindItem(View view, Object o, int position) {
                FeedbackItem item = (FeedbackItem) o;

                MaterialTextView type = view.findViewById(R.id.tv_type);
                MaterialTextView contact = view.findViewById(R.id.tv_contact);
                MaterialTextView content = view.findViewById(R.id.tv_content);
                MaterialTextView reply = view.findViewById(R.id.tv_reply);
                AppCompatImageView replyIcon = view.findViewById(R.id.iv_reply);

                RecyclerView image = view.findViewById(R.id.rv_image);

                type.setText(FeedbackItem.getType(item.type));
                contact.setText("联系方式：" + item.contactWay);
                content.setText(item.content);
                // 判断是否有回复
                if (TextUtils.isEmpty(item.reply)) {
                    // TextUtils.isEmpty treats null and an empty reply alike: both show the
                    // not-replied text and hide the reply icon.
                    reply.setText("管理员未回复");
                    replyIcon.setVisibility(View.GONE);
                } else {
                    reply.setText("管理员：" + item.reply);
                    replyIcon.setVisibility(View.VISIBLE);
                }

                LAdapter innerAdapter = new LAdapter(R.layout.zc_feedback_list_item_item) {
                    @Override
                    public void bindItem(View view, Object o, int position) {
                        String url = (String) o;
                        AppCompatImageView image = view.findViewById(R.id.iv_image);
                        Glide.with(ZCFeedbackListActivity.this)
                                .load(url)
                                .apply(options)
                                .into(image);
                    }
                };
                // 处理点击
                innerAdapter.setOnLItemClickListener((clickedAdapter, clickedView, clickedPosition) -> onImageClick(innerAdapter, clickedAdapter, clickedView, clickedPosition));

                innerAdapter.setData(item.attachments);
                image.setAdapter(innerAdapter);
                image.setLayoutManager(new LinearLayoutManager(ZCFeedbackListActivity.this, RecyclerView.HORIZONTAL, false));
            }

            private void onImageClick(LAdapter innerAdapter, LAdapter adapter, View view, int position) {
                String url = (String) innerAdapter.getItem(position);
                ZCImageActivity.start(ZCFeedbackListActivity.this, url);
            }
        };
        binding.feedbackList.setAdapter(adapter);
        binding.feedbackList.setLayoutManager(new LinearLayoutManager(this));

        // 添加间隔
        int spacing = FileUtils.dp2px(this, 15f);
        // With spacing 15dp, the first row gets 15dp above and below and each later row 15dp below
        // only. This gives one 15dp gap between rows and 15dp at both ends.
        binding.feedbackList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });

        // 上拉加载
        binding.feedbackList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the sign of the latest onScrolled call: true only when that scroll moved
            // toward the end of the list.
            private boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 在静止时判断
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // 判断是否滑动到了底部
                    if (manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1)) {
                        if (scrolledDown) {
                            loadFeedbacks(true);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledDown = dy > 0;
            }
        });

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // get data
        loadFeedbacks(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.zc_feedback_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.add) {
            launcher.launch(null);
        }
        return true;
    }

    /**
     * attachments is a raw List of URL strings, read back with a cast to String in the inner
     * adapter and in onImageClick.
     */
    private static class FeedbackItem {
        public int type;
        public String content;
        public String contactWay;
        public String reply;
        public List attachments;

        /**
         * Codes other than 1, 2 and 3 return an empty string, so the type label shows blank.
         */
        public static String getType(int type) {
            switch (type) {
                case 1:
                    return "功能异常";
                case 2:
                    return "产品改进";
                case 3:
                    return "业务咨询";
                default:
                    return "";
            }
        }
    }
}
