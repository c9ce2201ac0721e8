/*
 * Stand-in for XPopup (com.lxj:xpopup is not served by Maven Central): the settings of one popup,
 * filled by the project's builder config/base/BasePoup.java and read by BasePopupView when it shows,
 * places and dismisses the popup.
 */
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;

public class PopupInfo {
    public PopupType popupType = null;
    /** The back key dismisses the popup. */
    public Boolean isDismissOnBackPressed = true;
    /** A touch outside the popup's content dismisses it. */
    public Boolean isDismissOnTouchOutside = true;
    /** List popups dismiss themselves after a selection (read by the project's popups). */
    public Boolean autoDismiss = true;
    /** Dims the screen behind the popup. */
    public Boolean hasShadowBg = true;
    /** The view an attached popup is placed next to. */
    public View atView = null;
    /** A view whose last touch point places an attached popup when atView is not set. */
    public View watchView = null;
    public PointF touchPoint = null;
    public PopupAnimation popupAnimation = null;
    public PopupAnimator customAnimator = null;
    public int maxWidth;
    public int maxHeight;
    /** Opens the soft keyboard on the first EditText after showing. */
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
    public PopupPosition popupPosition = null;
    public boolean hasStatusBarShadow = false;
    public int offsetX;
    public int offsetY;
    public boolean enableDrag = true;
    /** An attached popup is centred horizontally on its anchor view. */
    public boolean isCenterHorizontal = false;
    /** The popup takes the focus, so the back key reaches it. */
    public boolean isRequestFocus = true;
    /** The first EditText in the popup takes the focus after showing. */
    public boolean autoFocusEditText = true;
}
