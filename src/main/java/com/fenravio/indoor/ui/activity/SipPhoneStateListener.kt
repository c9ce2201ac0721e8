/*
 * Handles SIP call events for the main activity. Each incoming call is saved to the recent-call
 * table, and UI work is handed to tasks run on the UI thread. The inserted record's id is kept in
 * the activity until the call connects, when it is reset to -1. callReleased uses a still-set id
 * to spot an unanswered call. callNumber is a shared mutable reference, so the UI tasks see the
 * caller number set here.
 */
package com.fenravio.indoor.ui.activity

import com.fenravio.indoor.R
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.util.db.RecentCall
import com.fenravio.indoor.util.linphone.EasyLinphone
import com.fenravio.indoor.util.linphone.PhoneCallback
import kotlin.jvm.internal.Ref
import org.linphone.core.LinphoneCall

class SipPhoneStateListener constructor(private val mainActivity: NewMainActivity, private val callNumber : Ref.ObjectRef<String?>) : PhoneCallback() {
    internal val activity: NewMainActivity get() = mainActivity
    override fun incomingCall(linphoneCall: LinphoneCall?) {
        super.incomingCall(linphoneCall)
        println("==============call incomingCall=============")
        // Uses the display name, or the user name when the display name is null or blank;
        // appending "" makes the result a non-null String.
        mainActivity.callname = if(linphoneCall?.remoteAddress?.displayName.isNullOrBlank()){linphoneCall?.remoteAddress?.userName +""}else{linphoneCall?.remoteAddress?.displayName +""}
        callNumber.element = linphoneCall?.remoteAddress?.userName +""
        // The returned row id lets callConnected update this same record and callReleased test
        // whether it was answered.
        mainActivity.recentCallId = AppDataBaseModel.getInstance().recentdao.
                insert(RecentCall(mainActivity.callname, callNumber.element,  1, Constane.getDate(), Constane.getDate(), 0, 0))
        EasyLinphone.toggleSpeaker(true)
        mainActivity.runOnUiThread(IncomingCallTask(this, callNumber))}

    override fun outgoingInit() {
        super.outgoingInit()
        println("==============call outgoing=============")
        mainActivity.callType = mainActivity.getString(R.string.call_to)
    }

    override fun callConnected() {
        super.callConnected()
        println("==============call connected=============")
        // Overwrite the record inserted on the incoming call, marking it as answered
        AppDataBaseModel.getInstance().recentdao.
                update(RecentCall(mainActivity.callname, callNumber.element, 1, Constane.getDate(), Constane.getDate(), 1, 0).
                apply {
                    recentID = mainActivity.recentCallId
                })
        mainActivity.recentCallId = -1
        // The speaker stays on only when video is enabled.
        EasyLinphone.toggleSpeaker(EasyLinphone.getVideoEnabled())
        EasyLinphone.toggleMicro(false)
        mainActivity.runOnUiThread(CallConnectedTask(this, callNumber))        }

    override fun callEnd() {
        super.callEnd()
        println("==============call end=============")
        // Only the UI task runs here; the record bookkeeping is done in callReleased.
        mainActivity.runOnUiThread(CallEndTask(this))
}

    override fun callReleased() {
        super.callReleased()
        println("==============call release=============")
        // A record still pending here means the call was never answered
        if(mainActivity.recentCallId!=-1L){
            Constane.lightStripForCallState(mainActivity.resources.getColor(R.color.yellow),true, 20)
        }
        // Reset so the next call's release check starts clean.
        mainActivity.recentCallId = -1
    }

    override fun error() {
        super.error()
        if(mainActivity.dialDialog!=null){
            mainActivity.dialDialog?.dismiss()
            // Clearing the reference keeps later null checks from acting on a dismissed dialog.
            mainActivity.dialDialog = null;
        }

    }

}
