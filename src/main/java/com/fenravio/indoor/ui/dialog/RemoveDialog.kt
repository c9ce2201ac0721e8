/*
 * Shows a full-screen, non-cancelable confirmation that turns the admin PIN setting on or off. The
 * caller passes a Handler, a code in cols, a PIN in message and a display type. initView uses type
 * and cols to pick the text. The confirm button dismisses the dialog, stores or clears the PIN and
 * admin flag through IntentJumpUtils, then sends message 1 to the handler. The other button only
 * closes the dialog.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.util.DimenUtil
import com.fenravio.indoor.util.IntentJumpUtils

/**
 * cols picks the action the confirm button takes, message is the PIN stored when cols is 2073, and
 * a type other than 1 or 2 keeps the layout's own texts.
 */
class RemoveDialog(val handler: Handler, val cols: Int, val message: String, val type: Int) : BaseDialogFramene() {
    /**
     * With these defaults (cols 0, type 0), a confirm changes no PIN state but still sends message
     * 1.
     */
    constructor() : this(Handler(Looper.getMainLooper()), 0, "", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (language change, restore) without its values: it closes.
        if (savedInstanceState != null) dismiss()
    }


    lateinit var tv_close: TextView
    lateinit var diss_tv: TextView
    lateinit var message_tv: TextView
    lateinit var title_name: TextView

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && activity != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = dialog.window!!.attributes
            // NO_GRAVITY with full screen width and height makes the window cover the whole
            // display.
            lp.gravity = Gravity.NO_GRAVITY
            lp.dimAmount = 0.5f // 灰度
            lp.width = DimenUtil.getScreenWidth()
            lp.height = DimenUtil.getScreenHeight()
            dialog.window!!.attributes = lp
            // Back presses and outside touches do nothing, so only the two buttons close the
            // dialog.
            dialog.setCancelable(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.remove_dialog
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        tv_close = view?.findViewById(R.id.tv_close)!!
        diss_tv = view?.findViewById(R.id.diss_tv)!!
        title_name = view?.findViewById(R.id.title_name)!!
        message_tv = view?.findViewById(R.id.message_tv)!!
        when (type) {
            1 -> {
                title_name.visibility = View.GONE
                // Type 1 ignores cols when choosing the text.
                message_tv.text = context?.resources?.getString(R.string.the_verification_pin_admin)
            }
            2 -> {
                // 2073 turns the admin PIN on, 2074 turns it off
                if (cols == 2073) {
                    title_name.visibility = View.VISIBLE
                    message_tv.text = context?.resources?.getString(R.string.unchecking_the_box_admin)
                }
                if (cols == 2074) {
                    title_name.visibility = View.GONE
                    message_tv.text = context?.resources?.getString(R.string.unchecking_cancel_the_foreground)
                }
            }
        }
        diss_tv.setOnClickListener {
            dismiss()
        }
        tv_close.setOnClickListener {
            dismiss()
            // A cols value other than 2073 or 2074 writes nothing here.
            when (cols) {
                2073 -> {
                    IntentJumpUtils.setPing(message)
                    IntentJumpUtils.setAdminUser(true)
                }
                2074 -> {
                    IntentJumpUtils.setPing("")
                    IntentJumpUtils.setAdminUser(false)
                }
            }

            // Message 1 is sent on every confirm, whatever cols is.
            handler.sendEmptyMessage(1)
        }


    }

    companion object {
        /**
         * acache becomes message, the PIN that is stored when cols is 2073.
         */
        fun newInstance(handler: Handler, cols: Int, acache: String, type: Int): RemoveDialog {
            return RemoveDialog(handler, cols, acache, type)
        }
    }
}
