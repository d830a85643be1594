package app.upgrade.download.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.bugly.beta.ui.NetworkTipDialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/* The SDK's connectivity receiver: on each change of network type (0 none, 1 Wi-Fi, 4 mobile data) it hands
   every registered DownloadDispatcher the old and the new type. */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Keyed by download URL, so watching the same URL again replaces its dispatcher. The
     * concurrent map lets a listener be removed while onReceive iterates, without a
     * ConcurrentModificationException.
     */
    public static final Map<String, DownloadDispatcher> listeners = new ConcurrentHashMap<String, DownloadDispatcher>();
    private static int netType;

    public static void register(Context context) {
        // Read the current type before registering. The connectivity broadcast is sticky and
        // arrives right after registration, and with netType already set that first delivery
        // causes no spurious change.
        netType = netType(context);
        listeners.put("events", new DownloadDispatcher(1));
        context.registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /* a running APK download: paused with the 网络提示 dialog on mobile data, started again on Wi-Fi */
    public static void watch(DownloadTask task) {
        listeners.put(task.getUrl(), new DownloadDispatcher(2, task, false, new NetworkTipDialog(task)));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = netType(context);
        // Only a real change of type is passed on. Repeated broadcasts for the same type are
        // dropped.
        if (type != netType) {
            int last = netType;
            netType = type;
            for (DownloadDispatcher listener : listeners.values()) {
                listener.handle(last, type);
            }
        }
    }

    static int netType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected network that is not Wi-Fi, Ethernet included, counts as 4.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 4;
    }
}
