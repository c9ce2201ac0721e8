/*
 * A dialog that collects an IP address and a PIN, then closes itself and opens a LoadingDialog
 * with both values. initView binds the views and wires the two buttons; onStart styles the window
 * as centered, transparent and fully dimmed, and makes it non-cancelable so only these buttons
 * close it.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene

class VerifyFrontDeskDialog : BaseDialogFramene() {
    private val layout = R.layout.dialog_verify_front_desk

    companion object {
        fun newInstance() : VerifyFrontDeskDialog {
            return VerifyFrontDeskDialog()
        }
    }

    override fun getLayoutId(): Int {
        return layout
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        confirm = view!!.findViewById(R.id.confirm)
        tvCancel = view!!.findViewById(R.id.cancel)
        edtIpAddress = view!!.findViewById(R.id.edt_ip)
        edtPin = view!!.findViewById(R.id.edt_pin)

        tvCancel.setOnClickListener {
            dismiss()
        }

        confirm.setOnClickListener {
            // Both fields must be non-empty, or the tap does nothing and the dialog stays open;
            // the text is not checked for format.
            if (edtIpAddress.text.toString().length > 0 &&  edtPin.text.toString().length > 0) {
                dismiss()
                // The IP and PIN are passed as plain strings read at tap time.
                var dialog = LoadingDialog.newInstance(getString(R.string.registing_device),
                    getString(R.string.please_wait) ,getString(R.string.Cancel),1, edtIpAddress.text.toString(), edtPin.text.toString(), null, null)
                // This is shown through the host activity's fragment manager, after this dialog
                // has already been dismissed.
                dialog.show(requireActivity().supportFragmentManager,"")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (null != dialog && activity != null) {
            dialog.window!!.also {
                it.setBackgroundDrawableResource(android.R.color.transparent)
            }

            dialog.window!!.also {
                val lp: WindowManager.LayoutParams = it.attributes
                lp.apply {
                    gravity = Gravity.CENTER
                    // A dim amount of 1.0 fully darkens the screen behind the dialog.
                    dimAmount = 1.0f
                }
                it.attributes = lp
            }
            // With cancel disabled, the dialog cannot be closed with the back key.
            dialog!!.setCancelable(false)
        }
    }

    /**
     * These are assigned in initView, and reading them before that throws.
     */
    lateinit var confirm : TextView
    lateinit var tvCancel : TextView
    lateinit var edtIpAddress : EditText
    lateinit var edtPin : EditText
}
