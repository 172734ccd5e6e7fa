/*
 * Shared helpers for the Robolectric tests: a Python backend process on a local port, plain HTTP
 * calls to seed it, a loop that runs the main looper until a condition holds, a media-player check
 * and a reset of the database singleton. The port and the learnword.server property are set on the
 * first startServer and reused by every later start, so the address the app reads stays valid
 * across restarts.
 */
package com.draromex.education;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.dao.AppDatabase;

/**
 * Test helpers: the backend stand-in (stubs/server.py) on a free local port, which the app
 * reads from the learnword.server property; waiting on the main looper; a fresh database.
 */
public final class TestApp {

    /**
     * The one running backend process, or null when none runs.
     */
    private static Process server;
    /**
     * Zero until the first start, then fixed for the rest of the JVM's life.
     */
    private static int port;

    /**
     * Starts the backend anew, empty.
     */
    public static synchronized void startServer() throws Exception {
        stopServer();
        if (port == 0) {
            // Binding port 0 lets the OS pick a free port; the socket closes at once so the Python
            // process can bind it.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            System.setProperty("learnword.server", url(""));
            // The hook stops a process still running when the JVM exits, as after Start.main's
            // System.exit.
            Runtime.getRuntime().addShutdownHook(new Thread(TestApp::stopServer));
        }
        server = new ProcessBuilder("python3", "stubs/server.py", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // The process needs time to bind; a connect attempt every 50 ms returns as soon as it
        // accepts, and after 10 s the last connect error is rethrown.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try (Socket ignored = new Socket("localhost", port)) {
                return;
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
    }

    public static synchronized void stopServer() {
        if (server != null) {
            server.destroy();
            try {
                // Waiting for the process to end makes sure its port is released before a restart
                // binds it again.
                server.waitFor();
            } catch (InterruptedException ignored) {
            }
            server = null;
        }
    }

    public static String url(String path) {
        return "http://localhost:" + port + "/" + path;
    }

    public static String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void post(String path, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        // Opening the input stream sends the request and reads the status; a status of 400 or more
        // makes it throw, so a failed seed fails the test.
        connection.getInputStream().close();
    }

    public static void postJson(String path, String json) throws IOException {
        post(path, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs the main looper until the condition holds (results arrive from RxJava's io threads).
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round drains the main looper and then checks; the 20 ms sleep lets io threads post
        // their results, and after 10 s the test fails with an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Taps a play control and checks that a player started on that URL.
     */
    public static void assertPlays(View play, String url) throws InterruptedException {
        // An array cell lets the listener lambda store the shadow of whichever player the app
        // creates.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        // The shadow player needs media info for a data source before it can be prepared; a 1000
        // ms duration with no preparation delay lets it reach STARTED at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        play.performClick();
        await(() -> player[0].getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), player[0].getDataSource());
    }

    /**
     * Drops the database singleton, so that each test opens its own (Robolectric gives each test
     * new app folders).
     */
    public static void resetDatabase() throws Exception {
        // The singleton sits in a private static field named instance, reached by reflection;
        // closing it first releases the open database before the next getInstance creates a new
        // one.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase database = (AppDatabase) field.get(null);
        if (database != null) {
            database.close();
        }
        field.set(null, null);
    }
}
