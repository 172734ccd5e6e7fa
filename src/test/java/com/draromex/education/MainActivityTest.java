/*
 * Checks the main screen: its title, that each bottom tab shows only its own fragment, that back
 * must be pressed twice to finish, and that recreating the activity restores the chosen tab
 * without adding fragments. assertShown first idles the main looper so pending fragment
 * transactions run, then requires every fragment in the manager to be visible exactly when it is
 * of the expected class.
 */
package com.draromex.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.draromex.education.activity.main.ErFragment;
import com.draromex.education.activity.main.HomeFragment;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.main.MineFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnono.learnword.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * J1: the launcher screen, its tabs and the back-press rule.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.resetDatabase();
    }

    @Test
    public void tabsShowTheirFragmentAndBackTwiceLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("背单词", activity.getSupportActionBar().getTitle().toString());
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        assertShown(activity, HomeFragment.class);

        nav.findViewById(R.id.er).performClick();
        assertShown(activity, ErFragment.class);
        assertTrue(nav.getMenu().findItem(R.id.er).isChecked());

        nav.findViewById(R.id.mine).performClick();
        assertShown(activity, MineFragment.class);
        assertTrue(nav.getMenu().findItem(R.id.mine).isChecked());

        nav.findViewById(R.id.home).performClick();
        assertShown(activity, HomeFragment.class);

        // The first back press only shows the press-again toast; a second one with no other step
        // between finishes the activity.
        activity.onBackPressed();
        assertEquals("再一次则退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedActivityKeepsOneSetOfTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.er).performClick();
        // recreate() runs the full destroy-and-create cycle with saved state, so the restored
        // fragment manager must still show the tab chosen before.
        MainActivity activity = controller.recreate().get();
        assertShown(activity, ErFragment.class);
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        nav.findViewById(R.id.mine).performClick();
        assertShown(activity, MineFragment.class);
        // One fragment per tab; had recreation added a new set beside the restored one, this count
        // would be larger than three.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }

    private static void assertShown(MainActivity activity, Class<? extends Fragment> shown) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment counts as shown only when its root view is VISIBLE and the manager has
            // not hidden it, so either way of switching tabs is caught.
            boolean visible = fragment.getView().getVisibility() == View.VISIBLE && !fragment.isHidden();
            // The fragment's class name as the message tells which fragment failed.
            assertEquals(fragment.getClass().getSimpleName(), shown.isInstance(fragment), visible);
        }
    }
}
