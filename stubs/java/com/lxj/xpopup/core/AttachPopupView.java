/*
 * Stand-in for XPopup (com.lxj:xpopup is not served by Maven Central): a popup placed next to
 * PopupInfo.atView (or at PopupInfo.touchPoint): below it, or above it for PopupPosition.Top (also
 * when there is no room below and no position was asked for), left-aligned with it or centred on it
 * (isCenterHorizontal), moved by defaultOffsetX/Y plus PopupInfo.offsetX/Y and kept on screen.
 * doAttach() places it again (after each layout, and when a subclass calls it).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected int defaultOffsetX = 0;
    protected int defaultOffsetY = 0;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent() {
        popupContentView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        doAttach();
    }

    public void doAttach() {
        if (getWidth() == 0 || getHeight() == 0) {
            return; // not laid out yet: onLayout places it
        }
        int w = popupContentView.getWidth();
        int h = popupContentView.getHeight();
        int[] self = new int[2];
        getLocationOnScreen(self);
        float ax, ay, aw = 0, ah = 0;
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] loc = new int[2];
            atView.getLocationOnScreen(loc);
            ax = loc[0] - self[0];
            ay = loc[1] - self[1];
            aw = atView.getWidth();
            ah = atView.getHeight();
        } else if (popupInfo.touchPoint != null) {
            ax = popupInfo.touchPoint.x - self[0];
            ay = popupInfo.touchPoint.y - self[1];
        } else {
            ax = getWidth() / 2f;
            ay = getHeight() / 2f;
        }
        float x = (popupInfo.isCenterHorizontal ? ax + (aw - w) / 2f : ax) + defaultOffsetX + popupInfo.offsetX;
        boolean above;
        if (popupInfo.popupPosition == PopupPosition.Top) {
            above = true;
        } else if (popupInfo.popupPosition == PopupPosition.Bottom) {
            above = false;
        } else {
            above = ay + ah + h > getHeight() && ay - h >= 0;
        }
        float y = above ? ay - h - defaultOffsetY - popupInfo.offsetY
                : ay + ah + defaultOffsetY + popupInfo.offsetY;
        x = Math.max(0, Math.min(x, getWidth() - w));
        y = Math.max(0, Math.min(y, getHeight() - h));
        popupContentView.setTranslationX(x);
        popupContentView.setTranslationY(y);
    }
}
