/*
 * Stand-in for XUtil (com.github.xuexiangjys:XUtil is not served by Maven Central): a short toast,
 * shown on the main thread from any thread.
 */
package com.xuexiang.xutil.tip;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void toast(String text) {
        Runnable show = () -> Toast.makeText(XUtil.getContext(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
