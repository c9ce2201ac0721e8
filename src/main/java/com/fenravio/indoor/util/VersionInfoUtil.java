package com.fenravio.indoor.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionInfoUtil {
    /**
     * The app's versionName from the package manager, or "" when it cannot be read.
     */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
