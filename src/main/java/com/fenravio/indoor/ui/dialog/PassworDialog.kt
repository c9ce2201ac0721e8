/*
 * Shows a full-screen, non-cancelable dialog that collects a four-character PIN from a custom
 * keyboard widget. The constructor's int picks the mode: 1 shows the set-PIN texts, and 2 shows
 * the access texts and also needs the entry to match IntentJumpUtils.getAccrssPin(). Key presses
 * edit tex_pas. The enter button then saves the text through IntentJumpUtils.setAccessPin, sends
 * message 1 to the caller's handler and dismisses.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.ui.widget.KeyboardLayout
import com.fenravio.indoor.util.DimenUtil
import com.fenravio.indoor.util.IntentJumpUtils

class PassworDialog(val data: Int, val handler: Handler) : BaseDialogFramene() {
    /**
     * The no-argument form is what the framework calls when it re-creates a fragment: data becomes
     * 0, so neither title branch runs, and the handler posts to the main thread.
     */
    constructor() : this(0, Handler(Looper.getMainLooper()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (language change, restore) without its values: it closes.
        if (savedInstanceState != null) dismiss()
    }

    lateinit var cancel_button: TextView
    lateinit var enter_button: Button
    lateinit var title_tv: TextView
    lateinit var title_mess_tv: TextView
    lateinit var key_text: KeyboardLayout
    lateinit var tex_pas: TextView

    companion object {
        var instanc: PassworDialog? = null
        /**
         * Both values live only in constructor fields, not in fragment arguments, so they are lost
         * on re-creation.
         */
        fun newInstance(data: Int, handler: Handler) = PassworDialog(
            data,
            handler
        )
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The window is touched only while a dialog and a host activity both exist.
        if (dialog != null && activity != null) {
            dialog.window!!.setBackgroundDrawableResource(
                android.R.color.transparent
            )
            val lp = dialog.window!!.attributes
            lp.gravity = Gravity.CENTER
            lp.dimAmount = 0.5f
            // Sizing the window to the whole screen, with a transparent background and 0.5 dim,
            // lets the layout place its own centered panel.
            lp.width = DimenUtil.getScreenWidth()
            lp.height = DimenUtil.getScreenHeight()
            dialog.window!!.attributes = lp
            dialog.setCancelable(false) //用户不可取消
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_passwor

    }


    override fun initView(view: View?, savedInstanceState: Bundle?) {
        cancel_button = view!!.findViewById(R.id.cancel_button)
        enter_button = view!!.findViewById(R.id.enter_button)
        title_tv = view!!.findViewById(R.id.title_tv)
        title_mess_tv = view!!.findViewById(R.id.title_mess_tv)
        key_text = view!!.findViewById(R.id.key_text)
        tex_pas = view!!.findViewById(R.id.tex_pas)
        // Any other value keeps the texts set in the layout file.
        when (data) {
            1 -> {
                title_tv.setText(context?.resources?.getString(R.string.Set_access_pin))
                title_mess_tv.setText(context?.resources?.getString(R.string.digit_pin_below))
            }
            2 -> {
                title_tv.setText(context?.resources?.getString(R.string.Access_settings))
                title_mess_tv.setText(context?.resources?.getString(R.string.Please_enter))
            }
        }
        cancel_button.setOnClickListener {
            dismiss()
        }
        key_text.setonLetterTouchedChangeListener(object :
            KeyboardLayout.OnLetterTouchedChangeListener {
            override fun onTouchedLetterChange(txid: Boolean, letterTouched: String?) {
                // A true flag means delete: "123" becomes "12", "1" becomes "", and an empty field
                // stays unchanged.
                if (txid) {
                    if (tex_pas.text.length > 1) {
                        tex_pas.setText(tex_pas.text.subSequence(0, tex_pas.text.length - 1))
                    } else if (tex_pas.text.length == 1) {
                        tex_pas.setText("")

                    }
                } else {
                    // Input is capped at four characters, so once the field holds "1234", further
                    // keys are ignored.
                    if (tex_pas.text.length < 4) {
                        tex_pas.append(letterTouched)

                    }
                }
            }
        })
        enter_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With fewer than four characters the tap does nothing and the dialog stays open.
                if (tex_pas.text.toString().length == 4) {
                    // data 2 goes on only when the entered PIN is the stored one
                    if (data == 2 && tex_pas.text.toString() != IntentJumpUtils.getAccrssPin()) return
                    // Modes 1 and 0 save without any check, while mode 2 writes back the same PIN
                    // it just matched.
                    IntentJumpUtils.setAccessPin(tex_pas.text.toString())
                    handler.sendEmptyMessage(1)
                    dismiss()
                }
            }
        })
    }
}
