/*
 * Shows a full-screen, non-cancelable call screen for either a WebRTC call (WebrtcManager) or a
 * SIP call (EasyLinphone), chosen by callMethod from the fragment arguments. newInstance packs the
 * arguments into a Bundle, and initView unpacks them, binds the views, attaches the video surfaces
 * and wires every button. An incoming WebRTC call (callState 0) plays a looping ringtone, while
 * callState 1 attaches the companion media stream at once. The companion `media` field and the
 * fragment tag carry state between calls: the tag is resolved as the peer host for WebRTC messages
 * and parsed as the recent-call id for SIP. setMediaStream and updateSipCallState touch lateinit
 * views, so they need initView to have run first.
 */
package com.fenravio.indoor.ui.dialog

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.mvp.model.WebrtcManager
import com.fenravio.indoor.ui.widget.VerticalSeekBar
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.db.RecentCall
import com.fenravio.indoor.util.db.RingtoneData
import com.fenravio.indoor.util.linphone.EasyLinphone

import java.net.InetAddress

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.webrtc.MediaStream
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

class CallDialog : BaseDialogFramene() {
    lateinit var videoPreview: SurfaceView
    lateinit var videoRendering: SurfaceView
    /**
     * Every click handler branches on this value, which initView copies from the arguments; the
     * default 0 takes the WebRTC path.
     */
    var callMethod = 0
    /**
     * With 0 the incoming panel stays up and a WebRTC call rings; with 1 the panel is hidden and
     * the stored stream is attached; any other value does neither.
     */
    var callState = 0
    lateinit var localSurfaceView: SurfaceViewRenderer
    lateinit var lineEndCall: LinearLayout
    lateinit var lineMic: LinearLayout
    lateinit var linearKeypad: LinearLayout
    lateinit var linearVolume: LinearLayout


    lateinit var linearDoor: LinearLayout
    lateinit var linearVideo: LinearLayout
    lateinit var ivVideo: ImageView
    lateinit var ivMic: ImageView
    var isMute = false
    var isVideo = false
    lateinit var volumeAdd: FrameLayout
    lateinit var volumeReduce: FrameLayout
    lateinit var volumeSeekBar: VerticalSeekBar
    lateinit var audiomanage: AudioManager
    /**
     * maxVolume and currentVolume are read once in onCreate from the voice-call stream, and the
     * add and reduce buttons keep currentVolume within 0..maxVolume.
     */
    var maxVolume = 0
    var currentVolume =0
    lateinit var volumeBar: LinearLayout
    var isVolume = false
    /**
     * Created only for an incoming WebRTC call, and released when the call is answered or in
     * onDestroyView.
     */
    private var mediaPlayer: MediaPlayer? = null
    lateinit var callTime: Chronometer
    lateinit var userName: TextView
    lateinit var tvCallTypeTxt: TextView
    var callType: String = ""
    lateinit var relativeIncoming: RelativeLayout
    lateinit var answerCall: RelativeLayout
    lateinit var rejectCall: RelativeLayout
    var callerType = 0
    lateinit var name: TextView
    var callName: String = ""
    var callNumber: String = ""

    private lateinit var tvTime: TextView
    private lateinit var ivNetwork: ImageView

    /**
     * Loaded in onCreate; when it is null, or its file cannot be prepared, the bundled raw tone
     * plays instead.
     */
    var selectRingtone: RingtoneData? = null
    companion object{
        /**
         * Kept in the companion so it outlives a single dialog instance; reading it before
         * setMediaStream throws, which the callState 1 branch of initView catches.
         */
        lateinit var media: MediaStream
        /**
         * The Bundle keys must match the ones initView reads, or the fields keep their defaults of
         * 0 and "".
         */
        fun newInstance(type: String,
                        callMethod: Int,
                        callName:String,
                        callerType: Int,
                        callNumber: String,
                        callState: Int,
        ): CallDialog{
            val callDialog = CallDialog()
            val bundle =  Bundle()
            bundle.putString("callType", type)
            bundle.putInt("callMethod", callMethod)//1 sip   0 webrtc
            bundle.putString("callName",callName)
            bundle.putInt("callerType", callerType)
            bundle.putString("callNumber", callNumber)
            bundle.putInt("callState", callState)
            callDialog.arguments = bundle
            return callDialog
        }
    }
    /**
     * Stores the stream for later dialogs, then clears the renderer and gives it a fully
     * transparent background (ARGB 00000000) before sinking the first video track into it. The
     * incoming panel is hidden even when the stream has no video.
     */
    fun setMediaStream(mediaStream: MediaStream) {
        media = mediaStream
        val lst = mediaStream.videoTracks
        if (null != lst && lst.size > 0) {
            this.localSurfaceView.clearImage()
            this.localSurfaceView.setBackgroundColor(Color.parseColor("#00000000"))
            val local_track: VideoTrack = lst[0]
            local_track.addSink(this.localSurfaceView)
        }
        this.relativeIncoming.visibility = View.GONE
    }
    /**
     * SIP counterpart of setMediaStream: there is no stream to attach, so only the answer and
     * reject panel is removed.
     */
    fun updateSipCallState() {
        this.relativeIncoming.visibility = View.GONE
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dialog样式设置
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Indoor_Black)

        // requireContext throws if the fragment is not attached, so this runs only after
        // attachment.
        audiomanage = requireContext()
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // 获取最大音量
        maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
        // 获取当前音量
        currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        // The query runs on whichever thread calls onCreate, and a null result is handled in
        // initView.
        selectRingtone = AppDataBaseModel.getInstance().ringtoneDao.getSelectRintone(true)

    }
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Both the dialog and the activity must exist before the window can be restyled.
        if (dialog != null && activity != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val dialogLp = dialog.window!!.attributes

            // 设置位置，并在底部
            dialogLp.gravity = Gravity.BOTTOM
            // 移除遮罩
            dialogLp.dimAmount = 0.0f
            // 设置宽高为全屏
            dialogLp.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialogLp.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = dialogLp
            // 设置dialog不可取消
            dialog.setCancelable(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_call
    }

    /**
     * EventBus registration comes first so events that arrive during setup reach getMyEvent;
     * onDestroyView undoes it.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // A missing string argument becomes the text "null", because toString on a null String?
        // returns "null".
        if(arguments!=null){
            callMethod = requireArguments().getInt("callMethod")
            callName = requireArguments().getString("callName").toString()
            callType = requireArguments().getString("callType").toString()
            callerType = requireArguments().getInt("callerType")
            callNumber = requireArguments().getString("callNumber").toString()
            callState = requireArguments().getInt("callState")
        }
        // The !! throws on a null view, and after it the compiler treats view as non-null for the
        // later lookups.
        lineEndCall = view?.findViewById(R.id.linear_end_call)!!
        localSurfaceView = view.findViewById(R.id.LocalSurfaceView)
        videoRendering = view.findViewById(R.id.video_rendering)
        videoPreview = view.findViewById(R.id.video_preview)
        lineMic = view.findViewById(R.id.linear_mic)
        linearKeypad = view.findViewById(R.id.linear_keypad)
        linearVolume = view.findViewById(R.id.linear_volume)
        linearDoor = view.findViewById(R.id.linear_door)
        linearVideo = view.findViewById(R.id.linear_video)
        ivVideo = view.findViewById(R.id.iv_video)
        ivMic = view.findViewById(R.id.iv_mic)
        volumeAdd = view.findViewById(R.id.frame_volume_add)
        volumeReduce = view.findViewById(R.id.frame_volume_reduce)
        volumeSeekBar = view.findViewById(R.id.brightness_iv)
        volumeBar = view.findViewById(R.id.vertical_rv)
        callTime = view.findViewById(R.id.user_meags)
        userName = view.findViewById(R.id.user_name)
        tvCallTypeTxt = view.findViewById(R.id.tv_call_type)
        relativeIncoming = view.findViewById(R.id.relative_incoming)
        answerCall = view.findViewById(R.id.relative_answer)
        rejectCall = view.findViewById(R.id.relative_reject)
        name = view.findViewById(R.id.name)
        tvTime = view.findViewById(R.id.tv_time)
        ivNetwork = view.findViewById(R.id.iv_network)

        // SIP video windows are handed over only when video is enabled, as one-element arrays for
        // remote rendering and local preview.
        if (callMethod == 1) {
            if (EasyLinphone.getVideoEnabled()) {
                EasyLinphone.setAndroidVideoWindow(arrayOf(videoRendering),
                    arrayOf(videoPreview))
            }
        }else{
            val message: WebrtcManager = WebrtcManager.getInstance(requireActivity())
            message.setGlSurfaceView(localSurfaceView)

        }




        if (callState == 0) {
            if (callMethod == 0) {

                // A custom ringtone path is tried first; on any failure its player is released and
                // replaced by the bundled tone.
                if(selectRingtone!=null){
                    mediaPlayer = MediaPlayer()
                    try {
                        mediaPlayer!!.setDataSource(selectRingtone!!.pathname)
                        mediaPlayer?.prepare()
                    } catch (e: Exception) {
                        mediaPlayer?.release()
                        mediaPlayer = MediaPlayer.create(context, R.raw.yuying_voice)
                    }
                }else{
                    mediaPlayer = MediaPlayer.create(context, R.raw.yuying_voice)
                }
                mediaPlayer?.start()
                // Looping keeps the tone going until the answer handler or onDestroyView stops it.
                mediaPlayer?.isLooping = true
                // Records the call as not outgoing under this dialog's tag; the reject handler
                // later flips this to true.
                WebrtcManager.getInstance(context)
                    .setisCallOut(false, getTag())
            }
            name.text = callName
        } else if (callState == 1) {
            relativeIncoming.visibility = View.GONE
            // When media was never set, the access throws UninitializedPropertyAccessException,
            // which is swallowed so the view stays without video.
            try {
                val lst = media.videoTracks
                if (null != lst && lst.size > 0) {
                    localSurfaceView.clearImage()
                    localSurfaceView.setBackgroundColor(Color.parseColor("#00000000"))
                    val local_track = lst[0]
                    local_track.addSink(localSurfaceView)
                }
            } catch (e: Exception) {
            }
        }

        // The incoming panel is not hidden here; setMediaStream or updateSipCallState do that once
        // the call connects.
        answerCall.setOnClickListener(View.OnClickListener {
            if (callMethod == 0) {
                val message: WebrtcManager = WebrtcManager.getInstance(requireActivity())
                message.doAnswer()
                if (mediaPlayer != null) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                    mediaPlayer = null
                }
            } else {
                EasyLinphone.acceptCall()
            }
        })
        // The WebRTC path hangs up, marks the call as outgoing and sends message code 203 to the
        // host named by the tag. The SIP path hangs up and rewrites the matching recent-call row.
        // Both paths then close the dialog.
        rejectCall.setOnClickListener(View.OnClickListener {
            if (callMethod == 0) {
                IntentJumpUtils.setReceiverRedirectAction(3)
                val message: WebrtcManager? = WebrtcManager
                    .getInstance(context)
                if (message != null) {
                    message.doHungup(false)
                }
                WebrtcManager.getInstance(context)
                    .setisCallOut(true, getTag())
                Constane.sendMessageAsync(
                    Constane.getMessChat(
                        203,
                        "content"
                    )!!,
                    InetAddress.getByName(getTag().toString())
                )
            } else {
                EasyLinphone.hangUp()
                val recentCall = RecentCall(
                    callName,
                    callNumber,
                    1,
                    Constane.getDate(),
                    Constane.getDate(),
                    1,
                    0
                )
                // The tag must be a numeric string; a null tag or non-numeric text throws here,
                // before the update and dismiss run.
                recentCall.recentID = getTag()!!.toLong()
                AppDataBaseModel.getInstance().recentdao.update(recentCall)
            }
            dismiss()
        })

        // The seek bar spans 0..maxVolume, so its progress maps one-to-one onto stream volume
        // steps.
        volumeSeekBar.max = maxVolume
        volumeSeekBar.progress = currentVolume
        userName.text = callName
        tvCallTypeTxt.text = callType
        // The timer counts from when the view is built, not from when the call is answered.
        callTime.base = SystemClock.elapsedRealtime()
        callTime.start()
        if (callerType == 1) {
            linearDoor.visibility = View.VISIBLE //callerType为1时显示开门按钮
        } else {
            linearDoor.visibility = View.GONE
        }

        // Unlike reject, this marks the call as outgoing with an empty tag and sends no message to
        // the peer.
        lineEndCall.setOnClickListener(View.OnClickListener{
            IntentJumpUtils.setReceiverRedirectAction(3)
            if (callMethod == 0) {
                WebrtcManager.getInstance(requireActivity())
                    .setisCallOut(true, "")
                WebrtcManager.getInstance(requireActivity()).doHungup(
                    false
                )
            } else {
                EasyLinphone.hangUp()
            }
            dismiss()
        })
        // The two engines take opposite flags: the first tap sets isMute true, which calls
        // doEnabled(false) for WebRTC but toggleMicro(true) for SIP.
        lineMic.setOnClickListener(View.OnClickListener{
            isMute = !isMute
            if (callMethod == 0) {
                WebrtcManager.getInstance(requireContext()).doEnabled(!isMute)
            } else {
                EasyLinphone.toggleMicro(isMute)
            }
            if (isMute) {
                ivMic.setImageResource(R.drawable.ic_mic_off)
            } else {
                ivMic.setImageResource(R.drawable.ic_mic)
            }
        })
        // Opened in the child fragment manager, so it belongs to this dialog and goes away with
        // it.
        linearKeypad.setOnClickListener(View.OnClickListener {
            val dialogKeyboard = KeypadDialog.newInstance(1)
            dialogKeyboard.show(childFragmentManager,"")
        })
        linearVolume.setOnClickListener(View.OnClickListener{
            isVolume = !isVolume
            if (isVolume) {
                volumeBar.visibility = View.VISIBLE
            } else {
                volumeBar.visibility = View.GONE
            }

        })
        // Only a WebRTC call (callMethod 0) reaches WebrtcManager and the peer; a SIP call's tag is
        // no address. isVideo starts false, so the first tap enables video.
        linearVideo.setOnClickListener(View.OnClickListener {
            isVideo = !isVideo
            if (callMethod == 0) WebrtcManager.getInstance(context).setVideoEnable(isVideo)
            if (isVideo) {
                ivVideo.setImageResource(R.drawable.ic_camera)
            } else {
                ivVideo.setImageResource(R.drawable.ic_camera_off)
                println("ip---->" + getTag())
                if (callMethod == 0) Constane.sendMessageAsync(
                    Constane.getMessChat(1, "content")!!,
                    InetAddress.getByName(getTag().toString())
                )
            }
        })
        // Flags 0 change the volume without showing the system volume UI. For example, with max 5
        // and current 5 the tap does nothing; with current 4 it sets 5 and moves the bar.
        volumeAdd.setOnClickListener(View.OnClickListener {
            // 如果当前音量小于最大音量，则允许继续增加
            if (currentVolume < maxVolume) {
                currentVolume += 1
                audiomanage.setStreamVolume(
                    AudioManager.STREAM_VOICE_CALL,
                    currentVolume,
                    0)
                volumeSeekBar.progress = currentVolume
            }


        })
        // Stops at 0, so the stream is never given a negative index.
        volumeReduce.setOnClickListener(View.OnClickListener {
            if (currentVolume > 0) {
                currentVolume -= 1
                audiomanage.setStreamVolume(
                    AudioManager.STREAM_VOICE_CALL,
                    currentVolume,
                    0)
                volumeSeekBar.progress = currentVolume
            }
        })
        linearDoor.setOnClickListener(View.OnClickListener {
            val doorDiaFrene = DoorDrawerDialog.newInstance()
            doorDiaFrene.show(childFragmentManager,"")

        })
        // onProgressChanged also fires when progress is set in code, so each button tap writes the
        // same volume a second time; fromUser is ignored.
        volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 伴随滑动设置音量
                audiomanage.setStreamVolume(
                    AudioManager.STREAM_VOICE_CALL,
                    progress,
                    0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })

        // When mainmodel or its dialogDateTime is null, no observer is registered and tvTime keeps
        // its layout text.
        mainmodel?.dialogDateTime?.observe(this,object : Observer<String> {
            override fun onChanged(value: String) {
                tvTime.text = value
            }
        })


    }

    /**
     * Only the SIP engine is told about resume; WebRTC needs nothing here.
     */
    override  fun onResume() {
        super.onResume()
        if (callMethod == 1) {
            EasyLinphone.onResume()
        }
    }


    /**
     * Making the icon visible first lets codes 1 and 2 show their icon, and code 3 then hides it.
     * Any other code shows whatever icon was set last.
     */
    override fun changeNetworkStatus(data: Int) {
        ivNetwork.visibility = View.VISIBLE
        when(data){
            1 -> ivNetwork.setImageResource(R.drawable.ic_lan)
            2 -> ivNetwork.setImageResource(R.drawable.ic_wifi)
            3 -> ivNetwork.visibility = View.INVISIBLE
        }
    }

    /**
     * Tears down what initView set up: the EventBus subscription, the SIP engine state, the
     * ringtone player and the call timer.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        if (callMethod == 1) {
            EasyLinphone.onDestroy()
        }
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
        }
        callTime.stop()
    }


    /**
     * Delivered on the main thread so the renderer can be cleared directly; a null event or code
     * gives null, which is not 1, so nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMyEvent(event: MyUserEvent?){
        if(event?.code?.toInt() ==1){
            localSurfaceView.clearImage()
        }
    }
}
