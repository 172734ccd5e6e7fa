/*
 * Callback set for a download task; DownloadTask posts every call through the downloader's
 * main-looper handler.
 */
package download;

/**
 * 下载回调，都在主线程调用
 */
public abstract class DownloadListener {

    /**
     * total is the server's content length, and it is -1 when the length is unknown.
     */
    protected abstract void onStarted(DownloadTask task, int offset, int total);

    protected abstract void onProgress(DownloadTask task, int offset, int total);

    protected abstract void onPaused(DownloadTask task, int offset, int total);

    protected abstract void onCompleted(DownloadTask task);

    protected abstract void onCancelled(DownloadTask task);

    protected abstract void onFailed(DownloadTask task, Throwable throwable);
}
