package com.fenravio.indoor.util

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * Horizontal slide animations for a row's action panel.
 */
object AnimationUtil {

    private const val DURATION = 300L

    /** Slides the view in from its right edge to its place. */
    fun moveToViewLocation(): Animation {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
        )
        animation.duration = DURATION
        return animation
    }

    /** Slides the view from its place out past its right edge. */
    fun moveToViewRight(): Animation {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
        )
        animation.duration = DURATION
        return animation
    }
}
