/*
 * Ignores any click that comes within MIN_CLICK_DELAY_TIME milliseconds of the previous one and
 * passes the rest to onNoDoubleClick.
 */
package com.fenravio.indoor.ui.widget

import android.os.SystemClock
import android.view.View

abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime: Long = SystemClock.uptimeMillis()
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            onNoDoubleClick(v)
        }
        // The time is stored even for ignored clicks, so taps that keep arriving less than 500 ms
        // apart all stay ignored.
        lastClickTime = currentTime
    }

    protected abstract fun onNoDoubleClick(v: View?)

    companion object {
        const val MIN_CLICK_DELAY_TIME = 500
    }
}
