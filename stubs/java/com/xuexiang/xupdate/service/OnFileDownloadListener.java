/*
 * Stand-in for XUpdate (com.github.xuexiangjys:XUpdate is not served by Maven Central): what
 * UpdateManager.download() reports to its caller, on the main thread.
 */
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    /** progress is 0..1, total the length in bytes. */
    void onProgress(float progress, long total);

    /** Returns true to ask the library to install the file itself (see UpdateManager). */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
