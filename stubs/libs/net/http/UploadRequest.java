/* Stand-in for Kongzue BaseOkHttp's HttpRequest (library not served): one request over OkHttp, its URL through
   ServerHost, its answer handed to the ResponseCallback on the main thread. */
package libs.net.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tools.box.utils.ServerHost;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import libs.net.http.callback.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Headers and parameters are collected, then a single OkHttp call is sent, and its body text or
 * error is posted to the callback on the main thread; the context passed to create is ignored.
 */
public class UploadRequest {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String url;
    private final Request.Builder builder = new Request.Builder();
    private final Map<String, Object> parameters = new LinkedHashMap<>();
    private ResponseCallback callback;

    private UploadRequest(String url) {
        this.url = ServerHost.url(url);
    }

    public static UploadRequest create(Context context, String url) {
        return new UploadRequest(url);
    }

    public UploadRequest addHeader(String key, String value) {
        builder.addHeader(key, value);
        return this;
    }

    public UploadRequest addParameter(String key, Object value) {
        if (value != null) parameters.put(key, value);
        return this;
    }

    public UploadRequest addFile(String key, File file) {
        return addParameter(key, file);
    }

    public UploadRequest setCallback(ResponseCallback callback) {
        this.callback = callback;
        return this;
    }

    public UploadRequest setListener(ResponseCallback callback) {
        return setCallback(callback);
    }

    /** GET with the parameters in the query string. */
    public void get() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            deliver(null, new IOException("bad url: " + url));
            return;
        }
        HttpUrl.Builder httpUrl = parsed.newBuilder();
        for (Map.Entry<String, Object> e : parameters.entrySet()) {
            httpUrl.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        send(builder.url(httpUrl.build()).get().build());
    }

    /** POST: a form, or a multipart body when a parameter is a file. */
    public void post() {
        boolean hasFile = false;
        for (Object value : parameters.values()) hasFile |= value instanceof File;
        RequestBody body;
        if (hasFile) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : parameters.entrySet()) {
                if (e.getValue() instanceof File) {
                    File file = (File) e.getValue();
                    multipart.addFormDataPart(e.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                } else {
                    multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : parameters.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            body = form.build();
        }
        send(builder.url(url).post(body).build());
    }

    /** POST when there is something to send, else GET. */
    public void start() {
        if (parameters.isEmpty()) get();
        else post();
    }

    private void send(Request request) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) deliver(body, null);
                    else deliver(null, new IOException("HTTP " + response.code() + ": " + body));
                } catch (IOException e) {
                    deliver(null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(String body, Exception error) {
        if (callback != null) mainHandler.post(() -> callback.onResponse(body, error));
    }
}
