/*
 * Stand-in for XUtil (com.github.xuexiangjys:XUtil is not served by Maven Central): holds the
 * application context the XUtil helpers need (set by XUpdate.init).
 */
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public final class XUtil {
    private static Context context;

    private XUtil() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext() != null ? application.getApplicationContext() : application;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("XUtil is not initialised: call XUpdate.get()...init(application) first");
        }
        return context;
    }
}
