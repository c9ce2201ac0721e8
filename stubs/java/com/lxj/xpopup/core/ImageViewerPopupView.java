/*
 * Stand-in for XPopup (com.lxj:xpopup is not served by Maven Central): a full-screen popup (the
 * project only tests for this class in config/base/BasePoup.java).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;

public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent() {
        popupContentView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
