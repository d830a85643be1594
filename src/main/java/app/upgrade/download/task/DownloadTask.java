/*
 * Abstract base for a download, holding its url, save path, status, state, byte counters and
 * listeners. Subclasses supply starting, pausing, progress, speed and the target file, while this
 * class manages listener registration and plain field access.
 */
package app.upgrade.download.task;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DownloadTask {

    protected String             url;
    protected String             savePath;
    protected int                status;
    protected long               totalLength;
    protected long               downloadedLength;
    protected int                state;
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another thread iterates the
     * list, without ConcurrentModificationException.
     */
    protected List<DownloadListener>   listeners = new CopyOnWriteArrayList<>();

    public abstract void pause();

    public abstract void setPaused(boolean z);

    public abstract int getPercent();

    public abstract long getSpeed();

    public abstract File getTargetFile();

    public abstract void start();

    public void addListener(DownloadListener listener) {
        // Null and already registered listeners are skipped, so each listener appears at most
        // once.
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public long getDownloadedLength() {
        return this.downloadedLength;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Does nothing here, so subclasses may override it.
     */
    public void onStateChanged(boolean z) {
    }


    public void setStatus(int i) {
        this.status = i;
    }

    public void setState(int i) {
        this.state = i;
    }

    public boolean removeListener(DownloadListener listener) {
        // Returns false for null or for a listener that is not registered.
        return listener != null && this.listeners.remove(listener);
    }

    public String getSavePath() {
        return this.savePath;
    }

    public int getStatus() {
        return this.status;
    }

    public long getTotalLength() {
        return this.totalLength;
    }
}
