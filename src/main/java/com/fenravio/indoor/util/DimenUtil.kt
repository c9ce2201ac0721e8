package com.fenravio.indoor.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import com.fenravio.indoor.config.base.MyApplication

/**
 * Screen sizes in pixels. getScreen* is the area apps get (without the system bars shown),
 * getReal* the whole panel.
 */
object DimenUtil {

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    fun getRealWidth(): Int {
        return getRealMetrics().widthPixels
    }

    fun getRealHeight(): Int {
        return getRealMetrics().heightPixels
    }

    private fun getRealMetrics(): DisplayMetrics {
        val metrics = DisplayMetrics()
        val windowManager =
            MyApplication.context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics
    }
}
