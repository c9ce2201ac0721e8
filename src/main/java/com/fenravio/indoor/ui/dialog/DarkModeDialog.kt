/*
 * Blacks out the screen by setting the system brightness to 1 and covering the display with a
 * full-window, fully dimmed dialog. initView lowers the brightness and arms a tap handler on the
 * root view. The tap restores the value held in Constane.brightness, notifies observers of the
 * brightness setting, posts event 7083 and closes the dialog.
 */
package com.fenravio.indoor.ui.dialog

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.constant.Constane
import org.greenrobot.eventbus.EventBus

class DarkModeDialog : BaseDialogFramene() {
    companion object {
        @JvmStatic
        fun newInstance(): DarkModeDialog = DarkModeDialog()
    }

    private val layoutId: Int = R.layout.dialog_dark_mode
    private lateinit var root : FrameLayout

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Indoor_Black)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        root = view?.findViewById(R.id.root) ?: throw NullPointerException()
        // This value comes from Constane.brightness, not from system settings, so the tap restores
        // whatever that field holds when the view is built.
        val curBrightnessValue = Constane.brightness
        val darkModeUri: Uri = android.provider.Settings.System.getUriFor(android.provider.Settings.System.SCREEN_BRIGHTNESS) //更改亮度的uri
        // Writing system settings needs the app to hold write-settings access; without it, putInt
        // throws a SecurityException out of initView.
        android.provider.Settings.System.putInt(activity?.contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, 1) //设置亮度
        root.setOnClickListener {
            android.provider.Settings.System.putInt(activity?.contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, curBrightnessValue) //恢复设置前的亮度
            activity?.contentResolver?.notifyChange(darkModeUri, null)
            EventBus.getDefault().post(MyUserEvent(7083, "", ""))
            dismiss()
        }


    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && activity != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val params = dialog.window!!.attributes
            // A dimAmount of 1 fully darkens whatever lies behind the transparent window.
            params.dimAmount = 1f
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = params
            // Because the dialog is not cancelable, neither a back press nor an outside touch can
            // close it. Only the tap on root, which also restores the brightness, does.
            dialog.setCancelable(false)
        }
    }

}
