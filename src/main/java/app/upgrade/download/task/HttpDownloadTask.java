/*
 * Each start launches a worker thread that streams the file in 8 KB chunks, resuming with an HTTP
 * Range request when bytes are already on disk. A run counter and the paused flag let a newer
 * start or a pause stop an older worker between chunks. Progress and speed come from the byte
 * counts kept in DownloadTask.
 */
package app.upgrade.download.task;

import android.os.SystemClock;

import com.tencent.bugly.beta.utils.UiThread;
import com.tools.box.utils.ServerHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/* The APK download: fetches url (through ServerHost) into saveDir/fileName (md5.apk without a name); pause()
   stops it and start() goes on from where it stopped. Listeners hear on the UI thread.
   Status: 1 done, 2 downloading, 3 paused, 5 failed. */
public class HttpDownloadTask extends DownloadTask {
    private static final OkHttpClient client = new OkHttpClient();
    private final String fileName;
    private volatile boolean paused;
    private volatile int run;
    private long startTime;
    private long startLength;

    public HttpDownloadTask(String url, String saveDir, String fileName, String md5) {
        this.url = url;
        this.savePath = saveDir;
        // With no name given, the file is named after the hash; for example, md5 "ab12" gives
        // "ab12.apk".
        this.fileName = fileName != null ? fileName : md5 + ".apk";
    }

    @Override
    public void pause() {
        paused = true;
        // The worker notices the flag only between chunks, and then ends without a success or
        // error event.
        status = 3;
    }

    @Override
    public void setPaused(boolean z) {
        paused = z;
    }

    @Override
    public int getPercent() {
        // Integer percent; for example, 512 of 2048 bytes gives 25, and the result is 0 while the
        // total is unknown.
        return totalLength > 0 ? (int) (downloadedLength * 100 / totalLength) : 0;
    }

    @Override
    public long getSpeed() {
        long millis = SystemClock.elapsedRealtime() - startTime;
        // Bytes per second since the last start; for example, 1,000,000 new bytes over 2000 ms
        // give 500,000.
        return millis > 0 ? (downloadedLength - startLength) * 1000 / millis : 0;
    }

    @Override
    public File getTargetFile() {
        return new File(savePath, fileName);
    }

    @Override
    public void start() {
        // A running download is not started twice.
        if (status == 2) {
            return;
        }
        paused = false;
        status = 2;
        startTime = SystemClock.elapsedRealtime();
        startLength = downloadedLength;
        // Each start bumps run; an older worker compares its id and stops writing once a newer run
        // exists.
        final int id = ++run;
        new Thread(() -> download(id)).start();
    }

    /**
     * synchronized makes a newer worker wait until the older one has closed the file before it
     * opens it.
     */
    private synchronized void download(int id) {
        tell(0, null);
        File file = getTargetFile();
        file.getParentFile().mkdirs();
        Request.Builder request = new Request.Builder().url(ServerHost.url(url));
        if (downloadedLength > 0) {
            request.header("Range", "bytes=" + downloadedLength + "-");
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // Only a 206 reply continues the partial file; any other success means the server sent
            // the whole file, so the counts reset and the file is overwritten.
            boolean append = response.code() == 206;
            if (!append) {
                downloadedLength = startLength = 0;
            }
            // Resuming at 1000 bytes with a 3000-byte body gives a total of 4000.
            totalLength = downloadedLength + response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                for (int n; !paused && id == run && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    downloadedLength += n;
                }
            }
            // A paused or superseded run reports nothing here.
            if (!paused && id == run) {
                status = 1;
                tell(1, null);
            }
        } catch (Exception e) {
            status = 5;
            tell(2, String.valueOf(e.getMessage()));
        }
    }

    /* 0 start, 1 success, 2 error */
    private void tell(final int event, final String message) {
        UiThread.post(() -> {
            for (DownloadListener listener : listeners) {
                if (event == 0) {
                    listener.onStart(this);
                } else if (event == 1) {
                    listener.onSuccess(this);
                } else {
                    listener.onError(this, status, message);
                }
            }
        });
    }
}
