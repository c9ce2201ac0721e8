/*
 * Hosts a settings screen with a column of tabs, numbered 1 and 3 to 13, that either swap the
 * fragment in a navigation host or open a system or file-manager screen. ResetView is the single
 * path for selecting a tab: initView calls it with the launch extra, and every tab click calls it
 * with its own number. EventBus events arrive in getMyEvent on the main thread. They are either
 * forwarded to StringModel or acted on directly through the shared wifiManager field, including a
 * reconnect through connectWifiPws. StatusNavigationBarUtil.hide is called with false before
 * leaving for an external screen and with true in onRestart.
 */
package com.fenravio.indoor.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseMvpActivity
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.ui.service.WifiReceiver
import com.fenravio.indoor.ui.viewmodel.MainModel
import com.fenravio.indoor.ui.viewmodel.StringModel
import com.fenravio.indoor.ui.widget.WifiSupport
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.StatusNavigationBarUtil
import com.fenravio.indoor.util.WIFIConnectionManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Built on BaseMvpActivity: the layout comes from getLayoutId, setup happens in initView, and
 * network icon updates arrive through the overridden changeNetworkStatus.
 */
class NewStringActivity : BaseMvpActivity() {

    companion object {
        /**
         * Passes number under the "number" extra. initView reads it back with a default of 3, so a
         * caller that omits it lands on tab 3 (general_fragment_nav).
         */
        fun toStartActivity(
            context: Activity,
            number: Int
        ) {
            context.startActivity(Intent(context, NewStringActivity::class.java).apply {
                putExtra("number", number)
            })
        }
    }

    /**
     * Both view models are created in initView and stay null until then. The handlers reach them
     * through ?. and skip the call while they are still null.
     */
    var stringmodel: StringModel? = null
    var mainModel: MainModel? = null

    override fun getLayoutId(): Int {
        // This layout must contain every tab id, date_text, time_text, linear_back and
        // nav_host_fragment_content_main, because each lookup result is used directly.
        return R.layout.new_setting_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The matching unregister is in onDestroy; without it the bus would keep delivering to,
        // and holding, a destroyed activity.
        EventBus.getDefault().register(this)
        stringmodel = ViewModelProvider(this)[StringModel::class.java]
        mainModel = ViewModelProvider(this)[MainModel::class.java]
        var number = intent.getIntExtra("number", 3)
        // Selects the initial tab before any click listener exists. For example, a launch with
        // number 8 highlights tab 8 and navigates to sound_fragment_nav. A value outside 1 and
        // 3..13 leaves every tab unselected with no navigation.
        ResetView(number)
        // The field is assigned here, after ResetView, and the event handlers and connectWifiPws
        // rely on it being set. It is taken from the application context, not the activity.
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // A scan is requested only when Wi-Fi is already on; event 4856 requests another one after
        // switching Wi-Fi on.
        if (wifiManager!!.isWifiEnabled()) {
            wifiManager!!.startScan()
        }

        // Only supplicant state changes are delivered to the WifiReceiver registered here.
        var mIntentFilter: IntentFilter = IntentFilter()
        mIntentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(WifiReceiver(), mIntentFilter);


        // Each row routes its click to ResetView with a fixed number. No row and no ResetView case
        // uses 2.
        findViewById<RelativeLayout>(R.id.tab_rtel1).setOnClickListener() {
            ResetView(1)
        }
        findViewById<RelativeLayout>(R.id.tab_rtel3).setOnClickListener() {
            ResetView(3)
        }
        findViewById<RelativeLayout>(R.id.tab_rtel4).setOnClickListener() {
            ResetView(4)
        }
        findViewById<RelativeLayout>(R.id.tab_rtel5).setOnClickListener() {
            ResetView(5)
        }
        findViewById<RelativeLayout>(R.id.tab_rtel6).setOnClickListener() {
            ResetView(6)
        }
        findViewById<RelativeLayout>(R.id.tab_rtel7).setOnClickListener() {
            ResetView(7)
        }
        findViewById<RelativeLayout>(R.id.tab_rtel8).setOnClickListener() {
            ResetView(8)
        }
        findViewById<RelativeLayout>(R.id.tab_rtel9).setOnClickListener() {
            ResetView(9)
        }
        findViewById<RelativeLayout>(R.id.tab_rtel10).setOnClickListener() {
            ResetView(10)
        }
        findViewById<RelativeLayout>(R.id.tab_rtel11).setOnClickListener() {
            ResetView(11)
        }
        findViewById<RelativeLayout>(R.id.tab_rtel12).setOnClickListener() {
            ResetView(12)
        }
        findViewById<RelativeLayout>(R.id.tab_rtel13).setOnClickListener() {
            ResetView(13)
        }
        // Tab 10 (front_desk_fragment_nav) is shown only in front desk mode. Hiding it removes the
        // click target, but a launch extra of 10 still selects it through ResetView.
        var isFrontDesk = IntentJumpUtils.getFrontDeskMode()
        if (isFrontDesk) {
            findViewById<RelativeLayout>(R.id.tab_rtel10).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.tab_rtel10).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.linear_back).setOnClickListener() {
            finish()
        }

       // The date text follows dialogDateTime with this activity as lifecycle owner; each new
       // value replaces the previous text.
       mainModel?.dialogDateTime?.observe(this, Observer {
           findViewById<TextView>(R.id.date_text).setText(it)
       })

    }

    /**
     * time_text is made visible first, so a later 1 or 2 shows its icon even after a 3 hid it. 1
     * shows the LAN icon, 2 the Wi-Fi icon, and 3 hides the view while keeping its space. Any
     * other value leaves the view visible with whatever icon it last had.
     */
    override fun changeNetworkStatus(data: Int) {
        findViewById<ImageView>(R.id.time_text).setVisibility(View.VISIBLE)
        when (data ) {
            1->{
                findViewById<ImageView>(R.id.time_text).setImageResource(R.drawable.ic_lan)
            }
            2->{
                findViewById<ImageView>(R.id.time_text).setImageResource(R.drawable.ic_wifi)
            }
            3->{
                findViewById<ImageView>(R.id.time_text).setVisibility(View.INVISIBLE)
            }
        }

    }

    /**
     * Runs on the main thread, so the view and Wi-Fi calls below need no thread switch. A null
     * event has a null code, falls through to else and is ignored there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMyEvent(myuserevent: MyUserEvent?) {
        Log.e("stringmodel", "--  getMyEvent?.number->" + myuserevent)
        when (myuserevent?.code) {
            // Codes 2074, 2075 and 2099 hand the whole event to StringModel. Codes 8075 and 8076
            // pass only the code to getNuber, which is the same call the else branch makes, minus
            // its log line.
            2074 -> {
                stringmodel?.setMyuserevent(myuserevent)

            }
            2075 -> {
                stringmodel?.setMyuserevent(myuserevent)

            }
            2099 -> {
                stringmodel?.setMyuserevent(myuserevent)

            }
            8075 -> {
                stringmodel?.getNuber(8075)

            }
            8076 -> {
                stringmodel?.getNuber(8076)

            }
            4851 -> {
                wifiManager?.disconnect()

            }
            // Removes the network that the WIFIConnectionManager instance reports as current. Then
            // connectWifiPws is asked to join the network named by mess, with codeMnse as the
            // password. The removal runs only when wifiManager is set, but the connect call runs
            // either way.
            4852 -> {
                if (wifiManager != null) {
                    var wIfiConnectionManager = WIFIConnectionManager.getInstance(getContext())
                    var list = wIfiConnectionManager.wifiManager.connectionInfo
                    wifiManager?.removeNetwork(list.networkId)
                }

                connectWifiPws(myuserevent!!.mess.toString(), myuserevent.codeMnse.toString())
            }
            4855 -> {
                wifiManager?.setWifiEnabled(false)
            }
            4856 -> {
                // Wi-Fi is switched on before the scan request, since a scan needs the radio on.
                wifiManager?.setWifiEnabled(true)
                wifiManager!!.startScan()
            }
            4853->{
                mainmodel.setIsRunScreenSaver(false)
            }
            4785->{
                mainmodel.setTimedText()
            }
            else -> {
                // Any other non-null code, including ones not listed above, goes to
                // StringModel.getNuber.
                if (myuserevent != null) {
                    Log.e(
                        "stringmodel",
                        "-else-  getMyEvent?.number->" + myuserevent
                    )
                    stringmodel?.getNuber(myuserevent.code)
                }
            }
        }
    }

    /**
     * Shared by initView, getMyEvent and connectWifiPws; it stays null until initView runs.
     */
    private var wifiManager: WifiManager? = null
    /**
     * Acts only when the connectivity service reports network type 1 as not connected; when it
     * reports connected, nothing changes. Otherwise it disables the current network and registers
     * a configuration built by WifiSupport.getWifiConfig from ssid and pws. It then enables the
     * returned network id with the second argument true, so the system attempts to connect to it.
     */
    fun connectWifiPws(ssid: String, pws: String) {
        val wifiManagers: ConnectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiState: NetworkInfo? = wifiManagers.getNetworkInfo(1)
        if (!wifiState!!.isConnected()) {
            wifiManager!!.disableNetwork(wifiManager!!.connectionInfo.networkId)
            wifiManager!!.enableNetwork(
                wifiManager!!.addNetwork(
                    WifiSupport.getWifiConfig(
                        wifiManager,
                        ssid,
                        pws,
                        true
                    )
                ), true
            )
        }
    }

    /**
     * Every tab is first reset to the unselected look: grey #848484 text on a transparent
     * #00000000 background. Then only the tab for src is highlighted.
     */
    fun ResetView(src: Int) {
        // The reset has to run before the when block; otherwise the previously selected tab would
        // stay highlighted alongside the new one.
        findViewById<TextView>(R.id.tab_tevtel1).setTextColor(Color.parseColor("#848484"))
        findViewById<TextView>(R.id.tab_tevtel3).setTextColor(Color.parseColor("#848484"))
        findViewById<TextView>(R.id.tab_tevtel4).setTextColor(Color.parseColor("#848484"))
        findViewById<TextView>(R.id.tab_tevtel5).setTextColor(Color.parseColor("#848484"))
        findViewById<TextView>(R.id.tab_tevtel6).setTextColor(Color.parseColor("#848484"))
        findViewById<TextView>(R.id.tab_tevtel7).setTextColor(Color.parseColor("#848484"))
        findViewById<TextView>(R.id.tab_tevtel8).setTextColor(Color.parseColor("#848484"))
        findViewById<TextView>(R.id.tab_tevtel9).setTextColor(Color.parseColor("#848484"))
        findViewById<TextView>(R.id.tab_tevtel10).setTextColor(Color.parseColor("#848484"))
        findViewById<TextView>(R.id.tab_tevtel11).setTextColor(Color.parseColor("#848484"))
        findViewById<TextView>(R.id.tab_tevtel12).setTextColor(Color.parseColor("#848484"))
        findViewById<TextView>(R.id.tab_tevtel13).setTextColor(Color.parseColor("#848484"))

        findViewById<RelativeLayout>(R.id.tab_rtel1).setBackgroundColor(Color.parseColor("#00000000"))
        findViewById<RelativeLayout>(R.id.tab_rtel3).setBackgroundColor(Color.parseColor("#00000000"))
        findViewById<RelativeLayout>(R.id.tab_rtel4).setBackgroundColor(Color.parseColor("#00000000"))
        findViewById<RelativeLayout>(R.id.tab_rtel5).setBackgroundColor(Color.parseColor("#00000000"))
        findViewById<RelativeLayout>(R.id.tab_rtel6).setBackgroundColor(Color.parseColor("#00000000"))
        findViewById<RelativeLayout>(R.id.tab_rtel7).setBackgroundColor(Color.parseColor("#00000000"))
        findViewById<RelativeLayout>(R.id.tab_rtel8).setBackgroundColor(Color.parseColor("#00000000"))
        findViewById<RelativeLayout>(R.id.tab_rtel9).setBackgroundColor(Color.parseColor("#00000000"))
        findViewById<RelativeLayout>(R.id.tab_rtel10).setBackgroundColor(Color.parseColor("#00000000"))
        findViewById<RelativeLayout>(R.id.tab_rtel11).setBackgroundColor(Color.parseColor("#00000000"))
        findViewById<RelativeLayout>(R.id.tab_rtel12).setBackgroundColor(Color.parseColor("#00000000"))
        findViewById<RelativeLayout>(R.id.tab_rtel13).setBackgroundColor(Color.parseColor("#00000000"))
        // Tabs 1, 3 to 6, 8 to 10 and 13 highlight their row and replace the fragment in
        // nav_host_fragment_content_main. Tabs 7, 11 and 12 leave this screen for another app and
        // stay unhighlighted after the reset above.
        when (src) {
            1 -> {
                // Tab 1 alone uses #FFFFFF for its selected text; every other highlighted tab uses
                // #E9E9E9.
                findViewById<TextView>(R.id.tab_tevtel1).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<RelativeLayout>(R.id.tab_rtel1).setBackgroundResource(R.drawable.setting_bg)
                Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
                    .navigate(R.id.about_device_fragment_nav)
            }
            3 -> {
                findViewById<TextView>(R.id.tab_tevtel3).setTextColor(Color.parseColor("#E9E9E9"))
                findViewById<RelativeLayout>(R.id.tab_rtel3).setBackgroundResource(R.drawable.setting_bg)
                Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
                    .navigate(R.id.general_fragment_nav)
            }
            4 -> {
                findViewById<TextView>(R.id.tab_tevtel4).setTextColor(Color.parseColor("#E9E9E9"))
                findViewById<RelativeLayout>(R.id.tab_rtel4).setBackgroundResource(R.drawable.setting_bg)
                Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
                    .navigate(R.id.display_fragment_nav)
            }
            5 -> {
                findViewById<RelativeLayout>(R.id.tab_rtel5).setBackgroundResource(R.drawable.setting_bg)
                findViewById<TextView>(R.id.tab_tevtel5).setTextColor(Color.parseColor("#E9E9E9"))
                Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
                    .navigate(R.id.call_fragment_nav)
            }
            6 -> {
                findViewById<RelativeLayout>(R.id.tab_rtel6).setBackgroundResource(R.drawable.setting_bg)
                findViewById<TextView>(R.id.tab_tevtel6).setTextColor(Color.parseColor("#E9E9E9"))
                Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
                    .navigate(R.id.applications_fragment_nav)
            }
            7 -> {
                // hide(false) runs before opening the wireless settings; onRestart calls
                // hide(true) when the user comes back.
                var statusNavigationBarUtil = StatusNavigationBarUtil()
                statusNavigationBarUtil.hide(false, getContext())
                var intent0 = Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent0)
            }
            8 -> {
                findViewById<RelativeLayout>(R.id.tab_rtel8).setBackgroundResource(R.drawable.setting_bg)
                findViewById<TextView>(R.id.tab_tevtel8).setTextColor(Color.parseColor("#E9E9E9"))
                Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
                    .navigate(R.id.sound_fragment_nav)
            }
            9 -> {
                findViewById<RelativeLayout>(R.id.tab_rtel9).setBackgroundResource(R.drawable.setting_bg)
                findViewById<TextView>(R.id.tab_tevtel9).setTextColor(Color.parseColor("#E9E9E9"))
                Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
                    .navigate(R.id.manage_contacts_fragment_nav)
            }
            10 -> {
                findViewById<RelativeLayout>(R.id.tab_rtel10).setBackgroundResource(R.drawable.setting_bg)
                findViewById<TextView>(R.id.tab_tevtel10).setTextColor(Color.parseColor("#E9E9E9"))
                Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
                    .navigate(R.id.front_desk_fragment_nav)
            }
            11 -> {
                var statusNavigationBarUtil = StatusNavigationBarUtil()
                statusNavigationBarUtil.hide(false, getContext())
                val packageManager: PackageManager = getContext().getPackageManager()
                val intent: Intent = Intent()
                val model:String=Build.MODEL
                // A133 boards open the documents UI, others the rk file manager
                val watterMarkIntent = if (model.startsWith("A133"))  {
                    packageManager.getLaunchIntentForPackage("com.android.documentsui")
                }else{
                    packageManager.getLaunchIntentForPackage("com.android.rk") };

                // If the chosen package has no launch intent on this device, nothing is started
                // and the tab remains unselected.
                if (watterMarkIntent != null) getContext().startActivity(watterMarkIntent);
            }
            12 -> {
                var statusNavigationBarUtil = StatusNavigationBarUtil()
                statusNavigationBarUtil.hide(false, getContext())
                // Opens the system's main settings screen, after the same hide(false) call as tabs
                // 7 and 11.
                var stting_Intent = Intent(Settings.ACTION_SETTINGS);
                startActivity(stting_Intent)
            }
            13 -> {
                findViewById<RelativeLayout>(R.id.tab_rtel13).setBackgroundResource(R.drawable.setting_bg)
                findViewById<TextView>(R.id.tab_tevtel13).setTextColor(Color.parseColor("#E9E9E9"))
                Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
                    .navigate(R.id.starcontrol_fragment_nav)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends EventBus delivery to getMyEvent; it pairs with the register call at the start of
        // initView.
        EventBus.getDefault().unregister(this)
    }

    override fun onRestart() {
        super.onRestart()
        // Runs whenever the stopped activity comes back, for example after the external screens
        // opened by tabs 7, 11 and 12. It passes true where those tabs passed false.
        StatusNavigationBarUtil().hide(true, getContext())
    }

}
