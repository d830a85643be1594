/*
 * Wraps one shared OkHttpClient behind a lazily created singleton. Every request method routes its
 * URL through ServerHost.url and queues the call asynchronously, so the callback fires on an
 * OkHttp worker thread, not the main thread.
 */
package com.ralrobex.scanlibrary.api;

import android.util.Log;

import com.tools.box.utils.ServerHost;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/* OkHttp calls of the scan library: the answer's body goes to onSuccess on a 2xx answer, else to onError. */
public final class HttpManager {
    private static HttpManager instance;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public void doGet(String url, String params, ResultCallback callback) {
        // The params string is appended raw after ?, so it must already be encoded; an empty
        // string still leaves a trailing ?.
        enqueue(new Request.Builder().url(ServerHost.url(url) + "?" + params).get().build(), callback);
    }

    public void postForm(String url, RequestBody body, ResultCallback callback) {
        enqueue(new Request.Builder().url(ServerHost.url(url)).post(body).build(), callback);
    }

    /**
     * Builds the same request as postForm; the content type comes only from the body passed in.
     */
    public void postJson(String url, RequestBody body, ResultCallback callback) {
        enqueue(new Request.Builder().url(ServerHost.url(url)).post(body).build(), callback);
    }

    private void enqueue(Request request, final ResultCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("HttpManager", "request failed: " + call.request().url(), e);
                // -1 marks a failure with no HTTP answer, apart from any real status code.
                callback.onError(-1, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so on a 4xx or 5xx answer its text
                // becomes the IOException message.
                String info = response.body().string();
                if (response.isSuccessful()) {
                    callback.onSuccess(info);
                } else {
                    callback.onError(response.code(), new IOException(info));
                }
            }
        });
    }
}
