/*
 * Launches the app's first screen for a quick look outside the suite: main starts the local
 * backend, runs the single test through JUnitCore, prints any failure traces, stops the server and
 * exits with 0 only on success. The test asks the package manager for the launcher intent, builds
 * that activity visible at a fixed 360x640 dp xhdpi screen with native graphics, waits for the
 * plan text, prints every visible non-empty text in view order and saves a PNG of the window.
 */
package com.draromex.education;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnono.learnword.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): starts the backend stand-in, launches the manifest's launcher
 * activity under Robolectric, prints the texts its first screen shows and writes that screen to
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) throws Exception {
        TestApp.startServer();
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        TestApp.stopServer();
        // System.exit makes the status reflect the result and ends the JVM even if threads the app
        // started are still alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void firstScreen() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the manifest's launcher entry, so any launcher activity is
        // shown without naming it here.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().visible().get();
        TextView plan = activity.findViewById(R.id.tv_plan);
        // The plan text fills only after home reads its data, so waiting for it keeps the printout
        // and image from showing an empty screen.
        TestApp.await(() -> plan.getText().length() > 0);

        View root = activity.getWindow().getDecorView();
        System.out.println("Launched " + screen.getName() + "; its first screen shows:");
        print(root);
        // The bitmap takes the decor view's laid-out size for the configured screen; native
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/main-screen.png");
    }

    private static void print(View view) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
