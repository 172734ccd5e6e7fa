/*
 * Runnable that streams one URL to a file path on a downloader thread and reports progress to its
 * listeners. Callers configure it with into and addListener, and start hands it to the
 * downloader's executor. Each event is posted to the main thread. A cancel flag, set from another
 * thread, is checked after each read and before that chunk is written.
 */
package download;

import androidx.core.util.Consumer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个下载：把 url 的内容写到 path
 */
public class DownloadTask implements Runnable {

    private final Downloader downloader;
    private final String url;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private String path;
    private volatile boolean cancelled;

    DownloadTask(Downloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    /**
     * path must be set before start, because run opens it when the task executes.
     */
    public DownloadTask into(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask addListener(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    public void start() {
        downloader.execute(this);
    }

    void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // try-with-resources closes both the input stream and the file on every exit,
            // including cancellation.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(path)) {
                int total = connection.getContentLength();
                notify(l -> l.onStarted(this, 0, total));
                byte[] buffer = new byte[8192];
                int offset = 0;
                // offset counts the bytes written so far. Each read returns at most 8192 bytes, so
                // a 20000-byte body needs at least three reads and reports 20000 last.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // After a cancel, the task reports onCancelled and returns without ever
                    // reporting onCompleted.
                    if (cancelled) {
                        notify(l -> l.onCancelled(this));
                        return;
                    }
                    out.write(buffer, 0, n);
                    offset += n;
                    // done copies the changing offset into an effectively final local that the
                    // lambda can capture, freezing this step's value.
                    int done = offset;
                    notify(l -> l.onProgress(this, done, total));
                }
            }
            notify(l -> l.onCompleted(this));
        } catch (IOException e) {
            notify(l -> l.onFailed(this, e));
        }
    }

    /**
     * The listeners are iterated on the main thread at delivery time, not when the event was
     * raised.
     */
    private void notify(Consumer<DownloadListener> callback) {
        downloader.post(() -> {
            for (DownloadListener listener : listeners) {
                callback.accept(listener);
            }
        });
    }
}
