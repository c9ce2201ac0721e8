package com.fenravio.indoor.ui.activity

import com.fenravio.indoor.ui.dialog.CallDialog
import kotlin.jvm.internal.Ref

internal class CallConnectedTask(
    private val listener: SipPhoneStateListener,
    private val callNumber: Ref.ObjectRef<String?>
) : Runnable {
    /**
     * Handles the connected state of a SIP call. It turns off the screen saver, marks the activity
     * active and closes any dial dialog. It then opens a new CallDialog for the number, or updates
     * the one already shown.
     */
    override fun run() {
        listener.activity.mainmodel.setIsRunScreenSaver(false)
        listener.activity.isActivity = true

        if (listener.activity.dialDialog != null) {
            listener.activity.dialDialog?.dismiss()
            listener.activity.dialDialog = null
        }
        // An existing dialog, such as one opened by IncomingCallTask, is reused rather than
        // stacked. A null number becomes an empty string.
        if (listener.activity.callDialog == null) {
            listener.activity.callDialog = CallDialog.newInstance(
                listener.activity.callType, 1,
                listener.activity.callname, 0, callNumber.element ?: "", 1
            )
            listener.activity.callDialog?.show(
                listener.activity.supportFragmentManager, ""
            )
        } else {
            listener.activity.callDialog?.updateSipCallState()
        }
    }
}
