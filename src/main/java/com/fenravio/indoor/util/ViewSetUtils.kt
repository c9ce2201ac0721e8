package com.fenravio.indoor.util

import android.view.View

object ViewSetUtils {

    /** Press feedback: shrinks the view to [scale] and springs it back. */
    @JvmStatic
    fun ButtonClickZoomInAnimation(view: View, scale: Float) {
        view.animate().cancel()
        view.animate().scaleX(scale).scaleY(scale).setDuration(100).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }.start()
    }
}
