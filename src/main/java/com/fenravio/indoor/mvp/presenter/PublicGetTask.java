/*
 * Turns one GET into a single TaskCallback outcome. netWorkRequestGet may show a blocking dialog,
 * passes the URL to RxHttpManager, and closes the dialog on both the success and failure paths
 * before answering. On success with haveCode set, envelope, intOr and stringOr pull code and msg
 * out of the body without throwing. A malformed body therefore ends as a failure with code -1, not
 * as an exception.
 */
package com.fenravio.indoor.mvp.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.graffitiremovalinc.httprx.net.RxHttpManager;
import com.graffitiremovalinc.httprx.observer.TaskCallback;

/**
 * One HTTP GET through RxHttpManager, answered on the main thread. With haveCode (the default) the
 * body is a {"code":..,"msg":..} envelope and any code other than 200 is reported as a failure;
 * setHaveCode(false) hands the body over as it is. showLoading shows a progress dialog while the
 * request runs.
 */
public class PublicGetTask {
    private final Context context;
    private final boolean showLoading;
    /**
     * The flag is read when the answer arrives, so calling setHaveCode after netWorkRequestGet
     * still applies to that request.
     */
    private boolean haveCode = true;

    public PublicGetTask(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public void setHaveCode(boolean haveCode) {
        this.haveCode = haveCode;
    }

    public void netWorkRequestGet(String url, final TaskCallback callback) {
        final ProgressDialog loading;
        if (showLoading && context != null) {
            loading = new ProgressDialog(context);
            // Because the dialog cannot be cancelled, the user cannot close it; it stays until the
            // request answers.
            loading.setCancelable(false);
            loading.show();
        } else {
            loading = null;
        }
        RxHttpManager.get(url, new TaskCallback() {
            @Override
            public void onSuccess(String data) {
                dismiss(loading);
                if (haveCode) {
                    JsonObject envelope = envelope(data);
                    // code is -1 when the body is not a JSON object, has no "code", or "code"
                    // cannot be read as an int. Gson also parses a string such as "200" as 200.
                    int code = envelope != null && envelope.has("code") ? intOr(envelope.get("code"), -1) : -1;
                    if (code != 200) {
                        // For example, {"code":401,"msg":"token expired"} ends as onFailure(null,
                        // 401, "token expired", false). Without a usable msg, the whole body is
                        // the message.
                        String msg = envelope != null && envelope.has("msg") ? stringOr(envelope.get("msg"), data) : data;
                        callback.onFailure(null, code, msg, false);
                        return;
                    }
                }
                // The caller receives the whole raw body, envelope included.
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, boolean isNetWorkError) {
                dismiss(loading);
                callback.onFailure(e, code, msg, isNetWorkError);
            }
        });
    }

    private static JsonObject envelope(String data) {
        try {
            JsonElement element = JsonParser.parseString(data);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int intOr(JsonElement element, int fallback) {
        try {
            // A non-numeric string throws NumberFormatException, and an object, array or JSON null
            // throws UnsupportedOperationException. Both fall back here.
            return element.getAsInt();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String stringOr(JsonElement element, String fallback) {
        // JSON null, objects and arrays are not primitives, so they fall back to the whole body.
        return element.isJsonPrimitive() ? element.getAsString() : fallback;
    }

    private static void dismiss(ProgressDialog loading) {
        // Checking isShowing means dismiss is skipped for a dialog that is already closed.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
