package com.fenravio.indoor.ui.widget

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.mvp.model.WebrtcManager
import com.fenravio.indoor.util.db.RecentCall
import com.fenravio.indoor.util.linphone.EasyLinphone

import java.net.InetAddress

import org.linphone.core.LinphoneCall

/**
 * Holds at most one dialog; a new call replaces the reference without dismissing the previous
 * dialog.
 */
@SuppressLint("StaticFieldLeak")
object GlobalIncomingDialog {
    var callDialog:AlertDialog?=null
    @JvmStatic
    fun dismiss() {
        if (callDialog != null) {
            callDialog!!.dismiss()
            callDialog = null
        }
    }
    // type 0: call through WebrtcManager, type 1: call through Linphone
    @JvmStatic
    fun callDialog(context: Context?, linphoneCall: LinphoneCall,type:Int,ip:String?):AlertDialog?{

        var recentCallId:Long=-1L
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_incoming_call_notification, null)
        val tv_name=view.findViewById<TextView>(R.id.tv_name)
        val tv_from=view.findViewById<TextView>(R.id.tv_from)
        val linear_accept=view.findViewById<LinearLayout>(R.id.linear_accept)
        val linear_decline=view.findViewById<LinearLayout>(R.id.linear_decline)
        // Falls back to the SIP user name when the caller sent no display name.
        val userName=linphoneCall.remoteAddress.displayName ?: linphoneCall.remoteAddress.userName
        val userNumber=linphoneCall.remoteAddress.userName
        tv_name.text=userName
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        // Back and outside taps cannot close it, so the call is ended only through accept or
        // decline.
        builder.setCancelable(false)
        callDialog=builder.create()
        if (type==0){
            tv_from.text="via $ip"
            run { WebrtcManager.getInstance(context).setisCallOut(false,ip) }
        }else if (type==1){
            val recent_call = RecentCall(userName, userNumber,1,
                Constane.getDate(),
                Constane.getDate(),0,0)
            // Keeps the inserted row's id so accept or decline can overwrite the same row rather
            // than add a second one.
            recentCallId = AppDataBaseModel.getInstance().recentdao.insert(recent_call)
            tv_from.text="via "+linphoneCall.remoteAddress.asStringUriOnly()
        }
        linear_accept.setOnClickListener {
            if (type==0){
                WebrtcManager.getInstance(context).doAnswer()
            }else if (type==1){
                EasyLinphone.acceptCall()
                updateRecentCall(recentCallId,userName, userNumber)
            }
            callDialog?.dismiss()
        }
        linear_decline.setOnClickListener {
            if (type==0){
                // Hangs up locally, resets the call-out flag for this ip, then sends message 203
                // to the caller's address.
                run { WebrtcManager.getInstance(context).doHungup(false)
                    WebrtcManager.getInstance(context).setisCallOut(true,ip)
                    System.out.println("ip----->" + ip)
                    val messChat = Constane.getMessChat(203, "content")!!
                    Constane.sendMessageAsync(messChat, InetAddress.getByName(ip))}

            }else if (type==1){
                EasyLinphone.hangUp()
                updateRecentCall(recentCallId,userName, userNumber)
            }
            callDialog?.dismiss()
        }
        // A system alert window lets the dialog appear over any screen without an activity; it
        // needs the overlay permission.
        callDialog?.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        callDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        callDialog?.window?.setDimAmount(0.8f)
        var  p= callDialog?.window?.attributes
        p?.gravity= Gravity.NO_GRAVITY
        p?.x=0
        // Moves the dialog 280 pixels up from its default centred position.
        p?.y=-280
        callDialog?.show()
        return callDialog
    }

    /**
     * Replaces every field of the row under recentCallId, so both timestamps are taken again at
     * answer or decline time.
     */
    private fun updateRecentCall(recentCallId: Long,userName: String,userNumber: String){
        val blacklistCall = RecentCall(userName, userNumber,1,
            Constane.getDate(),
            Constane.getDate(),1,0)
        blacklistCall.recentID=recentCallId
        AppDataBaseModel.getInstance().recentdao.update(blacklistCall)

    }
}
