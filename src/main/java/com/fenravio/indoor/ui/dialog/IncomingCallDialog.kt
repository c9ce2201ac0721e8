/*
 * Shows a full-screen incoming-call dialog that rings, lets the user answer or reject, and closes
 * itself after ten seconds. `newInstance` packs the arguments, `onCreate` reads them back, and
 * `initView` picks one of two paths by `callMethod`. With 0 the call is between two panels through
 * `WebrtcManager`, and the fragment tag is used as the peer's address. With any other value the
 * call goes through `EasyLinphone`, and the tag is used as the recent-call record ID.
 * `onDestroyView` stops the timer and the ringtone however the dialog closes.
 */
package com.fenravio.indoor.ui.dialog

import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.UserBaneNuber
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.mvp.model.WebrtcManager
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.db.RecentCall
import com.fenravio.indoor.util.db.RingtoneData
import com.fenravio.indoor.util.linphone.EasyLinphone

import java.net.InetAddress

import org.greenrobot.eventbus.EventBus

class IncomingCallDialog : BaseDialogFramene() {
    lateinit var answerCall: RelativeLayout
    lateinit var rejectCall: RelativeLayout
    lateinit var name: TextView
    private lateinit var tvTime: TextView
    private lateinit var ivNetwork: ImageView
    var userInfo: String? = null
    /**
     * 0 selects the panel-to-panel path; any other value selects the phone path, where `userInfo`
     * is shown as a plain name and `callNumber` is needed on reject.
     */
    var callMethod: Int =0
    var callNumber: String?=null
    lateinit var userBaneNuber: UserBaneNuber
    var countdowntimer: CountDownTimer? = null
    var selectRingtone:RingtoneData?=null
    private var mediaPlayer: MediaPlayer? = null//播放铃音


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 在此处进行必要的初始化操作
        setStyle(STYLE_NO_TITLE, R.style.Theme_Indoor_Black)
        // Without arguments the fields keep their defaults, so `callMethod` stays 0 and the panel
        // path is taken.
        arguments?.let {
            // 在此处处理传递的参数
            userInfo = it.getString("userInfo")
            callMethod = it.getInt("callMethod")
            callNumber = it.getString("callNumber")
        }
        //选中的铃音
        selectRingtone = AppDataBaseModel.getInstance().ringtoneDao.getSelectRintone(true)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && activity != null) {
            //加上透明背景drawable
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            //设置dialgo位于屏幕下方以及宽高
            val lp = dialog.window!!.attributes
            //设置弹框显示位置
            lp.gravity = Gravity.BOTTOM
            // 背景不变暗
            lp.dimAmount = 0.0f
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Both dimensions are MATCH_PARENT, so the bottom gravity does not shrink the window;
            // with the transparent background and zero dim, the screen beneath shows through any
            // transparent parts of the layout.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = lp
            // Back and outside touches are ignored, so only answer, reject or the timer close the
            // dialog.
            dialog.setCancelable(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_incoming_call
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        answerCall = view?.findViewById<RelativeLayout>(R.id.relative_answer)!!
        rejectCall = view?.findViewById<RelativeLayout>(R.id.relative_reject)!!
        name = view.findViewById(R.id.name)
        tvTime= view.findViewById(R.id.tv_time)
        ivNetwork = view.findViewById(R.id.iv_network)
        if (callMethod == 0){

            if (selectRingtone!=null){
                //铃音
                mediaPlayer = MediaPlayer()
                mediaPlayer?.setDataSource(selectRingtone!!.pathname)
                // A player built from a file path must be prepared before `start`;
                // `MediaPlayer.create` in the other branch returns an already prepared player.
                mediaPlayer?.prepare()
            }else{
                //铃音
                mediaPlayer = MediaPlayer.create(context, R.raw.yuying_voice)
            }

            mediaPlayer?.start()
            // Looping keeps the ringtone going until the player is released in `onDestroyView`.
            mediaPlayer?.isLooping = true
            //俩台面板通话
            userBaneNuber = JsonHelper.newfromJson(userInfo.toString(), UserBaneNuber::class.java) as UserBaneNuber
            WebrtcManager.getInstance(context).setisCallOut(false, tag)
            name.text = userBaneNuber.userBane.accountName.toString()
            Log.e("CalliDialoginitView", userBaneNuber.toString())
        }else{
            name.text = userInfo.toString()
        }
        // Posts event 7081 carrying `callMethod` so the receiver knows which path to answer on;
        // dismissing then stops the ringtone via `onDestroyView`.
        answerCall.setOnClickListener {
            EventBus.getDefault().post(MyUserEvent(7081,callMethod,""))
            dismiss()
        }
        rejectCall.setOnClickListener {
            Log.e("CalliDialoginitView","---->挂断")
            if (callMethod == 0){
                //俩台面板间通话
                WebrtcManager.getInstance(context)?.doHungup(false)//挂断
                WebrtcManager.getInstance(context).setisCallOut(true, tag)
                // The fragment tag is resolved as the peer host, and message 203 is sent to it
                // after the local hang-up.
                Constane.sendMessageAsync(Constane.getMessChat(203,"content")!!, InetAddress.getByName(tag.toString()))
            }else{
                //电话通话
                EasyLinphone.hangUp()//取消拨号
                // 更新数据库
                val recentdao = AppDataBaseModel.getInstance().recentdao
                val call =
                    RecentCall(userInfo.toString(), callNumber!!, 1, Constane.getDate(), Constane.getDate(), 1, 0)
                // The tag must hold a numeric string, or `toLong` throws; `update` then overwrites
                // the record with that ID using the new field values.
                call.recentID = tag!!.toLong()
                recentdao.update(call)//更新呼叫记录数据
            }
            dismiss()
        }
        //计时器  10秒没有反应关闭
        countdowntimer =
            object : CountDownTimer((10).toLong() * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                // On timeout, event 7085 is posted and the dialog closes, just as if it had been
                // dismissed by hand.
                override fun onFinish() {
                    EventBus.getDefault()
                        .post(MyUserEvent(7085, "" , ""))
                    dismiss()
                }
            }.start()
        //监听返回的时间
        mainmodel?.dialogDateTime?.observe(this, Observer {
            tvTime.text = it
        })
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * 监听当前网络变化
     * @param data 1.有线 2.无线 3.无网络
     */
    override fun changeNetworkStatus(data: Int) {
        // Visibility is restored first, so an earlier 3 does not keep the icon hidden; unknown
        // values leave the previous image visible.
        ivNetwork.visibility= View.VISIBLE
        when(data){
            1->ivNetwork.setImageResource(R.drawable.ic_lan)
            2->ivNetwork.setImageResource(R.drawable.ic_wifi)
            3->ivNetwork.visibility= View.INVISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every dismissal path, so action 3 is restored whether the call was answered,
        // rejected or timed out.
        IntentJumpUtils.setReceiverRedirectAction(3)//恢复搜索等跳转action
        countdowntimer?.cancel()
        mediaPlayer?.release()
    }


    companion object {
        /**
         * The caller must still give the dialog a tag when showing it, since the reject handler
         * reads the tag.
         */
        fun newInstance(userInfo: String, callMethod: Int,callNumber:String): IncomingCallDialog {
            val dialog = IncomingCallDialog()
            val args = Bundle()
            // 在此处添加传递的参数
            args.putString("userInfo", userInfo)
            args.putInt("callMethod", callMethod)
            args.putString("callNumber", callNumber)
            dialog.arguments = args
            return dialog
        }
    }
}
