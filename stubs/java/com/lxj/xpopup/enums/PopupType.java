/*
 * Stand-in for XPopup (com.lxj:xpopup is not served by Maven Central): the popup kinds that
 * config/base/BasePoup.java picks from the popup view's class.
 */
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer, Position
}
