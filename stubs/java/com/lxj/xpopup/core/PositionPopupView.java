/*
 * Stand-in for XPopup (com.lxj:xpopup is not served by Maven Central): a popup at the top-left
 * corner moved by PopupInfo.offsetX/offsetY (the project only tests for this class in
 * config/base/BasePoup.java).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent() {
        popupContentView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        popupContentView.setTranslationX(popupInfo.offsetX);
        popupContentView.setTranslationY(popupInfo.offsetY);
    }
}
