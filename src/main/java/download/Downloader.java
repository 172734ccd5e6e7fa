/*
 * Process-wide downloader that runs tasks on a cached thread pool and delivers their callbacks
 * through a handler on the main looper. init must run before getInstance, which returns null until
 * then. Tasks register here when started, so cancelAll can flag every started task.
 */
package download;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载器：后台下载，在主线程回调
 */
public class Downloader {

    private static Downloader instance;

    private final Handler handler;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<DownloadTask> tasks = new ArrayList<>();

    private Downloader(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    /**
     * Once an instance exists, later calls are ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new Downloader(context);
        }
    }

    public static Downloader getInstance() {
        return instance;
    }

    public DownloadTask load(String url) {
        return new DownloadTask(this, url);
    }

    public void cancelAll() {
        // This only sets each task's flag; a running task sees the flag after its next read.
        for (DownloadTask task : tasks) {
            task.cancel();
        }
        tasks.clear();
    }

    void execute(DownloadTask task) {
        tasks.add(task);
        executor.execute(task);
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }
}
