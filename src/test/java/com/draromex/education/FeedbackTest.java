/*
 * Drives the feedback screens end to end under Robolectric against a local backend process. Each
 * test reaches the feedback list through the main screen's mine tab, then pumps the main looper
 * until server results arrive before checking rows, toasts and the intents the list and form
 * start. Rows are seeded by posting form bodies straight to the server, tagged with the app's id,
 * so the list the app fetches contains them. Every test begins with a freshly started, empty
 * server and a dropped database singleton, so tests share no data.
 */
package com.draromex.education;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.zcpagelib.ZCFeedbackActivity;
import com.draromex.zcpagelib.ZCFeedbackListActivity;
import com.draromex.zcpagelib.ZCImageActivity;
import com.jalnono.learnword.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import config.AppIdentity;

/**
 * J15-J17: the feedback list with its pages and messages, a new feedback, an attachment.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() throws Exception {
        // startServer stops any earlier process first, so every test sees an empty backend.
        TestApp.startServer();
        TestApp.resetDatabase();
    }

    @Test
    public void emptyListShowsEmptyViewAndMessagesThenFailure() throws Exception {
        ZCFeedbackListActivity list = openList();
        // The empty-list toast appears only after the first page request returns, so await pumps
        // the looper until it does; the empty view is checked only after that.
        TestApp.await(() -> "暂无反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());

        // a pull to refresh with the server down
        TestApp.stopServer();
        SwipeRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // The refresh listener is read from SwipeRefreshLayout's private field and invoked
        // directly, which runs the same callback a pull gesture would without simulating touches;
        // with the server stopped, the request fails and the network-error toast is expected.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        TestApp.await(() -> "网络连接错误，请重试！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bottomOfFirstPageLoadsTheSecond() throws Exception {
        // Twelve rows: type cycles through i % 3 + 1, so row 12 gets 12 % 3 + 1 = 1, the type
        // whose label is asserted below; only row 12 carries an admin reply.
        for (int i = 1; i <= 12; i++) {
            addFeedback("content=" + i + "&type=" + (i % 3 + 1) + "&contact_way=qq" + i
                    + (i == 12 ? "&reply=" + encode("已修复") : ""));
        }
        ZCFeedbackListActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.feedback_list);
        // The first page holds 10 rows, newest first, so position 0 is row 12 and position 1 is
        // row 11, which has no reply.
        TestApp.await(() -> list.getAdapter().getItemCount() == 10);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("12", text(first, R.id.tv_content));
        assertEquals("功能异常", text(first, R.id.tv_type));
        assertEquals("联系方式：qq12", text(first, R.id.tv_contact));
        assertEquals("管理员：已修复", text(first, R.id.tv_reply));
        assertEquals("管理员未回复", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_reply));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        // Scrolling far past the end reaches the last row, which triggers the second page; idleFor
        // advances the looper clock so the smooth scroll can finish.
        list.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestApp.await(() -> list.getAdapter().getItemCount() == 12);

        // A second scroll to the bottom must not add rows: all 12 are loaded, so after giving any
        // stray request time to answer, the count stays at 12.
        list.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void submittedFeedbackShowsInTheReloadedList() throws Exception {
        ZCFeedbackListActivity list = openList();
        TestApp.await(() -> "暂无反馈".equals(ShadowToast.getTextOfLatestToast()));
        // The add item starts the form for a result; the captured intent is used both to build the
        // form and, later, to answer the list.
        shadowOf(list).clickMenuItem(R.id.add);
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ZCFeedbackActivity.class.getName(), request.getComponent().getClassName());

        ZCFeedbackActivity form = Robolectric.buildActivity(ZCFeedbackActivity.class, request).setup().get();
        RadioGroup type = form.findViewById(R.id.rg_type);
        // Checking the second radio child picks the type whose label the new row shows below.
        type.check(type.getChildAt(1).getId());
        ((EditText) form.findViewById(R.id.et_content)).setText("希望增加例句");
        ((EditText) form.findViewById(R.id.et_contact)).setText("13800000000");
        form.findViewById(R.id.btn_submit).performClick();
        // The form finishes only after the submit request returns, so isFinishing signals that the
        // server stored the feedback.
        TestApp.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Delivering RESULT_OK back to the list is what makes it reload and show the new row.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, null);
        RecyclerView feedback = list.findViewById(R.id.feedback_list);
        TestApp.await(() -> feedback.getAdapter().getItemCount() == 1);
        View row = feedback.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("产品改进", text(row, R.id.tv_type));
        assertEquals("希望增加例句", text(row, R.id.tv_content));
        assertEquals("联系方式：13800000000", text(row, R.id.tv_contact));
    }

    @Test
    public void tappedThumbnailOpensThatImage() throws Exception {
        String first = TestApp.url("files/1.png");
        String second = TestApp.url("files/2.png");
        // The attachment is a JSON array of two image URLs on the local backend, URL-encoded as a
        // single form value.
        addFeedback("content=x&type=1&contact_way=qq&attachment="
                + encode("[\"" + first + "\", \"" + second + "\"]"));
        ZCFeedbackListActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.feedback_list);
        TestApp.await(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView images = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_image);
        assertEquals(2, images.getAdapter().getItemCount());

        // Tapping the second thumbnail must open the image screen with that thumbnail's own URL,
        // not the first one's.
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZCImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(second, intent.getStringExtra("url"));
    }

    /**
     * Reaches the list the way a user does: opens the main screen, switches to the mine tab, idles
     * so the fragment's views exist, taps the contact row and builds the activity from the intent
     * it started. visible() attaches the window so the RecyclerView lays out rows and view holders
     * can be found.
     */
    private static ZCFeedbackListActivity openList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_contact).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ZCFeedbackListActivity.class, intent).setup().visible().get();
    }

    private static void addFeedback(String form) throws Exception {
        // Prefixes app_id from AppIdentity so the rows belong to the app whose list is fetched;
        // the caller's form must already be URL-encoded.
        TestApp.post("feedback", "application/x-www-form-urlencoded",
                ("app_id=" + encode(AppIdentity.getId()) + "&" + form).getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(String value) {
        // Encodes as UTF-8 so Chinese text and JSON quotes and brackets stay one form field.
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
