/*
 * Deletes the app's cache folders depth-first. clearAllCache passes the internal cache dir to
 * deleteDir, and passes the external one only while storage reads as mounted. deleteDir removes
 * each folder itself once its contents are gone.
 */
package com.fenravio.indoor.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheDataManager {
    /**
     * Empties the internal cache folder and, when external storage is mounted, the external one.
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            boolean allDeleted = true;
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        allDeleted = false;
                    }
                }
            }
            // One child that cannot be deleted stops the parent's delete, since a non-empty folder
            // cannot be removed, but its siblings are still tried.
            if (!allDeleted) {
                return false;
            }
        }
        return dir.delete();
    }
}
