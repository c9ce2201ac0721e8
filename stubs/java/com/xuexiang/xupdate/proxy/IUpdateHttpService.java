/*
 * Stand-in for XUpdate (com.github.xuexiangjys:XUpdate is not served by Maven Central): the HTTP
 * service the app gives to XUpdate.setIUpdateHttpService (implemented by the project's
 * mvp/netty/OKHttpUpdateHttpService). UpdateManager.download() downloads through it.
 */
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /** Downloads url into the file path/fileName, reporting to callback. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        /** progress is 0..1, total the length in bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
