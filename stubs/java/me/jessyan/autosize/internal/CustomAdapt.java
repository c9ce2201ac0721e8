/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize is not served by Maven Central): a screen that
 * names its own design size (ui/dialog/DatePickerViewDialog.kt, TimePickerViewDialog.kt).
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
