/*
 * Stand-in for XPopup (com.lxj:xpopup is not served by Maven Central): a side drawer, its content
 * the full height of the screen at the right edge for PopupPosition.Right, else at the left edge.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent() {
        int side = popupInfo.popupPosition == PopupPosition.Right ? Gravity.RIGHT : Gravity.LEFT;
        popupContentView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, side | Gravity.TOP));
    }
}
