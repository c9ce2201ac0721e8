/*
 * Stand-in for XPopup (com.lxj:xpopup is not served by Maven Central): a popup whose content sits
 * in the middle of the screen (BasePopupView's default placement), limited to getMaxWidth().
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
