/*
 * Opens the new-word, category and book screens the way the app does. A click on the main screen
 * produces the next started intent. open checks that intent against the expected class, builds it
 * into a real activity and waits until its list has rows. Counts such as 6 tiles, 8 colour words
 * and 9 books come from the data restored by resetDatabase before each test. The random-batch test
 * skips the screens and calls the DAO directly.
 */
package com.draromex.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.other.BookActivity;
import com.draromex.education.activity.other.ShengciActivity;
import com.draromex.education.activity.other.WordActivity;
import com.jalnono.learnword.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.dao.AppDatabase;
import app.dao.BeiDataDao;
import app.entity.Word;

/**
 * J9-J11: new words, the category tiles and the books, each opened as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class WordListsTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.resetDatabase();
    }

    @Test
    public void newWordsShowABatchAndPlay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // layout_2 must start ShengciActivity; open fails if the intent names another class.
        main.findViewById(R.id.layout_2).performClick();
        RecyclerView list = open(ShengciActivity.class, shadowOf(main).getNextStartedActivity());
        // Position 0 exists because open waited for at least one row.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        String text = text(row, R.id.tv_text);
        assertFalse(text(row, R.id.tv_phonetic).isEmpty());
        assertFalse(text(row, R.id.tv_explain).isEmpty());

        // The play button must request the Youdao speech URL built from the row's own word, which
        // is why text is read first.
        TestApp.assertPlays(row.findViewById(R.id.iv_play), "http://dict.youdao.com/speech?audio=" + text);
    }

    @Test
    public void randomBatchAtBothEndsOfTheDraw() {
        BeiDataDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).beiDataDao();
        // Both 1 and 4000 are passed to getRandomWords. Every returned word must be found by text
        // among query(word.book), the words of the book it names.
        for (int random : new int[]{1, 4000}) {
            List<Word> batch = dao.getRandomWords(random);
            assertFalse(batch.isEmpty());
            for (Word word : batch) {
                assertTrue(dao.query(word.book).stream().anyMatch(w -> w.text.equals(word.text)));
            }
        }
    }

    @Test
    public void categoryTileOpensItsWords() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.er).performClick();
        // The click swaps in the tile list; idling lets that run before rv_er is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = main.findViewById(R.id.rv_er);
        assertEquals(6, tiles.getAdapter().getItemCount());
        // Index 2 is the tile whose word screen is titled 颜色词汇, with 8 words beginning at red.
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();

        RecyclerView list = open(WordActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("颜色词汇", ((AppCompatActivity) list.getContext()).getSupportActionBar().getTitle().toString());
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("red", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_text));
    }

    @Test
    public void booksListTheDatabaseBooksAndOpenOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_all).performClick();
        RecyclerView books = open(BookActivity.class, shadowOf(main).getNextStartedActivity());
        // Position 1 is 六级词汇; opening it lists 10 words beginning with abnormal.
        assertEquals(9, books.getAdapter().getItemCount());
        assertEquals("六级词汇", text(books.findViewHolderForAdapterPosition(1).itemView, R.id.tv_title));
        books.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The book screen, not main, starts the word screen, so the intent comes from that
        // activity's shadow.
        Intent intent = shadowOf((AppCompatActivity) books.getContext()).getNextStartedActivity();
        RecyclerView list = open(WordActivity.class, intent);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("abnormal", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_text));
    }

    private static RecyclerView open(Class<? extends AppCompatActivity> screen, Intent intent) throws Exception {
        // Comparing class names makes a wrong screen fail here, rather than later on a missing
        // view.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        AppCompatActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // BookActivity holds its list in rv_book; every other screen passed here uses rv_word.
        int id = screen == BookActivity.class ? R.id.rv_book : R.id.rv_word;
        RecyclerView list = activity.findViewById(id);
        // Polls until the adapter has a row; callers depend on this before touching position 0.
        TestApp.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String text(View row, int id) {
        // The view found must be a TextView, or the cast throws ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
