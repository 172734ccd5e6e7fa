/*
 * Checks the sentence screen: sentences posted to the local backend are fetched and shown, a
 * second opening is served from SentenceCache without asking the server, and an empty or stopped
 * server produces toasts. setUp restarts the server, drops the database singleton and empties the
 * sentence cache, so each test starts with nothing cached.
 */
package com.draromex.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.other.JuziActivity;
import com.jalnono.learnword.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import sentence.SentenceCache;

/**
 * J8: sentences from the backend stand-in, then from the cache; its messages on failure.
 */
@RunWith(RobolectricTestRunner.class)
public class JuziTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.resetDatabase();
        // Without emptying the cache, sentences left by an earlier test would be shown without a
        // request and the server path would go untested.
        SentenceCache.setSentences(new ArrayList<>());
    }

    @Test
    public void sentencesFromServerThenFromCache() throws Exception {
        TestApp.postJson("sentence", "{\"content\": \"Practice makes perfect.\", \"note\": \"熟能生巧。\"}");
        TestApp.postJson("sentence", "{\"content\": \"Time is money.\", \"note\": \"时间就是金钱。\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_juzi).performClick();
        JuziActivity activity = Robolectric.buildActivity(JuziActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_juzi);
        TestApp.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("熟能生巧。", text(list, 0, R.id.tv_fanyi));

        // The expected play URL is the sentence text with each space percent-encoded as %20,
        // passed as the audio parameter.
        TestApp.assertPlays(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_play),
                "http://dict.youdao.com/speech?audio=Time%20is%20money.");

        // a second opening is served from the cache: the emptied server is not asked
        TestApp.startServer();
        // The restarted server is empty; had the screen asked it, there would be no rows and a
        // toast, so two rows and no toast show the cache was used.
        JuziActivity again = Robolectric.buildActivity(JuziActivity.class).setup().get();
        RecyclerView cached = again.findViewById(R.id.rv_juzi);
        // The count is checked before idling: cached rows are in the adapter as soon as setup
        // returns.
        assertEquals(2, cached.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Practice makes perfect.", text(cached, 0, R.id.tv_text));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void serverMessageAndNetworkFailure() throws Exception {
        Robolectric.buildActivity(JuziActivity.class).setup();
        // With an empty server the screen shows the server's no-sentences message as a toast.
        TestApp.await(() -> "暂无句子".equals(ShadowToast.getTextOfLatestToast()));

        TestApp.stopServer();
        Robolectric.buildActivity(JuziActivity.class).setup();
        TestApp.await(() -> "网络连接错误，请重试！".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
