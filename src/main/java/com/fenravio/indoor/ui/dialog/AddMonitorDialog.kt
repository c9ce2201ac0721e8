/*
 * Shows a dialog that collects a monitor's name, IP address, login name, password and port and
 * passes them to its parent fragment. initView binds the views and takes the parent as a
 * RegisterInfo. Confirm closes the dialog and calls info only when all five fields are non-empty;
 * otherwise it reveals the invalid-input message.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene

class AddMonitorDialog: BaseDialogFramene() {
    private val layoutId:Int = R.layout.dialog_add_monitor
    private lateinit var editName: EditText
    private lateinit var editIp: EditText
    private lateinit var editLoginName: EditText
    private lateinit var editPassword: EditText
    private lateinit var editPort: EditText


    private lateinit var tvName: TextView
    private lateinit var ipAddress: TextView
    private lateinit var confirm: TextView
    private lateinit var cancel: TextView
    private lateinit var inputValid: TextView
    private lateinit var registerInfo: RegisterInfo

    companion object {
        @JvmStatic
        fun newInstance(): AddMonitorDialog {
            return AddMonitorDialog()
        }
    }
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // A null view throws here, after which view is smart-cast to non-null, so the later
        // lookups need no safe calls.
        editName = view?.findViewById(R.id.edt_name)?:throw NullPointerException()
        editIp = view.findViewById(R.id.edt_ip_address)
        editLoginName = view.findViewById(R.id.edt_login_name)
        editPassword = view.findViewById(R.id.edt_password)
        editPort = view.findViewById(R.id.edt_port)
        tvName = view.findViewById(R.id.tv_name)
        ipAddress = view.findViewById(R.id.tv_ip)
        confirm = view.findViewById(R.id.confirm)
        cancel = view.findViewById(R.id.cancel)
        inputValid = view.findViewById(R.id.invalid_input)
        // The hosting fragment receives the entered monitor data
        registerInfo = parentFragment as RegisterInfo
        confirm.setOnClickListener{
            val ipAddress = editIp.text.toString()
            val name = editName.text.toString()
            val loginName = editLoginName.text.toString()
            val password = editPassword.text.toString()
            val port = editPort.text.toString()
            // Only emptiness is checked, so a port of " " or "abc" passes unchanged as text.
            if (name.isNotEmpty() && ipAddress.isNotEmpty() && loginName.isNotEmpty() && password.isNotEmpty() && port.isNotEmpty()){
                // The dialog is dismissed before the callback runs, so the parent gets the values
                // after the dialog is gone.
                dismiss()
                registerInfo.info(ipAddress, name, loginName, password, port)
            }else{
                inputValid.visibility = View.VISIBLE
            }
        }
        cancel.setOnClickListener{
            dismiss()
        }
    }

    /**
     * The parent fragment must implement this, or the cast in initView fails; url receives the IP
     * address text.
     */
    interface RegisterInfo{
        fun info(url: String, name: String, loginName: String, password: String, port: String)
    }
}
