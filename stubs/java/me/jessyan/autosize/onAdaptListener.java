/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize is not served by Maven Central): the listener
 * told before and after a screen is adapted (set in config/base/MyApplication.kt).
 */
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
