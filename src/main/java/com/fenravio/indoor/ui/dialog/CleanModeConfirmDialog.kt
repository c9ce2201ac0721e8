/*
 * Asks for confirmation before clean mode is entered. Cancel just dismisses; confirm opens
 * CleanModeDialog and then dismisses itself. onStart makes the window full-screen, transparent,
 * undimmed and non-cancelable, so only the two buttons can close it.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import kotlin.jvm.JvmStatic

class CleanModeConfirmDialog : BaseDialogFramene() {
    companion object {
        @JvmStatic
        fun newInstance(): CleanModeConfirmDialog {
            return CleanModeConfirmDialog()
        }
    }
    private val layoutId = R.layout.dialog_confirm_clean_mode

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE,R.style.Theme_Indoor_Black)
    }
    private lateinit var tvConfirm: TextView
    private lateinit var tvCancel:TextView
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        tvConfirm = view?.findViewById<TextView>(R.id.tv_confirm)!!
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            val  dialog = CleanModeDialog.newInstance()
            // The activity's supportFragmentManager is used, so the new dialog does not depend on
            // this dialog, which is dismissed on the next line.
            dialog.show(requireActivity().supportFragmentManager,"")
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val windowManager = dialog
        if (windowManager != null && activity != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val dialogWindow = dialog!!.window
            val lp = dialogWindow!!.attributes;
            lp.gravity = Gravity.BOTTOM//Bottom Display
            lp.dimAmount = 0f
            lp.width = -1
            lp.height = -1
            dialog!!.window!!.attributes = lp
            // With cancel disabled, the back key and outside touches are ignored.
            dialog?.setCancelable(false)
        }
    }
}
