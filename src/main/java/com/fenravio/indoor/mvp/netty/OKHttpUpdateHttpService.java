/*
 * Carries XUpdate's update checks and APK download over the shared OkHttp client. asyncGet puts
 * the params into the query string and asyncPost sends them as a form body; both go through
 * enqueue, which maps the HTTP outcome onto onSuccess or onError. download streams the body into
 * path/fileName and keeps its Call in a map keyed by URL, so cancelDownload can stop it. Every way
 * a download finishes removes that entry.
 */
package com.fenravio.indoor.mvp.netty;

import com.fenravio.indoor.util.OkhttpUtils;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate's HTTP back end over OkHttp (the client of OkhttpUtils). Callbacks run on OkHttp's
 * worker thread; download progress is the share of Content-Length written so far.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    /**
     * put runs on the caller's thread, while remove runs on OkHttp threads and in cancelDownload.
     * A second download of the same URL replaces the first Call, so only the later one can be
     * cancelled.
     */
    private final Map<String, Call> downloads = new ConcurrentHashMap<>();

    /**
     * The client is looked up on every request, so this class never holds its own.
     */
    private static OkHttpClient client() {
        return OkhttpUtils.INSTANCE.getClient();
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, final Callback callBack) {
        // A malformed URL makes HttpUrl.get throw to the caller right away instead of reaching
        // callBack.onError.
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Each value becomes text through String.valueOf, so {"version": 3} gives
                // ?version=3, and a null value gives the text "null".
                builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, final Callback callBack) {
        // A null params map gives an empty form body.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed on every path. A non-2xx answer such as 404 goes to onError
                // as "HTTP 404 Not Found" instead of being passed on as success text.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        callBack.onSuccess(body != null ? body.string() : "");
                    } else {
                        callBack.onError(new IOException("HTTP " + response.code() + " " + response.message()));
                    }
                } catch (IOException e) {
                    callBack.onError(e);
                }
            }
        });
    }

    @Override
    public void download(final String url, String path, String fileName, final DownloadCallback callback) {
        final File dir = new File(path);
        final File target = new File(dir, fileName);
        Call call = client().newCall(new Request.Builder().url(url).get().build());
        // The Call is stored before it is enqueued, so cancelDownload can reach it as soon as
        // download returns.
        downloads.put(url, call);
        callback.onStart();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloads.remove(url);
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A failed status or a missing body goes to the single catch below, which
                    // clears the map entry and reports onError.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    // contentLength is -1 when the server sends no length, and progress is then
                    // held back until the end.
                    long total = body.contentLength();
                    long written = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            written += n;
                            if (total > 0) {
                                // For example, with total 1,000,000 and written 250,000, this
                                // reports onProgress(0.25, 1000000).
                                callback.onProgress((float) written / total, total);
                            }
                        }
                    }
                    // With an unknown length, one final onProgress(1, bytesWritten) is reported
                    // once the stream ends.
                    if (total <= 0) {
                        callback.onProgress(1f, written);
                    }
                    downloads.remove(url);
                    callback.onSuccess(target);
                } catch (IOException e) {
                    downloads.remove(url);
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        // An unknown or already finished URL yields null, so cancelling it does nothing.
        Call call = downloads.remove(url);
        if (call != null) {
            call.cancel();
        }
    }
}
