/*
 * Stand-in for XUpdate (com.github.xuexiangjys:XUpdate is not served by Maven Central): downloads a
 * file into apkCacheDir through the IUpdateHttpService given to XUpdate.setIUpdateHttpService, and
 * reports start, progress, completion and errors to the OnFileDownloadListener on the main thread.
 * A failed download also goes to XUpdate's OnUpdateFailureListener (code DOWNLOAD_FAILED).
 * onCompleted's return value would ask the library to install the file itself; the callers return
 * false and install it themselves, so this stand-in installs nothing.
 */
package com.xuexiang.xupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

public class UpdateManager {
    private final Context context;
    private final String apkCacheDir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    UpdateManager(Builder builder) {
        this.context = builder.context;
        this.apkCacheDir = builder.apkCacheDir;
    }

    public void download(String downloadUrl, final OnFileDownloadListener listener) {
        IUpdateHttpService service = XUpdate.get().getIUpdateHttpService();
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            fail(listener, new UpdateError(UpdateError.DOWNLOAD_FAILED, "download url is empty"));
            return;
        }
        if (service == null) {
            fail(listener, new UpdateError(UpdateError.DOWNLOAD_FAILED, "no IUpdateHttpService set"));
            return;
        }
        String dir = apkCacheDir != null ? apkCacheDir : context.getCacheDir().getAbsolutePath();
        new File(dir).mkdirs();
        String fileName = fileNameOf(downloadUrl);
        XUpdate.log("download " + downloadUrl + " -> " + dir + "/" + fileName);
        service.download(downloadUrl, dir, fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                onMain(listener::onStart);
            }

            @Override
            public void onProgress(float progress, long total) {
                onMain(() -> listener.onProgress(progress, total));
            }

            @Override
            public void onSuccess(File file) {
                onMain(() -> listener.onCompleted(file));
            }

            @Override
            public void onError(Throwable throwable) {
                fail(listener, new UpdateError(UpdateError.DOWNLOAD_FAILED,
                        String.valueOf(throwable.getMessage()), throwable));
            }
        });
    }

    private void fail(OnFileDownloadListener listener, UpdateError error) {
        onMain(() -> {
            listener.onError(error);
            XUpdate.onUpdateError(error);
        });
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /** The last path segment of the url, without its query. */
    static String fileNameOf(String url) {
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        int hash = path.indexOf('#');
        if (hash >= 0) {
            path = path.substring(0, hash);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "update.apk" : name;
    }

    public static class Builder {
        private final Context context;
        private String apkCacheDir;

        public Builder(Context context) {
            this.context = context;
        }

        /** The folder the downloaded file goes to. */
        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
