/*
 * Stand-in for the httprx helper library (com.graffitiremovalinc.httprx, not published on Maven
 * Central): the answer of one HTTP request made through RxHttpManager, on the main thread.
 */
package com.graffitiremovalinc.httprx.observer;

public interface TaskCallback {
    /** The response body of a 2xx answer. */
    void onSuccess(String data);

    /**
     * A failed request: a non-2xx answer (e == null, code = HTTP status, msg = status message,
     * isNetWorkError = false) or no answer at all (e = the IOException, code = -1, msg = its
     * message, isNetWorkError = true).
     */
    void onFailure(Throwable e, int code, String msg, boolean isNetWorkError);
}
