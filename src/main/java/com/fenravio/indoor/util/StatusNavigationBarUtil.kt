package com.fenravio.indoor.util

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * Hides or shows the status and navigation bars for the whole panel (the system immersive
 * policy, set through the root shell), and for the calling activity's window right away.
 */
class StatusNavigationBarUtil {

    fun hide(hide: Boolean, context: Context?) {
        val command = if (hide) {
            "settings put global policy_control immersive.full=*"
        } else {
            "settings put global policy_control null"
        }
        // The root shell waits for the command to finish, so it runs off the calling thread.
        Thread { Rootcommands.runRootCommand(command) }.start()
        if (context is Activity) {
            val decorView = context.window.decorView
            decorView.systemUiVisibility = if (hide) {
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }
}
