package com.fenravio.indoor.ui.activity

import com.fenravio.indoor.ui.widget.GlobalIncomingDialog

internal class CallEndTask(
    private val listener: SipPhoneStateListener
) : Runnable {
    /**
     * Tears down call UI when a call ends. It closes and clears both dialogs and the global
     * incoming dialog, resets callType, calls setNumber, re-enables the screen saver and reloads
     * the call and voice lists.
     */
    override fun run() {
        if (listener.activity.dialDialog != null) {
            listener.activity.dialDialog?.dismiss()
            listener.activity.dialDialog = null
        }
        // Nulling callDialog makes CallConnectedTask build a fresh dialog on the next call instead
        // of updating this one.
        if (listener.activity.callDialog != null) {
            listener.activity.callDialog?.dismiss()
            listener.activity.callDialog = null
        }
        listener.activity.callType = ""
        GlobalIncomingDialog.dismiss()
        listener.activity.mainmodel.setNumber()
        listener.activity.mainmodel.setIsRunScreenSaver(true)
        listener.activity.refreshCallAndVoiceData()
    }
}
