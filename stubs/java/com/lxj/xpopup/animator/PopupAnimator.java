/*
 * Stand-in for XPopup (com.lxj:xpopup is not served by Maven Central): a custom animation for a
 * popup's content. BasePopupView runs animateShow() after it shows and animateDismiss() when it
 * is dismissed, if PopupInfo.customAnimator is set.
 */
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public View targetView;

    public PopupAnimator() {
    }

    public PopupAnimator(View target) {
        this.targetView = target;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
