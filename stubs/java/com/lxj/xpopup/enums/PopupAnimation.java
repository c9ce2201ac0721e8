/*
 * Stand-in for XPopup (com.lxj:xpopup is not served by Maven Central): the named show/dismiss
 * animation a popup asks for (config/constant/Constane.kt sets TranslateFromBottom).
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateFromBottom
}
