/* Stand-in for Kongzue BaseOkHttp's ResponseListener (library not served): the answer of an UploadRequest. */
package libs.net.http.callback;

public abstract class ResponseCallback {
    /** Called on the main thread: the body, or null and the error. */
    public abstract void onResponse(String response, Exception error);
}
