/*
 * Stand-in for XPopup (com.lxj:xpopup is not served by Maven Central): where an attached popup
 * goes relative to its anchor view, or which side a drawer opens from.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
