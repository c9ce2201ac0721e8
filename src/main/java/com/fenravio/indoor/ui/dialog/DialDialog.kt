/*
 * Runs an outgoing intercom call as a full-screen, non-cancelable dialog for one contact passed in
 * through newInstance. A single contact (type 0) is dialed over WebRTC with a looping ringtone and
 * a missed-call countdown, or over SIP by one of two SIP names. A group (type 1) is dialed member
 * by member in a coroutine, and each WebRTC member rings for callInterval seconds. When the
 * countdown ends unanswered, the handler hangs up and offers the follow-up chosen by the receiver
 * redirect action: front desk, voice message, call again, or closing. stop() is the shared
 * teardown of ringtone and WebRTC call, and onDestroyView cancels the timer and coroutine.
 */
package com.fenravio.indoor.ui.dialog

import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.mvp.model.WebrtcManager
import com.fenravio.indoor.util.AudioRecordUtil
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.linphone.EasyLinphone
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 呼叫对话框
 */
class DialDialog : BaseDialogFramene() {

    lateinit var tvCallAction: TextView
    lateinit var voiceTime: Chronometer
    private lateinit var ivNetwork: ImageView
    lateinit var tvDialing: TextView
    lateinit var ivCallAction: ImageView
    lateinit var linearAction: LinearLayout
    private lateinit var ivCallEnd: ImageView
    private lateinit var tvCallEnd: TextView
    private lateinit var frameBg: FrameLayout
    lateinit var linearCallEnd: LinearLayout
    lateinit var user_name_tv: TextView
    private lateinit var tvTime: TextView

    /**
     * Missed-call timer, started only for single contacts and cancelled in onDestroyView.
     */
    var countdowntimer: CountDownTimer? = null
    /**
     * Gates the handler's no-answer branch: set true when a WebRTC call starts and false in
     * onDestroyView, so a timeout message that arrives after the view is gone does nothing.
     */
    var isCalling: Boolean = true
    var contact: ContactsData? = null
    /**
     * Holds either the looping ringtone or the one-shot no-answer prompt; stop() and the
     * voice-message click stop it, release it and set it to null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Position in memberList of the member the group loop is dialing.
     */
    private var index = 0
    private var contactList: List<ContactsData> = ArrayList()
    /**
     * Group members resolved in initView from groupInfo, kept in the listed order.
     */
    private var memberList: MutableList<ContactsData> = ArrayList()

    /**
     * Runs the group-dialing loop; it is cancelled in onDestroyView, so the pending delay ends and
     * no further members are dialed.
     */
    private val mCoroutineScope = MainScope()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Indoor_Black)
        // Read before initView, which matches group member IDs against this list (the database
        // allows reads on the main thread).
        contactList = AppDataBaseModel.getInstance().contactsdatadao.getAllContactsCall()

        arguments?.apply {
            // The cast throws if "contact" is missing, so the dialog must be built with
            // newInstance.
            contact = getSerializable("contact") as ContactsData
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the window transparent, undimmed and full-screen, and turns off cancel so only the
        // dialog's own buttons close it.
        dialog?.apply {
            if (activity != null) {
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
                val lp = window!!.attributes
                // 设置窗口大小
                lp.gravity = Gravity.BOTTOM
                lp.dimAmount = 0f;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                window!!.attributes = lp
                setCancelable(false)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_dial
    }


    override fun initView(view: View?, savedInstanceState: Bundle?) { val mView = view!!
        user_name_tv = mView.findViewById(R.id.name)
        linearCallEnd = mView.findViewById(R.id.linear_call_end)
        tvDialing = mView.findViewById(R.id.dialing)
        ivCallAction = mView.findViewById(R.id.iv_call_action)
        tvCallAction = mView.findViewById(R.id.tv_call_action)
        linearAction = mView.findViewById(R.id.linear_action)
        voiceTime = mView.findViewById(R.id.voice_message)
        tvTime = mView.findViewById(R.id.tv_time)
        ivNetwork = mView.findViewById(R.id.iv_network)
        frameBg = mView.findViewById(R.id.frame_end_bg)
        tvCallEnd = mView.findViewById(R.id.tv_call_end)
        ivCallEnd = mView.findViewById(R.id.iv_call_end)


        // The dialog is the lifecycle owner, so the clock text stops updating once it is
        // destroyed.
        mainmodel?.apply {
            //监听时间显示
            dialogDateTime?.observe(this@DialDialog, Observer { time: String ->

                tvTime.text = time

            })
        }

        var type = contact?.type

        //如果呼叫的是分组，找出分组的全部成员
        //            type值为1是分组
        if (type != null && type == 1) {
            // groupInfo holds comma-separated contact IDs; the !! throws if it is null, and toInt
            // throws on any piece that is not an integer. Example: "3,5" with contacts 3 and 5 in
            // contactList gives memberList [3, 5]; an ID not found adds nothing, and an ID listed
            // twice is dialed twice.
            val groups = contact?.groupInfo!!.split(",")

            if (groups.isNotEmpty()) {
                for (member in groups) {
                    val id = member.toInt()
                    contactList.forEach {
                        if (it.contactsID == id) {
                            memberList.add(it)
                        }
                    }
                }
            }
        }


        //结束对讲
        linearCallEnd.setOnClickListener {

            Log.e("AdminDialog", "---->" + contact?.contactsIpAdress)
            //点击事件
            if (contact?.type == 0) {

                if (contact?.callMethod == 0) {
                    // Message type 3 goes to the callee's IP, the same message the handler sends
                    // on timeout.
                    val data =
                        Constane.getMessChat(
                            3,
                            contact?.type.toString()
                        )!!
                    val toAddress = InetAddress.getByName(contact?.contactsIpAdress)!!
                    Constane.sendMessageAsync(data, toAddress)

                    // Action 1 means a voice message may be recording: recording stops, and it is
                    // uploaded unless the chronometer still reads "00:00", that is, less than a
                    // second was recorded.
                    if (IntentJumpUtils.getReceiverRedirectAction() == 1) {
                        AudioRecordUtil.getInstance().stopAudioRecord()
                        voiceTime.stop()
                        val duration = voiceTime.text.toString()

                        if (duration != "00:00") {

                            GlobalScope.launch(Dispatchers.Main) {
                                val mDestination = contact?.contactsIpAdress
                                //上传录音
                                Constane.uploadVoiceFile(mDestination, duration)
                            }
                        }

                    }
                    // Sets the shared redirect action to 3, the value for which the timeout
                    // handler only dismisses.
                    IntentJumpUtils.setReceiverRedirectAction(3)
                    stop()
                } else {
                    //sip协议
                    EasyLinphone.hangUp()
                }
            } else if (contact?.type == 1) {
                IntentJumpUtils.setReceiverRedirectAction(3)
                stop()
            }
            dismiss()
        }


        //无人接听后的操作：呼叫前台、语音留言、重呼
        linearAction.setOnClickListener {

            // Actions 0 and 2 both post event 7082 with the contact and close the dialog. Action 1
            // turns the dialog into a voice-message recorder, which the end button later stops and
            // uploads.
            when (IntentJumpUtils.getReceiverRedirectAction()) {
                //                前台
                0 -> {
                    EventBus.getDefault().post(
                        MyUserEvent(
                            7082,
                            contact!!,
                            ""
                        )
                    )
                    dismiss()
                }
                1 -> {
                    // The no-answer prompt is stopped and released before recording starts.
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                    mediaPlayer = null
                    tvDialing.text = getString(R.string.voice_message_to)
                    linearAction.visibility = View.GONE
                    voiceTime.visibility = View.VISIBLE
                    // Resetting the base makes the shown time count from zero; its text is read
                    // later as the upload duration.
                    voiceTime.base = SystemClock.elapsedRealtime()
                    voiceTime.start()
                    AudioRecordUtil.getInstance().startAudioRecord()
                }

                2 -> {
                    EventBus.getDefault().post(
                        MyUserEvent(
                            7082,
                            contact!!,
                            ""
                        )
                    )
                    dismiss()
                }
            }


        }



        //呼叫
        if (contact?.type == 0) {
            if (contact?.callMethod == 0) {
                //内网模式
                WebrtcManager.getInstance(context).doCall(
                    contact?.contactsIpAdress,//对方Ip地址
                    10001
                )

                // Loops until stop(), the voice-message click or onDestroyView.
                mediaPlayer = MediaPlayer.create(context, R.raw.video_voice)
                mediaPlayer?.start()
                mediaPlayer?.isLooping = true

                isCalling = true

                // setisCallOut(false, ip) here and setisCallOut(true, ip) in stop() bracket the
                // outgoing WebRTC call.
                WebrtcManager.getInstance(context)
                    .setisCallOut(false, contact?.contactsIpAdress)

            } else if (contact?.callMethod == 1) {
                EasyLinphone.callTo(contact?.sipName1, false)
            } else if (contact?.callMethod == 2) {
                EasyLinphone.callTo(contact?.sipName2, false)
            }

            user_name_tv.text = contact?.contactsName.toString()

            // Example: getMissedCallTime() of 30 gives a 30000 ms timer ticking each second.
            // onTick does nothing, and only WebRTC calls (callMethod 0) post timeout message 2, so
            // SIP calls get no timeout here.
            countdowntimer =
                object : CountDownTimer(IntentJumpUtils.getMissedCallTime() * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {


                    }

                    override fun onFinish() {
                        if (contact?.callMethod == 0) {
                            handler.sendEmptyMessage(2)
                        }
                    }
                }
            countdowntimer?.start()

        } else if (contact?.type == 1) {

            //呼叫分组，按照设置的时间间隔依次呼叫成员，时间到了还没接通就挂断，去拨打下一个分组成员

            val timeLong = ((contact?.callInterval ?: 0) * 1000).toLong()

            mCoroutineScope.launch(Dispatchers.Main) {

                while (index < memberList.size) {

                    // Members whose callMethod is not 0 are skipped without being dialed.
                    if (memberList[index].callMethod == 0) {
                        user_name_tv.text = memberList[index].contactsName.toString()

                        WebrtcManager.getInstance(context)
                            .doCall(memberList[index].contactsIpAdress, 10001)

                        mediaPlayer = MediaPlayer.create(context, R.raw.video_voice)
                        mediaPlayer?.start()
                        mediaPlayer?.isLooping = true

                        isCalling = true

                        WebrtcManager.getInstance(context)
                            .setisCallOut(false, memberList[index].contactsIpAdress)

                        // delay suspends without blocking the main thread; cancelling
                        // mCoroutineScope throws here and ends the loop before the hang-up lines
                        // run.
                        delay(timeLong)
                        mediaPlayer?.stop()
                        mediaPlayer?.release()
                        mediaPlayer = null

                        WebrtcManager.getInstance(context)
                            .setisCallOut(true, memberList[index].contactsIpAdress)

                        //挂断电话
                        WebrtcManager.getInstance(context).doHungup(true)

                    }
                    index++
                }

                //循环呼叫，无人接听全部挂断
                tvDialing.text = getString(R.string.robin_call_fail)
                user_name_tv.text = contact?.contactsName

                tvCallEnd.text = getString(R.string.Close)

                frameBg.setBackgroundResource(R.drawable.bt_close)
                tvCallEnd.setTextColor(resources.getColor(R.color.setting_txt))
                ivCallEnd.setImageResource(R.drawable.ic_close_white)
            }
        }

    }

    /**
     * 1 shows LAN, 2 shows Wi-Fi and 3 hides the icon; any other value leaves it visible with its
     * previous image.
     */
    override fun changeNetworkStatus(data: Int) {
        ivNetwork.visibility = View.VISIBLE
        when (data) {
            1 -> ivNetwork.setImageResource(R.drawable.ic_lan)
            2 -> ivNetwork.setImageResource(R.drawable.ic_wifi)
            3 -> ivNetwork.visibility = View.INVISIBLE
        }
    }

    /**
     * Receives message 2 from the countdown's onFinish.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val MSG_60_TIME = 2
            when (msg.what) {
                // isCalling is false after onDestroyView, so a late message does nothing.
                MSG_60_TIME -> if (isCalling) {
                    val data =
                        Constane.getMessChat(
                            3,
                            contact?.type.toString()
                        )!!
                    // Uses the dialog's own contact IP, which is the single WebRTC callee.
                    val toAddress = InetAddress.getByName(contact?.contactsIpAdress)!!
                    Constane.sendMessageAsync(data, toAddress)

                    stop()
                    tvDialing.text = getString(R.string.no_response)
                    linearAction.visibility = View.VISIBLE

                    // Shows the follow-up for the configured redirect action; linearAction's click
                    // handler acts on the same value.
                    when (IntentJumpUtils.getReceiverRedirectAction()) {
                        //                        前台
                        0 -> {

                            ivCallAction.setImageResource(R.drawable.ic_front_desk_action)
                            tvCallAction.text = getString(R.string.Call_front_desk)

                        }
                        1 -> {
                            ivCallAction.setImageResource(R.drawable.ic_voice_message_action)
                            tvCallAction.text = getString(R.string.voice_message)

                            //播放媒体文件
                            mediaPlayer = MediaPlayer.create(context, R.raw.voice)
                            mediaPlayer?.start()

                        }
                        //                        重呼
                        2 -> {
                            ivCallAction.setImageResource(R.drawable.ic_phone)
                            tvCallAction.text = getString(R.string.call_again)

                        }

                        3 -> {
                            // Action 3 offers no follow-up and closes at once.
                            dismiss()
                        }
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Restarts whichever player is held when the dialog returns to the foreground; nothing
        // happens when none is held.
        mediaPlayer?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared first, so a timeout message still queued is ignored.
        isCalling = false

        mCoroutineScope.cancel()

        if (countdowntimer != null) {
            countdowntimer?.cancel()
        }

        // Releases a player still held at this point, such as the no-answer prompt.
        mediaPlayer?.release()


    }

    fun stop() {
        // The player is stopped and released here. onDestroyView releases any player created later.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null

        // Marks the outgoing WebRTC call to the contact's IP as ended before hanging up. In group
        // mode this uses the group contact's address, while the loop uses each member's address.
        WebrtcManager.getInstance(context).setisCallOut(true, contact?.contactsIpAdress)
        //挂断电话
        WebrtcManager.getInstance(context).doHungup(true)

    }


    companion object {
        /**
         * Stores the contact under "contact", the key onCreate reads.
         */
        fun newInstance(contactsData: ContactsData): DialDialog {
            val dialDialog = DialDialog()
            val bundle = Bundle()
            bundle.putSerializable("contact", contactsData)
            dialDialog.arguments = bundle
            return dialDialog
        }
    }


}
