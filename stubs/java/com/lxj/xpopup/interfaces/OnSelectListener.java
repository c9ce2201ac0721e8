/*
 * Stand-in for XPopup (com.lxj:xpopup is not served by Maven Central): the selection callback the
 * project's list popups call (a Java interface so Kotlin callers may pass a SAM lambda).
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
