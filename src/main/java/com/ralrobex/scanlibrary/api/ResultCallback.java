/*
 * Receives HttpManager results; onError gets -1 when no HTTP answer arrived.
 */
package com.ralrobex.scanlibrary.api;

public interface ResultCallback {
    void onSuccess(String info);

    void onError(int code, Throwable error);
}
