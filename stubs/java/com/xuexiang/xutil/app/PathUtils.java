/*
 * Stand-in for XUtil (com.github.xuexiangjys:XUtil is not served by Maven Central): the public
 * Downloads folder on external storage.
 */
package com.xuexiang.xutil.app;

import android.os.Environment;

public final class PathUtils {
    private PathUtils() {
    }

    public static String getExtDownloadsPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
