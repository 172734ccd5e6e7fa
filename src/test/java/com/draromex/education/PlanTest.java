/*
 * Checks study plans: home's figures before and after a plan is chosen in JihuaActivity, today's
 * word list with its saved flags, explanation dialog and audio, the review screen's days and
 * words, and the BeiData and DAO rules beneath them. UI steps wait on the main looper for results;
 * the later tests work on the database directly through dao(), which returns the current
 * singleton, fresh in each test because setUp drops it.
 */
package com.draromex.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.other.BeiActivity;
import com.draromex.education.activity.other.FuxiActivity;
import com.draromex.education.activity.other.JihuaActivity;
import com.draromex.education.db.entity.BeiData;
import com.jalnono.learnword.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.dao.AppDatabase;
import app.dao.BeiDataDao;
import app.entity.Word;

/**
 * J4-J7: home's plan figures, a new plan from JihuaActivity, today's words and the review.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.resetDatabase();
    }

    @Test
    public void newPlanFillsHomeAndTodaysWords() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView plan = main.findViewById(R.id.tv_plan);
        // With no plan saved, home shows zero words for today and zero learned.
        TestApp.await(() -> plan.getText().toString().equals("今日0词，已背完0词"));

        // J5: the plan entry opens JihuaActivity; 20 words a day from the default book
        main.findViewById(R.id.tv_change_plan).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        JihuaActivity jihua = Robolectric.buildActivity(JihuaActivity.class, request).setup().get();
        RecyclerView books = jihua.findViewById(R.id.rv_book);
        TestApp.await(() -> books.getAdapter().getItemCount() == 9);
        RecyclerView counts = jihua.findViewById(R.id.rv_count);
        // Position 3 in the count list is the 20-a-day option, as the result extra confirms; the
        // book is left at its default.
        counts.findViewHolderForAdapterPosition(3).itemView.performClick();
        jihua.findViewById(R.id.tv_start).performClick();
        Intent result = shadowOf(jihua).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(jihua).getResultCode());
        assertEquals(20, result.getIntExtra("count", 0));
        assertEquals("四级词汇", result.getStringExtra("book"));

        // J4: home replaces the plan and shows today's figures
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        TestApp.await(() -> plan.getText().toString().equals("今日20词，已背完0词"));
        assertEquals("四级词汇", ((TextView) main.findViewById(R.id.tv_book)).getText().toString());
        assertEquals("20", ((TextView) main.findViewById(R.id.tv_today_count)).getText().toString());
        assertEquals("0/20", ((TextView) main.findViewById(R.id.tv_progress)).getText().toString());

        // J6: today's words; a toggled flag is saved, counts at home and stays after a reload
        main.findViewById(R.id.tv_start).performClick();
        Intent bei = shadowOf(main).getNextStartedActivity();
        RecyclerView words = openWords(bei);
        words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_flag).performClick();
        // Pausing and resuming makes home read the database again, so the learned count rising to
        // 1 shows the toggled flag was saved.
        controller.pause().resume();
        TestApp.await(() -> plan.getText().toString().equals("今日20词，已背完1词"));
        // A new word screen built from the same intent reads the flag back from the database; the
        // checked drawable proves it persisted.
        ImageView flag = openWords(bei).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_flag);
        assertEquals(R.drawable.all_chk_checked, shadowOf(flag.getDrawable()).getCreatedFromResId());

        words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_explain).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's message is the word's explanation.
        assertEquals("v. 放弃；抛弃", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The first word's audio URL carries the word itself as the audio parameter.
        TestApp.assertPlays(words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_play),
                "http://dict.youdao.com/speech?audio=abandon");

        // The list's context is the activity hosting it, whose review menu item is clicked next.
        BeiActivity activity = (BeiActivity) words.getContext();
        shadowOf(activity).clickMenuItem(R.id.fuxi);
        assertEquals(FuxiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the word screen from the given intent and waits until today's 20 words have loaded.
     */
    private static RecyclerView openWords(Intent intent) throws InterruptedException {
        BeiActivity activity = Robolectric.buildActivity(BeiActivity.class, intent).setup().get();
        RecyclerView words = activity.findViewById(R.id.rv_word);
        TestApp.await(() -> words.getAdapter().getItemCount() == 20);
        return words;
    }

    @Test
    public void reviewListsPlanDaysAndADaysWords() throws Exception {
        // Three words a day from the animal book; review lists its days and starts on a day with
        // three words.
        dao().insert(BeiData.createNewPlan(dao().query("动物词汇"), 3));
        FuxiActivity activity = Robolectric.buildActivity(FuxiActivity.class).setup().get();
        RecyclerView days = activity.findViewById(R.id.rv_day);
        RecyclerView words = activity.findViewById(R.id.rv_word);
        // Three days whose first has 3 words and whose third has 2 mean the book holds 3 + 3 + 2 =
        // 8 words.
        TestApp.await(() -> days.getAdapter().getItemCount() == 3 && words.getAdapter().getItemCount() == 3);

        days.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestApp.await(() -> words.getAdapter().getItemCount() == 2);
        TextView first = words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_text);
        assertEquals("horse", first.getText().toString());
    }

    @Test
    public void planSplitsWordsIntoConsecutiveDaysFromToday() {
        List<Word> words = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Word word = new Word();
            word.text = "w" + i;
            word.book = "b";
            words.add(word);
        }
        // Five words at two a day: word i falls on day i / 2, so w0 and w1 today, w2 and w3
        // tomorrow, w4 the day after, three days in all.
        List<BeiData> plan = BeiData.createNewPlan(words, 2);
        long today = todayStart();
        // Each expected day start comes from Calendar.add rather than adding 86400000, so it
        // follows the calendar across daylight-saving changes.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(today);
        long[] expected = new long[3];
        for (int i = 0; i < 3; i++) {
            expected[i] = day.getTimeInMillis();
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < 5; i++) {
            assertEquals("w" + i, plan.get(i).text);
            assertEquals(expected[i / 2], plan.get(i).time);
            assertEquals("b", plan.get(i).book);
        }
    }

    @Test
    public void todaysWindowKeepsOnlyTodaysRowsAndRewritingReplaces() {
        long today = todayStart();
        List<BeiData> rows = new ArrayList<>();
        // Four times around the window [today, today + one day): one millisecond before, its
        // start, its last millisecond and the next day's start; only the middle two fall inside.
        for (long time : new long[]{today - 1, today, today + 86400000L - 1, today + 86400000L}) {
            BeiData row = new BeiData();
            row.text = String.valueOf(time);
            row.time = time;
            rows.add(row);
        }
        dao().insert(rows);
        List<BeiData> shown = dao().query(today, today + 86400000L);
        // Two rows back shows the window includes its start and excludes its end.
        assertEquals(2, shown.size());

        shown.get(0).flag = true;
        // Re-inserting the shown rows with one flag set must replace them, not add copies, so the
        // total stays at 4.
        dao().insert(shown);
        assertEquals(4, dao().getPlan().size());
        assertTrue(dao().query(today).get(0).flag);
    }

    private static BeiDataDao dao() {
        Context context = RuntimeEnvironment.getApplication();
        return AppDatabase.getInstance(context).beiDataDao();
    }

    /**
     * Midnight at the start of today in the default time zone, the day start that plan times are
     * compared against.
     */
    private static long todayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
