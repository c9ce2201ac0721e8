/*
 * Stand-in for the httprx helper library (com.graffitiremovalinc.httprx, not published on Maven
 * Central): plain HTTP GET through OkHttp with the answer delivered on the main thread.
 *
 *   public static void init(Application application)              (config/base/MyApplication.kt)
 *   public static okhttp3.Call get(String url, TaskCallback callback)
 *       asynchronous GET; callback.onSuccess(body) for a 2xx answer, else
 *       callback.onFailure(null, httpCode, httpMessage, false); when no answer came,
 *       callback.onFailure(ioException, -1, message, true). The returned Call may be cancelled
 *       (a cancelled call reports nothing).
 */
package com.graffitiremovalinc.httprx.net;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.graffitiremovalinc.httprx.observer.TaskCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RxHttpManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile OkHttpClient client;
    private static Context context;

    private RxHttpManager() {
    }

    public static void init(Application application) {
        context = application;
        client();
    }

    public static Context getContext() {
        return context;
    }

    private static OkHttpClient client() {
        if (client == null) {
            synchronized (RxHttpManager.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    public static Call get(String url, final TaskCallback callback) {
        Request request = new Request.Builder().url(url).get().build();
        Call call = client().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) {
                    MAIN.post(() -> callback.onFailure(e, -1, e.getMessage(), true));
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        String data = body != null ? body.string() : null;
                        MAIN.post(() -> callback.onSuccess(data));
                    } else {
                        int code = response.code();
                        String msg = response.message();
                        MAIN.post(() -> callback.onFailure(null, code, msg, false));
                    }
                } catch (IOException e) {
                    onFailure(c, e);
                }
            }
        });
        return call;
    }
}
