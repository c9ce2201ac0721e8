package com.fenravio.indoor.ui.activity

import com.fenravio.indoor.R
import com.fenravio.indoor.ui.dialog.CallDialog
import kotlin.jvm.internal.Ref

internal class IncomingCallTask(
    private val listener: SipPhoneStateListener,
    private val callNumber: Ref.ObjectRef<String?>
) : Runnable {
    /**
     * Prepares the screen for an incoming SIP call. It dismisses the monitor and customfulls
     * dialogs, clears the raley and volume flags and stops the screen saver. It then shows a
     * CallDialog labelled with the call_from string, tagged with recentCallId.
     */
    override fun run() {
        if (listener.activity.monitorDialog != null) {
            listener.activity.monitorDialog?.dismiss()
        }
        listener.activity.run {
            raley = false
            volume = false
        }
        listener.activity.mainmodel.setIsRunScreenSaver(false)
        // An IllegalStateException from dismissing customfulls is swallowed, so the call dialog
        // below still opens.
        try {
            if (listener.activity.customfulls != null) {
                listener.activity.customfulls?.dismiss()
            }
        } catch (e: IllegalStateException) {
        }
        listener.activity.callType = listener.activity.getString(R.string.call_from)
        try {

            // callDialog is assigned unconditionally, replacing any earlier reference. Any
            // exception from creating or showing it is caught and dropped.
            listener.activity.callDialog = CallDialog.newInstance(
                listener.activity.callType, 1,
                listener.activity.callname, 0, callNumber.element ?: "", 0
            )
            listener.activity.callDialog?.show(
                listener.activity.supportFragmentManager,
                listener.activity.recentCallId.toString()
            )
        } catch (e: Exception) {
        }
    }
}
