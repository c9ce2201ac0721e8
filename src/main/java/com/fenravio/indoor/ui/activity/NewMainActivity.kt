/*
 * Runs the indoor unit's home screen. It binds the tiles for date, network, do-not-disturb,
 * brightness, volume, apps, recent calls and voice messages, and opens dialogs on taps. Numbered
 * EventBus events start and answer calls and write rows through recentdao, keyed by recentCallId,
 * which MEventUICallBack sets on an incoming call. WebRTC events pass through mEventUICallBack to
 * MEventUICallBack, and SIP states go to SipPhoneStateListener. Once AWS IoT reports Connected,
 * the device topic is subscribed and its commands are handled, including a firmware download via
 * ota whose progress DownloadProgressListener reports with tmpInfoJson and tmpUserId.
 */
package com.fenravio.indoor.ui.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseMvpActivity
import com.fenravio.indoor.config.bean.FirmwareBean
import com.fenravio.indoor.config.base.UserBaneNuber
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.bean.AppInfos
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.config.constant.Constant
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.mvp.model.WebrtcManager
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.ui.dialog.CallDialog
import com.fenravio.indoor.ui.dialog.CallRecentDialog
import com.fenravio.indoor.ui.dialog.CleanModeConfirmDialog
import com.fenravio.indoor.ui.dialog.ContactsDialog
import com.fenravio.indoor.ui.dialog.DarkModeDialog
import com.fenravio.indoor.ui.dialog.DialDialog
import com.fenravio.indoor.ui.dialog.DisturbModeDialog
import com.fenravio.indoor.ui.dialog.DoorDrawerDialog
import com.fenravio.indoor.ui.dialog.HomeScreenDialog
import com.fenravio.indoor.ui.dialog.HomeVoiceDialog
import com.fenravio.indoor.ui.dialog.MonitorDialog
import com.fenravio.indoor.ui.dialog.QRCodeDialog
import com.fenravio.indoor.ui.dialog.RecentCallDialog
import com.fenravio.indoor.ui.dialog.VoiceMessageDialog
import com.fenravio.indoor.util.ACache
import com.fenravio.indoor.util.FileUtils
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.IotManager
import com.fenravio.indoor.util.LiveDataBus
import com.fenravio.indoor.util.StatusNavigationBarUtil
import com.fenravio.indoor.util.db.RecentCall
import com.fenravio.indoor.util.db.VoiceDate
import com.fenravio.indoor.util.linphone.EasyLinphone
import com.fenravio.indoor.util.linphone.PhoneCallback
import org.linphone.core.Call
import com.fenravio.lightstrip.LightSdk
import com.fenravio.otasdk.OtaSdk
import com.google.gson.Gson

import java.io.UnsupportedEncodingException
import java.net.InetAddress
import java.util.Locale

import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.roundToInt
import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fenravio.indoor.config.base.RelayBean

class NewMainActivity : BaseMvpActivity() {
    /**
     * Set to true by MEventUICallBack.showMedia when call media arrives; no code here sets it back
     * to false.
     */
    var isActivity = false
    /**
     * Name of the party in the current call: callin takes the caller's account name, callOut takes
     * the contact's name. Every record write is skipped while it is empty.
     */
    var callname: String = ""
    /**
     * Address of the latest incoming WebRTC caller, set by callin; makeSession uses it as the call
     * dialog's tag.
     */
    var ip: String = ""
    private var appList: MutableList<AppInfos> = mutableListOf()
    /**
     * Set only for IP contacts (callMethod 0) in callOut, and used as the tag of the dialog
     * showMedia creates. SIP calls leave the previous value in place.
     */
    var callToIp: String? = ""
    var dialDialog: DialDialog? = null
    var callDialog: CallDialog? = null
    /**
     * Also cleared on event 7082 and in onStop, and set back in onResume. As a result, callin
     * refuses incoming calls while the activity is stopped or dialing.
     */
    var isIdle: Boolean = true
    /**
     * Parsed from the info JSON of the latest incoming call. Its userBane gives the name and type;
     * its relaybean feeds the door drawer.
     */
    var userbanenuber: UserBaneNuber? = null

    var volume = false
    var raley = false

    private lateinit var audioManager: AudioManager
    private var currentSystemVolume = 0
    /**
     * Percentage 0–100 computed once in init; event 4859 later replaces the shown text.
     */
    private var currentBrightness = 0
    internal lateinit var rotateAnimation: Animation
    private lateinit var interpolator: LinearInterpolator
    private lateinit var appAdapter: BaseRecyclerAdapter<AppInfos>

    /**
     * Row id of the recent-call record still to be completed, or -1 when there is none. callin
     * stores the id from insert, and each end-of-call path writes with this id and then sets -1.
     */
    var recentCallId = -1L
    var monitorDialog: MonitorDialog? = null

    /**
     * Label for the call dialog: call_from after callin, call_to after callOut, empty after a
     * hang-up.
     */
    var callType: String = ""
    /**
     * userBane.type of the incoming caller, or 0 when it is missing or after a hang-up.
     */
    var callerType: Int = 0

    companion object{
        /**
         * True between onResume and onPause; onStop also sets it false. As a companion field, one
         * value is shared by every instance.
         */
        var isActive = true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_main
    }

    /**
     * tmpInfoJson and ota are set after super.onCreate. The listener given to ota keeps this
     * activity and reads those fields only when download callbacks arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tmpInfoJson = JSONObject()
        ota = OtaSdk(this@NewMainActivity)
        ota.setStoragePath(Constant.romDir)
        ota.setDownloadListener(DownloadProgressListener(this@NewMainActivity))

        // With code 200 the check stores connectedAt, turns the connect flag on and starts AWS
        // IoT, which later leads to subscribe through iotStatusObserver. Another code clears the
        // flag and the stored time. A null or unsuccessful response changes nothing, and any
        // exception is swallowed.
        mCoroutineScope.launch(Dispatchers.Main) {
            var info: String? = null
            val response = Constane.getDeviceLicenseStatus() as Response?
            if (response != null) {
                try {
                    if (response.isSuccessful()) {
                        info = response.body()?.string()
                        val jsonReceive = JSON.parseObject(info)
                        println("info---->$info")
                        val code = jsonReceive.getIntValue("code")
                        if (code == 200) {
                            val connectAt = jsonReceive.getString("connectedAt")
                            IntentJumpUtils.setConnectStarControl(true)
                            IntentJumpUtils.setDeviceConnectAt(connectAt)
                            IotManager.getInstance(context).initAws()
                        } else {
                            IntentJumpUtils.setConnectStarControl(false)
                            IntentJumpUtils.setDeviceConnectAt("")
                        }
                    }
                } catch (e: Exception) {
                }
            }

        }
    }

    /**
     * getTimeDate, the observers and the WebRTC setup are registered before the views are looked
     * up; init, which reads the views, runs last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bootUpApp()
        sipPhoneStateListener()
        EventBus.getDefault().register(this)
        getTimeDate()
        // observeForever keeps the observer active in every lifecycle state; onDestroy removes it.
        LiveDataBus.get().with("AWSIotMqttClientStatus", AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus::class.java).observeForever(iotStatusObserver)
        WebrtcManager.getInstance(context).setEventUICallback(mEventUICallBack)
        WebrtcManager.getInstance(context).init(this)
        tvDate = findViewById(R.id.tv_date)
        tvTime = findViewById(R.id.tv_time)
        tvTimeAm = findViewById(R.id.tv_time_am)
        ivCall = findViewById(R.id.iv_call)
        ivQr = findViewById(R.id.iv_qr)
        ivSettings = findViewById(R.id.iv_setting)
        ivMonitor = findViewById(R.id.iv_monitor)
        ivShortCut1 = findViewById(R.id.iv_shortcut_1)
        ivShortCut2 = findViewById(R.id.iv_shortcut_2)
        relativeWifi = findViewById(R.id.relative_wifi)
        relativeLan = findViewById(R.id.relative_lan)
        relativeScreenOff = findViewById(R.id.relative_screen_off)
        relativeCleanMode = findViewById(R.id.relative_clean_mode)
        relativeDisturb = findViewById(R.id.relative_disturb)
        ivDisturb = findViewById(R.id.iv_disturb)
        tvDisturb = findViewById(R.id.tv_disturb)
        tvDisturbStatus = findViewById(R.id.tv_disturb_status)
        relativeBrightness = findViewById(R.id.relative_brightness)
        tvBrightness = findViewById(R.id.tv_brightness)
        relativeVolume = findViewById(R.id.relative_volume)
        tvVolume = findViewById(R.id.tv_volume)
        tvLanLabel = findViewById(R.id.tv_lan_label)
        tvLan = findViewById(R.id.tv_lan)
        ivLan = findViewById(R.id.iv_lan)
        tvWifi = findViewById(R.id.tv_wifi)
        tvWifiLabel = findViewById(R.id.tv_wifi_label)
        ivWifi = findViewById(R.id.iv_wifi)
        networkPop = findViewById(R.id.relative_network_tip)
        networkPopDismiss = findViewById(R.id.tv_dismiss)
        recyclerViewApp = findViewById(R.id.recyclerView_app)
        recyclerViewCall = findViewById(R.id.recyclerView_call)
        recyclerViewVoice = findViewById(R.id.recyclerView_voice)
        openDoor = findViewById(R.id.linear_door)
        tvAllCall = findViewById(R.id.tv_all_call)
        tvAllVoice = findViewById(R.id.tv_all_voice)
        noRecords = findViewById(R.id.tv_no_records)
        noMessages = findViewById(R.id.tv_no_voice)
        noApplications = findViewById(R.id.tv_no_application)
        ivCallLoading = findViewById(R.id.iv_call_loading)
        ivVoiceLoading = findViewById(R.id.iv_voice_loading)
        ivAppLoading = findViewById(R.id.iv_app_loading)
        init()
    }

    fun init() {
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        currentSystemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Constane.brightness is scaled from 0–255 to a percentage: 128 gives 50.2, rounded to 50;
        // 255 gives 100.
        currentBrightness = (Constane.brightness.toDouble() / 255 * 100).roundToInt()

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_roate)
        interpolator = LinearInterpolator()
        rotateAnimation.interpolator = interpolator

        tvVolume.text = currentSystemVolume.toString()
        tvBrightness.text = currentBrightness.toString()

        // The coroutine is dispatched to the main thread rather than run inline, so its body
        // starts after init returns, when callsAdapter and voiceMessageAdapter below are already
        // set.
        refreshMainCallAndVoice()
        callsAdapter = object : BaseRecyclerAdapter<RecentCall>(
            context,
            callList,
            R.layout.item_home_recent_call
        ) {
            override fun convert(
                holder: BaseRecyclerHolder?,
                data: RecentCall?,
                position: Int,
                isScrolling: Boolean,
                selectedPosition: Int
            ) {
                // A null holder or row leaves the item's texts as they were.
                val contactName: TextView? = holder?.getView(R.id.tv_contact_name) as TextView?
                val tvTime: TextView? = holder?.getView(R.id.data_tv) as TextView?
                contactName?.text = data?.recentname
                tvTime?.text = data?.recentTime
            }

        }
        recyclerViewCall.adapter = callsAdapter
        voiceMessageAdapter = object : BaseRecyclerAdapter<VoiceDate>(
            context,
            voiceList,
            R.layout.item_home_voice_message
        ) {
            override fun convert(
                holder: BaseRecyclerHolder?,
                data: VoiceDate?,
                position: Int,
                isScrolling: Boolean,
                selectedPosition: Int
            ) {
                val dataTv: TextView? = holder?.getView(R.id.data_tv) as TextView?
                val contactName: TextView? = holder?.getView(R.id.tv_contact_name) as TextView?
                val duration: TextView? = holder?.getView(R.id.duration) as TextView?
                contactName?.text = data?.contactsName
                dataTv?.text = data?.datetime
                duration?.text = data?.duration
            }

        }
        recyclerViewVoice.adapter = voiceMessageAdapter
        // Tapping a recent call or a voice message opens a detail dialog for that row.
        callsAdapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<RecentCall> {
            override fun onItemClick(holder: BaseRecyclerHolder?, data: RecentCall, position: Int) {
                RecentCallDialog.newInstance(data).show(supportFragmentManager, "")
            }

        })
        voiceMessageAdapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<VoiceDate> {
            override fun onItemClick(holder: BaseRecyclerHolder?, data: VoiceDate, position: Int) {
                HomeVoiceDialog.newInstance(data)
                    .show(supportFragmentManager, "")
            }

        })

        ivCall.setOnClickListener {
            ContactsDialog.newInstance().show(supportFragmentManager, "")
        }

        ivMonitor.setOnClickListener {
            monitorDialog = MonitorDialog.newInstance()
            monitorDialog?.show(supportFragmentManager, "")
        }

        ivQr.setOnClickListener {
            QRCodeDialog.newInstance().show(supportFragmentManager, "")
        }
        ivSettings.setOnClickListener {
            NewStringActivity.toStartActivity(this, 3)
        }
        relativeWifi.setOnClickListener {
            StatusNavigationBarUtil().hide(false, context)
            val intent = Intent("android.settings.WIRELESS_SETTINGS")
            startActivity(intent)
        }
        // The dialog receives the opposite of the current phone mode: true when the mode is off,
        // false when it is on.
        relativeDisturb.setOnClickListener {
            if (IntentJumpUtils.getPhoneMode()) {
                DisturbModeDialog.newInstance(false).show(supportFragmentManager, "")
            } else {
                DisturbModeDialog.newInstance(true).show(supportFragmentManager, "")
            }
        }
        relativeCleanMode.setOnClickListener {
            CleanModeConfirmDialog.newInstance()
                .show(supportFragmentManager, "")
        }
        // Also tells mainmodel not to run the screen saver.
        relativeScreenOff.setOnClickListener {
            DarkModeDialog.newInstance().show(supportFragmentManager, "")
            mainmodel.setIsRunScreenSaver(false)
        }
        relativeBrightness.setOnClickListener {
            HomeScreenDialog.newInstance(0).show(supportFragmentManager, "")
        }
        relativeVolume.setOnClickListener {
            HomeScreenDialog.newInstance(1).show(supportFragmentManager, "")
        }
        networkPopDismiss.setOnClickListener {
            networkPop.visibility = View.GONE
            networkPop.animation =
                AnimationUtils.loadAnimation(this@NewMainActivity, R.anim.out_to_bottom)
        }
        // Calls the no-argument getMyEvent near the end of the class, not the EventBus handler.
        openDoor.setOnClickListener {
            getMyEvent()
        }
        tvAllCall.setOnClickListener {
            CallRecentDialog.newInstance().show(supportFragmentManager, "")
        }
        tvAllVoice.setOnClickListener {
            VoiceMessageDialog.newInstance().show(supportFragmentManager, "")
        }
    }

    /**
     * Opens the dial dialog and writes an outgoing record for the contact; nothing in this method
     * places the call. callMethod chooses the number: 0 uses the IP address and also sets
     * callToIp, 1 and 2 use sipName1 and sipName2, and any other value leaves the number empty.
     */
    private fun callOut(contact: ContactsData) {
        callname = contact.contactsName
        dialDialog = DialDialog.newInstance(contact)
        dialDialog?.show(supportFragmentManager, "")
        Log.e("callMethod", "contact.callMethod == ${contact.callMethod}")
        var callNumber: String? = ""
        when (contact.callMethod) {
            0 -> { //IP
                callToIp = contact.contactsIpAdress
                callNumber = contact.contactsIpAdress
            }

            1 -> {//SIP
                callNumber = contact.sipName1
            }

            2 -> {
                callNumber = contact.sipName2
            }
        }
        // The sixth field is 2 here, where callin uses 1 and the end-of-call paths use 0. The
        // insert's return value is not kept, so recentCallId is left as it was.
        try {
            if (callname.length > 0) {
                AppDataBaseModel.getInstance()
                    .recentdao
                    .insert(
                        RecentCall(
                            callname,
                            callNumber,
                            contact.callMethod,
                            Constane.getDate(),
                            Constane.getDate(),
                            2,
                            contact.type
                        )
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs even when the insert threw.
        refreshCallAndVoiceData()
    }

    private lateinit var ivWifi: ImageView
    private lateinit var ivLan: ImageView
    private lateinit var tvWifi: TextView
    private lateinit var tvLan: TextView
    private lateinit var tvWifiLabel: TextView
    private lateinit var tvLanLabel: TextView
    private lateinit var relativeCleanMode: RelativeLayout
    private lateinit var relativeWifi: RelativeLayout
    private lateinit var relativeLan: RelativeLayout
    private lateinit var relativeScreenOff: RelativeLayout
    private lateinit var relativeDisturb: RelativeLayout
    private lateinit var relativeBrightness: RelativeLayout
    private lateinit var relativeVolume: RelativeLayout
    private lateinit var tvDisturbStatus: TextView
    private lateinit var ivDisturb: ImageView
    private lateinit var tvDisturb: TextView
    private lateinit var tvBrightness: TextView
    private lateinit var tvVolume: TextView
    private lateinit var ivCall: ImageView
    private lateinit var ivQr: ImageView
    private lateinit var ivSettings: ImageView
    private lateinit var ivMonitor: ImageView
    private lateinit var ivShortCut1: ImageView
    private lateinit var ivShortCut2: ImageView

    private lateinit var networkPop: RelativeLayout
    private lateinit var networkPopDismiss: TextView

    private lateinit var recyclerViewApp: RecyclerView
    private lateinit var recyclerViewCall: RecyclerView
    private lateinit var recyclerViewVoice: RecyclerView
    private lateinit var openDoor: LinearLayout
    private lateinit var tvAllCall: TextView
    private lateinit var tvAllVoice: TextView
    internal lateinit var noRecords: TextView
    internal lateinit var noMessages: TextView
    private lateinit var noApplications: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvTimeAm: TextView

    internal lateinit var ivCallLoading: ImageView
    private lateinit var ivAppLoading: ImageView
    internal lateinit var ivVoiceLoading: ImageView

    internal lateinit var callsAdapter: BaseRecyclerAdapter<RecentCall>
    internal lateinit var voiceMessageAdapter: BaseRecyclerAdapter<VoiceDate>

    private val mCoroutineScope = MainScope()

    /**
     * The lists the adapters in init are built on. refreshCallAndVoiceData replaces each with its
     * first ten rows when there are at least ten.
     */
    internal var callList: List<RecentCall> = mutableListOf()
    internal var voiceList: List<VoiceDate> = mutableListOf()
    /**
     * Action JSON for the current firmware download. It starts empty in onCreate, is replaced by
     * the infoJson of a code 13 message, and DownloadProgressListener fills in percent and userId.
     */
    lateinit var tmpInfoJson: JSONObject

    /**
     * Splits homeDateTime on "-". Two parts fill date and time; three also fill tvTimeAm, as
     * "a-b-c" gives date a, time b and c. Any other count leaves all three views as they were.
     */
    fun getTimeDate() {
        mainmodel.homeDateTime.observe(this, Observer {
            val date = it.split("-")
            when (date.size) {
                2 -> {
                    tvDate.text = date[0]
                    tvTime.text = date[1]
                }

                3 -> {
                    tvDate.text = date[0]
                    tvTime.text = date[1]
                    tvTimeAm.text = date[2]
                }
            }
        })
    }

    /**
     * Starts the stored boot application only when a name is set and the package has a launch
     * intent.
     */
    private fun bootUpApp() {
        val appName = IntentJumpUtils.getDBootApplication()
        if (!TextUtils.isEmpty(appName)) {
            StatusNavigationBarUtil().hide(false, context)
            val intent = packageManager.getLaunchIntentForPackage(appName)
            if (intent != null) startActivity(intent)
        }
    }

    /**
     * Main-thread EventBus handler keyed on event.code. A null event, a code with no branch, and
     * codes 263 and 264 all do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMyEvent(event: MyUserEvent?) {
        when (event?.code) {
            // 4857 and 4858 give the disturb tile the same on and off looks onResume chooses from
            // getPhoneMode.
            4857 -> {
                ivDisturb.setImageResource(R.drawable.ic_main_phone_enabled)
                relativeDisturb.setBackgroundResource(R.drawable.ic_phone_enable_bg)
                tvDisturbStatus.text = getString(R.string.on)
                tvDisturb.setTextColor(resources.getColor(R.color.factory))
            }

            4858 -> {
                ivDisturb.setImageResource(R.drawable.ic_main_phone_disabled)
                relativeDisturb.setBackgroundResource(R.drawable.home_bg)
                tvDisturbStatus.text = getString(R.string.off)
                tvDisturb.setTextColor(resources.getColor(R.color.white))
            }

            // 4859 and 4860 show the new brightness or volume value carried in mess, as its
            // toString.
            4859 -> {
                tvBrightness.text = event.mess.toString()
            }

            4860 -> {
                tvVolume.text = event.mess.toString()
            }

            // Completes the pending record recentCallId, with mess as the peer's InetAddress and 0
            // in the last two fields. With an empty callname nothing is written, but recentCallId
            // still becomes -1. If mess is not an InetAddress, the cast throws, the catch prints
            // it and recentCallId keeps its value.
            7085 -> {
                try {
                    if (callname.length > 0) {
                        AppDataBaseModel.getInstance()
                            .recentdao
                            .update(
                                RecentCall(
                                    callname,
                                    (event.mess as InetAddress).hostAddress,
                                    0,
                                    Constane.getDate(),
                                    Constane.getDate(),
                                    0,
                                    0
                                ).also { it.recentID = recentCallId }
                            )

                    }
                    recentCallId = -1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                refreshCallAndVoiceData()
            }

            4 -> {
                refreshCallAndVoiceData()
            }

            // Starts an outgoing call to the ContactsData in mess. isIdle goes false first, so a
            // callin arriving meanwhile is turned away.
            7082 -> {
                isIdle = false;
                mainmodel.setNumber()
                mainmodel.setIsRunScreenSaver(false)
                Log.e("NewMainActivity", "7082" + (event.mess as ContactsData).toString())
                callOut(event.mess as ContactsData)
            }

            // Allows the screen saver again without changing isIdle.
            7083 -> {
                mainmodel.setNumber()
                mainmodel.setIsRunScreenSaver(true)
            }

            // Answers the ringing call. The dial dialog closes first, then mess picks the stack: 0
            // for WebRTC, 1 or 2 for SIP, the same numbers callOut reads as callMethod. Any other
            // mess only closes the dialog.
            7081 -> {
                dialDialog?.let {
                    dialDialog?.dismiss()
                    dialDialog = null
                }
                when (event.mess) {
                    0 -> {
                        WebrtcManager.getInstance(context).doAnswer()
                    }

                    1, 2 -> {
                        EasyLinphone.acceptCall()
                    }
                }
            }

            // Hands the event to handler as what 2 with the event as obj, so it is processed after
            // this method returns.
            203 -> {
                val mess = Message()
                mess.what = 2
                mess.obj = event
                handler.sendMessage(mess)
            }

            // Repeats the license check from onCreate, but in GlobalScope, so the cancel in
            // onDestroy does not stop it.
            8 -> {
                GlobalScope.launch(Dispatchers.Main) {
                    var info: String? = null
                    val response =
                        Constane.getDeviceLicenseStatus() as Response?
                    if (response != null) {
                        try {
                            if (response.isSuccessful()) {
                                info = response.body()?.string()
                                val jsonReceive = JSON.parseObject(info)
                                println("info---->$info")
                                val code = jsonReceive.getIntValue("code")
                                if (code == 200) {
                                    val connectAt = jsonReceive.getString("connectedAt")
                                    IntentJumpUtils.setConnectStarControl(true)
                                    IntentJumpUtils.setDeviceConnectAt(connectAt)
                                    IotManager.getInstance(context).initAws()
                                } else {
                                    IntentJumpUtils.setConnectStarControl(false)
                                    IntentJumpUtils.setDeviceConnectAt("")
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }

                }
            }

            // Text in mess that is not an integer throws NumberFormatException out of this
            // handler.
            7 -> {
                IntentJumpUtils.setReceiverRedirectAction(event.mess.toString().toInt())
            }

            // Lights the strip yellow and inserts, rather than updates, a record for the peer in
            // mess. codeMnse goes in the last field and recentCallId is the row id. A bad cast or
            // a non-numeric codeMnse is caught and printed, and recentCallId keeps its value.
            3 -> {
                Constane.lightStripForCallState(
                    resources.getColor(R.color.yellow),
                    true,
                    20
                )

                try {
                    if (callname.length > 0) {
                        AppDataBaseModel.getInstance()
                            .recentdao
                            .insert(
                                RecentCall(
                                    callname,
                                    (event.mess as InetAddress).hostAddress,
                                    0,
                                    Constane.getDate(),
                                    Constane.getDate(),
                                    0,
                                    event.codeMnse.toString().toInt()
                                ).also { it.recentID = recentCallId }
                            )

                    }
                    recentCallId = -1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                refreshCallAndVoiceData()
            }

            263, 264 -> {
            }
        }
    }

    /**
     * Each start builds a new app adapter and click listener.
     */
    override fun onStart() {
        super.onStart()

        // Dispatched to the main thread after onStart returns, so appAdapter, assigned below,
        // exists when setNewData runs. The spinner is shown before the lookup and hidden after it;
        // an empty result shows noApplications.
        mCoroutineScope.launch(Dispatchers.Main) {
            ivAppLoading.visibility = View.VISIBLE
            ivAppLoading.startAnimation(rotateAnimation)
            appList = Constane.getSystemInstallApp(context) as MutableList<AppInfos>
            ivAppLoading.visibility = View.GONE
            ivAppLoading.clearAnimation()
            if (appList.size > 0) {
                noApplications.visibility = View.GONE
            } else {
                noApplications.visibility = View.VISIBLE
            }
            appAdapter.setNewData(appList)
        }

        appAdapter = object : BaseRecyclerAdapter<AppInfos>(
            context,
            appList,
            R.layout.dialog_item_app
        ) {
            override fun convert(
                holder: BaseRecyclerHolder?,
                data: AppInfos?,
                position: Int,
                isScrolling: Boolean,
                selectedPosition: Int
            ) {
                val appIcon: ImageView? = holder?.getView(R.id.iv_icon) as ImageView?
                val appName: TextView? = holder?.getView(R.id.tv_app_name) as TextView?
                appName?.text = data?.appName
                appIcon?.setImageDrawable(data?.drawable)
            }
        }

        recyclerViewApp.adapter = appAdapter
        appAdapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<AppInfos> {
            // Launches the tapped app only if it has a launch intent.
            override fun onItemClick(holder: BaseRecyclerHolder?, data: AppInfos, position: Int) {
                StatusNavigationBarUtil().hide(false, context)
                val intent = packageManager.getLaunchIntentForPackage(data.packageName)
                if (intent != null) startActivity(intent)
            }

        })
    }

    /**
     * Subscribes on every Connected status, so a reconnect subscribes again; other statuses are
     * ignored.
     */
    private val iotStatusObserver = Observer<AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus> {
        if (it === AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
            subscribe()
        }
    }

    /**
     * Resets isIdle to true and lets the screen saver run. It then applies the stored settings:
     * the front-desk door button, the monitor button, the light strip, the disturb tile and both
     * app shortcuts.
     */
    override fun onResume() {
        super.onResume()
        isActive = true
        EasyLinphone.onResume()
        isIdle = true
        mainmodel.setTimedText()
        mainmodel.setNumber()
        mainmodel.number.postValue(0)
        mainmodel.setIsRunScreenSaver(true)

        if (IntentJumpUtils.getFrontDeskMode()) {
            openDoor.visibility = View.VISIBLE
            GlobalScope.launch(Dispatchers.Main) {
                // A null or empty port list ends the coroutine; only the first entry is parsed.
                val data = Constane.getPorts() as List<String>?
                if (data.isNullOrEmpty()) return@launch
                Gson().fromJson(data?.get(0), GyroscopeEvent::class.java).apply {
                    // y is divided by 9000 and rounded to one decimal. y = 27000 gives "3.0" and
                    // starts the service with true; 18000 gives "2.0" and false; 300 gives "0.0"
                    // and no call. Locale.US keeps the dot that toFloat needs.
                    val strY = String.format(Locale.US, "%.1f", this.y.toDouble() / 9000)
                    if (strY.toFloat() != 0f) {
                        Constane.startDaughterService(
                            context,
                            strY.toFloat() >= 3 || strY.toFloat() <= -3
                        )
                    }
                }
            }
        } else {
            openDoor.visibility = View.GONE
        }
        if (IntentJumpUtils.getMonitor()) {
            ivMonitor.visibility = View.VISIBLE
        } else {
            ivMonitor.visibility = View.GONE
        }

        // Setting 4 closes the strip. Settings 0 to 3 open it and set white, blue, pink or purple;
        // other values open it without changing the colour. LightSdk errors are swallowed in this
        // branch but not from closeLight in the else.
        if (IntentJumpUtils.getLightStripNormal() != 4) {
            try {
                LightSdk.getInstance().openLight()
            } catch (e: Exception) {
            }

            when (IntentJumpUtils.getLightStripNormal()) {
                0 -> {
                    try {
                        LightSdk.getInstance()
                            .setLightColor(resources.getColor(R.color.white))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                1 -> {
                    try {
                        LightSdk.getInstance()
                            .setLightColor(resources.getColor(R.color.blue))
                    } catch (e: Exception) {
                    }
                }

                2 -> {
                    try {
                        LightSdk.getInstance()
                            .setLightColor(resources.getColor(R.color.pink))
                    } catch (e: Exception) {
                    }
                }

                3 -> {
                    try {
                        LightSdk.getInstance()
                            .setLightColor(resources.getColor(R.color.purple))
                    } catch (e: Exception) {
                    }
                }

                4 -> {
                    try {
                        LightSdk.getInstance().closeLight()
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            LightSdk.getInstance().closeLight()
        }
        if (IntentJumpUtils.getPhoneMode()) {
            ivDisturb.setImageResource(R.drawable.ic_main_phone_enabled)
            relativeDisturb.setBackgroundResource(R.drawable.ic_phone_enable_bg)
            tvDisturbStatus.text = getString(R.string.on)
            tvDisturb.setTextColor(resources.getColor(R.color.factory))
        } else {
            ivDisturb.setImageResource(R.drawable.ic_main_phone_disabled)
            relativeDisturb.setBackgroundResource(R.drawable.home_bg)
            tvDisturbStatus.text = getString(R.string.off)
            tvDisturb.setTextColor(resources.getColor(R.color.white))
        }

        // Each shortcut is stored as JSON with a base64 "drawable" and a "packageName"; an empty
        // value hides its button.
        val shortCut1 = IntentJumpUtils.getAppShortCut1()
        if (!TextUtils.isEmpty(shortCut1)) {
            val shortCutInfo1 = JSON.parseObject(shortCut1)
            ivShortCut1.setImageBitmap(
                ACache.Utils.base64ToBitmap(shortCutInfo1.getString("drawable"))
            )
            ivShortCut1.visibility = View.VISIBLE
            // The listener reads the package from the JSON parsed on this resume;
            // StatusNavigationBarUtil's hide is called after the launch here.
            ivShortCut1.setOnClickListener {
                val intent: Intent? =
                    packageManager.getLaunchIntentForPackage(shortCutInfo1.getString("packageName"))
                if (intent != null) startActivity(intent)
                StatusNavigationBarUtil().hide(false, context)
            }
        } else {
            ivShortCut1.visibility = View.GONE
        }

        val shortCut2 = IntentJumpUtils.getAppShortCut2()
        if (!TextUtils.isEmpty(shortCut2)) {
            val shortCutInfo2 = JSON.parseObject(shortCut2)
            ivShortCut2.setImageBitmap(
                ACache.Utils.base64ToBitmap(shortCutInfo2.getString("drawable"))
            )
            ivShortCut2.visibility = View.VISIBLE
            ivShortCut2.setOnClickListener {
                val intent: Intent? =
                    packageManager.getLaunchIntentForPackage(shortCutInfo2.getString("packageName"))
                if (intent != null) startActivity(intent)
                StatusNavigationBarUtil().hide(false, context)
            }
        } else {
            ivShortCut2.visibility = View.GONE
        }
    }

    /**
     * Calls hide(true), while every app launch in this class calls hide(false).
     */
    override fun onRestart() {
        super.onRestart()
        StatusNavigationBarUtil().hide(true, context)
    }

    override fun onPause() {
        super.onPause()
        isActive = false
        EasyLinphone.onPause()
    }

    /**
     * While stopped, isIdle false makes MEventUICallBack.callin refuse incoming WebRTC calls until
     * onResume sets it back to true.
     */
    override fun onStop() {
        super.onStop()
        isActive = false
        isIdle = false
        mainmodel.setNumber()
    }

    private fun refreshMainCallAndVoice() {
        mCoroutineScope.launch(Dispatchers.Main) {
            CallAndVoiceRefresher(this@NewMainActivity).refresh()
        }
    }

    /**
     * Reloads the home lists and asks mainmodel for the full lists and counts. Each call adds
     * another observer to allCallRecent and voiceMessageRecent, tied to this activity. Observers
     * from earlier calls stay attached, so all of them run on each change.
     */
    fun refreshCallAndVoiceData() {
        refreshMainCallAndVoice()
        mainmodel.setAllCallRecent()
        mainmodel.setNumberAllCallLogPrev()
        mainmodel.setVoiceMessageRecent()
        mainmodel.setVoiceNumberPrev()

        mainmodel.allCallRecent.observe(this, androidx.lifecycle.Observer {
            if (it.size > 0) {
                noRecords.visibility = View.GONE
            } else {
                noRecords.visibility = View.VISIBLE
            }

            // With 12 rows callList becomes rows 0–9; with fewer than ten, callList keeps its
            // earlier value.
            if (it.size >= 10) {
                callList = it.subList(0, 10)
            }

        })

        mainmodel.voiceMessageRecent.observe(this, androidx.lifecycle.Observer {
            if (it.size > 0) {
                noMessages.visibility = View.GONE
            } else {
                noMessages.visibility = View.VISIBLE
            }
            if (it.size >= 10) {
                voiceList = it.subList(0, 10)
            }
        })
    }

    /**
     * Cancelling mCoroutineScope stops the coroutines of onCreate, onStart and
     * refreshMainCallAndVoice, but not those launched in GlobalScope.
     */
    override fun onDestroy() {
        super.onDestroy()
        EasyLinphone.onDestroy()
        WebrtcManager.getInstance(context).Webrtcdiss()
        EventBus.getDefault().unregister(this)
        LiveDataBus.get().with("AWSIotMqttClientStatus", AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus::class.java).removeObserver(iotStatusObserver)
        ivCallLoading.clearAnimation()
        ivVoiceLoading.clearAnimation()
        ivAppLoading.clearAnimation()
        mCoroutineScope.cancel()
    }

    /**
     * The tip is hidden first. Then 1 marks LAN on and Wi-Fi off, 2 the reverse, and 3 both off
     * with the tip sliding back in. Any other value only hides the tip.
     */
    override fun changeNetworkStatus(data: Int) {
        networkPop.visibility = View.GONE;
        when (data) {
            1 -> { //Lan online
                relativeWifi.setBackgroundResource(R.drawable.home_bg)
                tvWifi.text = getString(R.string.off)
                tvWifiLabel.setTextColor(resources.getColor(R.color.white))
                ivWifi.setImageResource(R.drawable.ic_wifi)

                relativeLan.setBackgroundResource(R.drawable.home_network_bg)
                tvLan.text = getString(R.string.on)
                tvLanLabel.setTextColor(resources.getColor(R.color.call_bg))
                ivLan.setImageResource(R.drawable.ic_lan_enable)
            }

            2 -> { //wifi online
                relativeLan.setBackgroundResource(R.drawable.home_bg)
                tvLan.text = getString(R.string.off)
                tvLanLabel.setTextColor(resources.getColor(R.color.white))
                ivLan.setImageResource(R.drawable.ic_lan)

                relativeWifi.setBackgroundResource(R.drawable.home_network_bg)
                tvWifi.text = getString(R.string.on)
                tvWifiLabel.setTextColor(resources.getColor(R.color.call_bg))
                ivWifi.setImageResource(R.drawable.ic_wifi_enable)
            }

            3 -> { //Showmessage
                relativeLan.setBackgroundResource(R.drawable.home_bg)
                tvLan.text = getString(R.string.off)
                tvLanLabel.setTextColor(resources.getColor(R.color.white))
                ivLan.setImageResource(R.drawable.ic_lan)

                relativeWifi.setBackgroundResource(R.drawable.home_bg)
                tvWifi.text = getString(R.string.off)
                tvWifiLabel.setTextColor(resources.getColor(R.color.white))
                ivWifi.setImageResource(R.drawable.ic_wifi)
                networkPop.visibility = View.VISIBLE
                networkPop.animation =
                    AnimationUtils.loadAnimation(this@NewMainActivity, R.anim.in_from_bottom)
            }
        }
    }

    /**
     * Subscribes with QoS 0 to the topic built from IotManager.registerId and passes each message,
     * decoded as UTF-8, to processMessage. A failed subscription is only logged; iotStatusObserver
     * calls this again on the next Connected.
     */
    private fun subscribe() {
        try {
            IotManager.mqttManager.subscribeToTopic(
                "aws/star/things/${IotManager.registerId}",
                AWSIotMqttQos.QOS0,
                object : AWSIotMqttNewMessageCallback {
                    override fun onMessageArrived(topic: String, data: ByteArray) {
                        try {
                            val message = String(data, Charsets.UTF_8)
                            Log.d("LOG_TAG", "Message arrived:")
                            Log.d("LOG_TAG", "   Topic: $topic")
                            Log.d("LOG_TAG", " Message: $message")
                            processMessage(message)
                        } catch (e: UnsupportedEncodingException) {
                            Log.e("LOG_TAG", "Message encoding error.", e)
                        }
                    }
                })
        } catch (e: Exception) {
            Log.e("LOG_TAG", "Subscription error.", e)
        }
    }

    /**
     * Set in onCreate with Constant.romDir as the storage path. processMessage sets the URL and
     * starts downloads, and DownloadProgressListener upgrades, reboots or restarts the download.
     */
    lateinit var ota: OtaSdk
    /**
     * Checksum from the latest code 13 message. DownloadProgressListener compares it, ignoring
     * case, with the string onDownloadSuccess receives, and upgrades only on a match.
     */
    var cloud_md5: String? = null
    var firmware_version: String? = null
    /**
     * userId of the code 13 message that started the download. It is sent with each progress
     * report and set to 0 once the download finishes.
     */
    var tmpUserId: Long = 0

    /**
     * Builds infoJson from id and actionId with actionProgress "1"; missing numbers read as 0.
     * code selects the action: 2 with type "1", 9, or 13. A missing or other code does nothing.
     * Text that parseObject cannot read throws, and onMessageArrived catches only
     * UnsupportedEncodingException.
     */
    private fun processMessage(message: String) {
        val ob = JSONObject.parseObject(message)
        val id = ob.getLongValue("id")
        val userId = ob.getLongValue("userId")
        val actionId = ob.getLongValue("actionId")
        val infoJson = JSONObject()
        infoJson.put("id", id)
        infoJson.put("actionId", actionId)
        infoJson.put("actionProgress", "1")
        when (ob.getInteger("code")) {
            2 -> {
                val type = ob.getString("type")
                if (type.equals("1")) {
                    // When actionMessage returns true, the notice is sent, the updating
                    // notification is shown, and message 1 reaches restartHandler 2500 ms later.
                    mCoroutineScope.launch {
                        val actionMessage = IotManager.getInstance(context).actionMessage(infoJson)
                        if (actionMessage) {
                            ActionNoticeSender(userId, infoJson).send()
                            IotManager.getInstance(context).updateNotification(
                                getString(R.string.message_notification_title),
                                getString(R.string.message_updating),
                                false
                            )
                            Constane.restartHandler.sendEmptyMessageDelayed(1, 2500)
                        }
                    }
                }
            }

            // Nothing here reconnects; event 8 calls initAws again when its license check returns
            // 200.
            9 -> {
                IntentJumpUtils.setConnectStarControl(false)
                if (IotManager.mqttManager != null) {
                    IotManager.mqttManager.disconnect()
                    IotManager.mqttManager = null
                }
            }

            // Versions compare as numbers: "105" against a phone version of "104" downloads, while
            // an equal or lower version does nothing. A non-integer version throws
            // NumberFormatException, and a null phone version throws from !!.
            13 -> {
                val gson = Gson()
                val ub = gson.fromJson<FirmwareBean>(message, FirmwareBean::class.java)
                cloud_md5 = ub.content.md5
                firmware_version = ub.content.version
                firmware_version?.let {
                    if (it.toLong() > Constane.getPhoneVersion()!!.toLong()) {
                        val updateJson = JSONObject()
                        updateJson.put("action", infoJson)
                        updateJson.put("userId", userId.toString())
                        updateJson.put("lastFirmwareVersion", Constane.getPhoneVersion())
                        // The action, userId and current version are written to update_file.txt
                        // before the download starts.
                        FileUtils.writeToFile(
                            this,
                            "update_file.txt",
                            JSON.toJSONString(updateJson)
                        )
                        tmpUserId = userId
                        tmpInfoJson = infoJson
                        val dir = ub.content.starosPath
                        if (dir.startsWith("https://")) {
                            ota.setDownloadUrl(ub.content.starosPath)
                        } else {
                            ota.setDownloadUrl(IntentJumpUtils.getBaseIP() + ub.content.starosPath)
                        }
                        ota.downloadFirmware()
                    }
                }
            }
        }
    }

    /**
     * Registers SipPhoneStateListener with a new, empty holder; the first argument is null.
     */
    private fun sipPhoneStateListener() {
        EasyLinphone.addCallback(null, SipPhoneStateListener(this, Ref.ObjectRef<String?>()))
    }

    // The call-state handler of the newer SIP callback shape (one call per state, plus the registration
    // results), kept as the first version had it. It is not registered: SipPhoneStateListener above keeps the
    // call records, and with both each record would be written twice.
    var callNumber: String = ""
    val phoneCallback: PhoneCallback = object : PhoneCallback() {
        override fun onCallStateChange(state: Call.State?, message: String?) {
            Log.e("EasyLinphone", "onCallStateChange====== state: $state, message: $message");
            when (state) {
                // Released and End both update the record recentCallId with callNumber and then
                // set it to -1. The last field is 0 in phone mode, otherwise callerType.
                Call.State.Released -> {
                    Toast.makeText(this@NewMainActivity, "Call disconnected.", Toast.LENGTH_SHORT).show()
                    try {
                        if (callname.length > 0) {
                            AppDataBaseModel.getInstance()
                                .recentdao
                                .update(
                                    RecentCall(
                                        callname,
                                        callNumber,
                                        0,
                                        Constane.getDate(),
                                        Constane.getDate(),
                                        0,
                                        if (Constane.getPhoneMode()) 0 else callerType
                                    ).also { it.recentID = recentCallId }
                                )
                        }
                        recentCallId = -1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    refreshCallAndVoiceData()
                }

                Call.State.End -> {
                    Toast.makeText(this@NewMainActivity, "Call disconnected.", Toast.LENGTH_SHORT).show()
                    try {
                        if (callname.length > 0) {
                            AppDataBaseModel.getInstance()
                                .recentdao
                                .update(
                                    RecentCall(
                                        callname,
                                        callNumber,
                                        0,
                                        Constane.getDate(),
                                        Constane.getDate(),
                                        0,
                                        if (Constane.getPhoneMode()) 0 else callerType)
                                        .also { it.recentID = recentCallId }
                                )
                        }
                        recentCallId = -1
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    refreshCallAndVoiceData()
                }

                // Inserts rather than updates, using the current recentCallId as the row id.
                Call.State.IncomingReceived -> {
                    Toast.makeText(this@NewMainActivity, "Call coming.", Toast.LENGTH_SHORT).show()
                    Constane.lightStripForCallState(
                        resources.getColor(R.color.yellow),
                        true,
                        20
                    )
                    try {
                        if (callname.length > 0) {
                            AppDataBaseModel.getInstance()
                                .recentdao
                                .insert(
                                    RecentCall(
                                        callname,
                                        callNumber,
                                        0,
                                        Constane.getDate(),
                                        Constane.getDate(),
                                        0,
                                        if (Constane.getPhoneMode()) 0 else callerType
                                    ).also { it.recentID = recentCallId }
                                )
                        }
                        recentCallId = -1
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    refreshCallAndVoiceData()

                }

                // The message of OutgoingProgress becomes callNumber, the number that later record
                // writes use.
                Call.State.OutgoingProgress -> {
                    Toast.makeText(this@NewMainActivity, "Call process", Toast.LENGTH_SHORT).show()
                    callNumber = message.toString()
                }

                else -> {
                }
            }
        }

        override fun onRegistrationFailed(message: String?) {
            Log.e("EasyLinphone", "onRegistrationFailed====== $message")
            Toast.makeText(this@NewMainActivity, "register failed", Toast.LENGTH_SHORT).show()
        }

        // Answers a call with acceptCall as soon as registration succeeds.
        override fun onRegistrationSuccessful() {
            EasyLinphone.acceptCall()
            Log.e("EasyLinphone", "Success")
            Toast.makeText(this@NewMainActivity, "Register On Success", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each callback not overridden below goes to the single MEventUICallBack created when this
     * field is initialised. Calls made inside that object reach its own methods, not these
     * overrides.
     */
    var mEventUICallBack: WebrtcManager.EventUICallBack = object : WebrtcManager.EventUICallBack by MEventUICallBack(this@NewMainActivity) {
        override fun logOutSuccessPass() {

        }

        // This is the delegated interface callOut, which sets callType to call_to; the private
        // callOut(contact) takes an argument and is not the one called.
        override fun makeOut(){
            callOut()
        }

        override fun makeNotOut() {
        }

        override fun logOutSuccess() {
            this@NewMainActivity.showToast(
                resources.getString(R.string.webrtc_not_recording)
            )
        }

        // Shows a call dialog tagged with ip only when callDialog is still null, so a dialog made
        // by callin is kept.
        override fun makeSession() {

            runOnUiThread { if (callDialog == null) {
                callDialog = CallDialog.newInstance(callType, 0, callname, callerType, "", 0)
                callDialog?.show(supportFragmentManager, ip) } }
        }

        // On connected or completed, the strip is switched off after 30 * 1000 ms and the
        // translucent status flag is cleared. Each such event posts its own delayed task, and
        // these tasks are never cancelled.
        override fun updateICEConnectionState(state: WebrtcManager.EventICEConnectionState?) {
            when (state) {
                WebrtcManager.EventICEConnectionState.connected, WebrtcManager.EventICEConnectionState.completed ->  {
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        Constane.lightStripForCallState(resources.getColor(R.color.yellow), false, 0)
                    }, 30 * 1000)
                    setTranslucentStatus(false)
                }
                else -> {
                }
            }
        }

    }


    /**
     * Callable from any thread: runOnUiThread runs the block at once on the main thread or posts
     * it there.
     */
    private fun setTranslucentStatus(on: Boolean) {
        runOnUiThread {
            if (on) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            else window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Overload with no argument, separate from the EventBus handler; the openDoor click calls it.
     * The drawer opens only after load() has returned.
     */
    fun getMyEvent(){
        // Runs on the main dispatcher; RelayListLoader moves only the database read to IO, so
        // setData and the drawer run on the main thread.
        lifecycleScope.launch {
            RelayListLoader().load()
            DoorDrawerDialog.newInstance().show(supportFragmentManager, "")
        }

    }

}
