/*
 * Sends requests to the upgrade server and parses its replies. send wraps a command, the app's
 * package and version, and header fields into a TaggedRecord, posts it through a shared OkHttp
 * client, and unzips and parses the answer. query asks for an upgrade strategy by type. submit
 * sends a RecordBatch of stored events on a new thread and removes them from StatsReporter once
 * the server answers 0.
 */
package app.upgrade.core.download.runner;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tools.box.utils.ServerHost;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.beta.upgrade.common.StatsReporter;
import app.beta.upgrade.core.util.UpgradeConfig;
import app.upgrade.core.common.RecordBatch;
import crashreport.log.CrashLogger;
import crashreport.log.TaggedInputStream;
import crashreport.log.TaggedOutputStream;
import crashreport.log.TaggedRecord;
import crashreport.log.ZipDecompressor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/* The upgrade transport: posts a TaggedRecord request (cmd in flags, app and version in the header fields) to the
   upgrade server through ServerHost and reads its zipped TaggedRecord answer. */
public class TaskRunner {
    public static final int CMD_QUERY = 804;
    public static final int CMD_EVENTS = 803;
    public static TaskRunner instance = new TaskRunner();
    public static String serverUrl = "https://android.bugly.qq.com/rqd/async";
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Blocks on the network call, so callers run it off the UI thread, as
     * UpgradeHandlerHolder.dispatch and submit do.
     */
    public TaggedRecord send(int cmd, Map<String, String> fields, byte[] payload) throws Exception {
        Context context = UpgradeConfig.instance.appContext;
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        TaggedRecord request = new TaggedRecord();
        request.flags = cmd;
        request.appName = context.getPackageName();
        request.clientVersion = packageInfo.versionName;
        // The caller's map is changed: versionCode is added to it before it becomes the header
        // map.
        fields.put("versionCode", String.valueOf(packageInfo.versionCode));
        request.headers = fields;
        request.payload = payload;
        TaggedOutputStream out = new TaggedOutputStream();
        request.writeTo(out);
        Request post = new Request.Builder().url(ServerHost.url(serverUrl))
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), out.toByteArray())).build();
        try (Response response = client.newCall(post).execute()) {
            // Any non-2xx status throws, so callers see an exception rather than a record.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            TaggedRecord answer = new TaggedRecord();
            // The reply body is unzipped before parsing, and the response is closed when the try
            // block ends.
            answer.readFrom(new TaggedInputStream(new ZipDecompressor().decompress(response.body().bytes())));
            return answer;
        }
    }

    /* The upgrade query of the given type (0/1 app upgrade, 3 hot-fix). */
    public TaggedRecord query(int type) throws Exception {
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("type", String.valueOf(type));
        return send(CMD_QUERY, fields, new byte[0]);
    }

    /* Sends the stored events; on the server's OK they leave the store when removeSent. */
    public void submit(final RecordBatch batch, final boolean removeSent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only a result code of 0 together with removeSent drops the events; on
                    // failure they stay in the store for a later batch.
                    if (send(CMD_EVENTS, new HashMap<String, String>(), batch.toByteArray()).resultCode == 0 && removeSent) {
                        // removeAll matches by equals, which StatEvent does not override, so only
                        // these same objects are removed and events reported in the meantime stay.
                        StatsReporter.instance.remove(batch.events);
                    }
                } catch (Exception e) {
                    if (!CrashLogger.errorThrowable(e)) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
