/*
 * Detects a double tap from the times of ACTION_DOWN events alone; every other action is ignored.
 */
package com.fenravio.indoor.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener that reports two taps within [DOUBLE_TIME] ms as a double click.
 */
class OnDoubleClickListener(private val callback: DoubleClickCallback) : View.OnTouchListener {

    private var lastDownTime = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val now = event.eventTime
            // Downs at 100 and 350 ms (250 < 300) fire the callback; resetting to 0 makes a third
            // quick tap start a new pair.
            if (lastDownTime != 0L && now - lastDownTime < DOUBLE_TIME) {
                lastDownTime = 0L
                callback.onDoubleClick()
            } else {
                lastDownTime = now
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false
    }

    interface DoubleClickCallback {
        fun onDoubleClick()
    }

    companion object {
        private const val DOUBLE_TIME = 300L
    }
}
