/*
 * Drives MainActivity under Robolectric against the server that TestApp starts, covering the
 * update offer, the download and the device report. Each test first posts a config offer or reads
 * the report endpoint, then asserts on the dialog text, the started intent, the cached file or the
 * toast. setUp restarts the server, resets the database and uploads the update bytes before every
 * test. tearDown clears RxJava's scheduler hook so the frozen clock from the report test doesn't
 * reach later tests. offer, awaitVersionDialog and click hide the JSON config and the wait for the
 * dialog.
 */
package com.draromex.education;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draromex.education.activity.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import device.DeviceInfo;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * J2: the version dialog and the update download; J3: the device report a minute after start.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    /**
     * Bytes served as the update file; the download test compares the cached file against them
     * byte for byte.
     */
    private static final byte[] APK = "new version".getBytes();

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.resetDatabase();
        // Uploads under the path that offer puts into download_url. The enforced test names
        // files/missing.apk instead, which is never posted, so its download fails.
        TestApp.post("files/learnword-1.40.apk", "application/octet-stream", APK);
    }

    @After
    public void tearDown() {
        // Undoes setComputationSchedulerHandler from the report test; without it, later tests in
        // the same JVM would keep the TestScheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void confirmDownloadsIntoCacheAndStartsInstaller() throws Exception {
        // An is_enforce of 0 is shown in the dialog text as 非强制.
        offer(0, "files/learnword-1.40.apk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = awaitVersionDialog();
        assertEquals("新版本：1.40\n类型：非强制\n更新内容：修复问题",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download finishes the activity when done, so the test polls for that before reading
        // the cache dir.
        TestApp.await(activity::isFinishing);
        assertArrayEquals(APK, Files.readAllBytes(new File(activity.getCacheDir(), "learnword-1.40.apk").toPath()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The authority uses the app package com.jalnono.learnword, not this test package.
        assertEquals("content://com.jalnono.learnword.fileprovider/cache/learnword-1.40.apk", install.getData().toString());
    }

    @Test
    public void confirmOnTheMarketBrandOpensTheMarket() throws Exception {
        // With the brand set to HUAWEI, the positive button leads to the market link. No polling
        // is needed because click idles the main looper.
        ShadowBuild.setBrand("HUAWEI");
        offer(0, "files/learnword-1.40.apk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.jalnono.learnword", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enforcedUpdateClosesOnCancelAndOnFailedDownload() throws Exception {
        offer(1, "files/missing.apk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With is_enforce 1, cancelling the offer finishes the activity.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        // The posted config stays on the server, so a second activity gets the same offer.
        // Confirming fetches the unposted file, and the failure finishes the activity with the
        // network-error toast.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(DialogInterface.BUTTON_POSITIVE);
        TestApp.await(again::isFinishing);
        assertEquals("网络连接错误，请重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceIsReportedAMinuteAfterStart() throws Exception {
        TestScheduler clock = new TestScheduler();
        // The report's delay runs on the computation scheduler, so a TestScheduler lets the test
        // step time: nothing is reported at 59 s, and one report exists at 60 s.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Robolectric.buildActivity(MainActivity.class).setup();
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        assertEquals(0, reports().size());

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        JsonObject report = reports().get(0).getAsJsonObject();
        assertEquals(DeviceInfo.getDeviceId(), report.get("device_id").getAsString());
        assertEquals(Build.BRAND, report.get("brand").getAsString());
        assertEquals(Build.MODEL, report.get("model").getAsString());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), report.get("sdk_int").getAsString());
        // 1.36 is what the app reports as its own version, below the 1.40 that offer posts.
        assertEquals("1.36", report.get("version").getAsString());
    }

    private static void offer(int enforce, String file) throws Exception {
        // Builds the config JSON by concatenation. The file path goes through TestApp.url so the
        // download points at the same server.
        TestApp.postJson("config", "{\"version\": \"1.40\", \"is_enforce\": " + enforce
                + ", \"content\": \"修复问题\", \"download_url\": \"" + TestApp.url(file) + "\"}");
    }

    private static AlertDialog awaitVersionDialog() throws InterruptedException {
        // The dialog appears only after the config is fetched, so this polls. reset then clears
        // it, so a second await in the same test waits for a new dialog instead of returning the
        // old one.
        TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowDialog.reset();
        return (AlertDialog) dialog;
    }

    private static void click(int button) throws InterruptedException {
        awaitVersionDialog().getButton(button).performClick();
        // Idling the main looper runs what the click posted, such as finishing, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonArray reports() throws Exception {
        // Returns the data array from the report endpoint; an empty array means nothing was
        // reported yet.
        return JsonParser.parseString(TestApp.get("report")).getAsJsonObject().getAsJsonArray("data");
    }
}
