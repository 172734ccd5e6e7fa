/*
 * Checks the mine tab's rows: the agreement and privacy rows open the same contract screen with
 * different titles and texts, the about row opens the about screen, and the clear row empties the
 * cache folder and toasts the freed size. setUp opens the main screen and switches to the mine tab
 * before each test, and open() builds whichever screen a tapped row starts.
 */
package com.draromex.education;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.utillib.activity.AboutActivity;
import com.draromex.utillib.activity.ContractActivity;
import com.jalnono.learnword.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * J12-J14: the mine tab's agreement, privacy, about and clear-cache rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.resetDatabase();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine).performClick();
        // The tab switch runs on the main looper; until it is idled, the mine rows are not in the
        // view tree.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsOpenAgreementPrivacyAndAbout() {
        AppCompatActivity contract = open(R.id.tv_xieyi, ContractActivity.class);
        assertEquals("用户协议", contract.getSupportActionBar().getTitle().toString());
        assertEquals(main.getString(R.string.contract_text), content(contract));

        AppCompatActivity privacy = open(R.id.tv_yinsi, ContractActivity.class);
        assertEquals("隐私政策", privacy.getSupportActionBar().getTitle().toString());
        assertEquals(main.getString(R.string.privacy_text), content(privacy));

        assertEquals("背单词\n版本：1.36", content(open(R.id.tv_about, AboutActivity.class)));
    }

    @Test
    public void clearCacheDeletesNestedFilesAndToastsTheSize() throws Exception {
        File cache = main.getCacheDir();
        File nested = new File(cache, "a/b");
        nested.mkdirs();
        // 1536 bytes in a nested folder plus 1024 at the top make 2560 bytes, which the toast
        // shows as 2.5KB; the nesting checks that both size and deletion reach into subfolders.
        Files.write(new File(nested, "one.bin").toPath(), new byte[1536]);
        Files.write(new File(cache, "two.bin").toPath(), new byte[1024]);

        main.findViewById(R.id.tv_clear).performClick();
        assertEquals("释放2.5KB", ShadowToast.getTextOfLatestToast());
        // The cache folder itself remains, only emptied.
        assertArrayEquals(new String[0], cache.list());

        main.findViewById(R.id.tv_clear).performClick();
        // A second clear finds nothing left, so the freed size is 0B.
        assertEquals("释放0B", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps a row, checks the activity class its intent names and builds that activity from the
     * same intent, so its extras, such as which text to show, reach the screen.
     */
    private AppCompatActivity open(int row, Class<? extends AppCompatActivity> screen) {
        main.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String content(AppCompatActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_content)).getText().toString();
    }
}
