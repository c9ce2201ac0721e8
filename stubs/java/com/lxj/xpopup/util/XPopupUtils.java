/*
 * Stand-in for XPopup (com.lxj:xpopup is not served by Maven Central): window size helpers used by
 * the popups (ui/widget/UpgradeDialog.kt, UpgradeMessDialog.kt).
 */
package com.lxj.xpopup.util;

import android.content.Context;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
