/*
 * Provides a base activity that applies the stored language, attaches itself as the MVP view and
 * owns the MainModel shared with its dialog fragments. onCreate adds a weak reference to
 * ActivityCollector, registers a connectivity receiver and starts watching MainModel's counter to
 * launch a screen saver. A "refresh_language" message on LiveDataBus closes any screen saver
 * dialog, applies the language again and recreates the activity. Every touch passes through
 * dispatchTouchEvent, which calls setNumber and hides the keyboard when the user taps outside the
 * focused EditText. The network receiver and changeIot work the same way as in the dialog base,
 * but use this activity as the context.
 */
package com.fenravio.indoor.config.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.amazonaws.AmazonClientException
import com.fenravio.indoor.mvp.contratc.PublicContract
import com.fenravio.indoor.ui.dialog.DarkModeDialog
import com.fenravio.indoor.ui.dialog.MediaPlayListDialog
import com.fenravio.indoor.ui.service.ServerManager
import com.fenravio.indoor.ui.viewmodel.MainModel
import com.fenravio.indoor.ui.widget.CustomFullScreenPopup
import com.fenravio.indoor.util.ActivityCollector
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.IotManager
import com.fenravio.indoor.util.LanguageUtil
import com.fenravio.indoor.util.LiveDataBus
import com.fenravio.indoor.util.NetworkUtils
import com.fenravio.indoor.util.StringUtils
import com.fenravio.outdoor.config.base.BasePresenter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import java.lang.ref.WeakReference

abstract class BaseMvpActivity : BasePresenter<PublicContract.Network>(),
    PublicContract.Network {
    /**
     * Holds the last screen saver dialog shown, so a language refresh can dismiss it before
     * recreating.
     */
    var customfulls: DialogFragment? = null
    /**
     * The weak reference lets the collector track this activity without keeping it from being
     * garbage collected.
     */
    private var weakRefActivity: WeakReference<Activity>? = null

    lateinit var mainmodel: MainModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置当前窗口的语言
        val item = IntentJumpUtils.getLanguage()
        // The language is applied before setContentView and initView.
        LanguageUtil.changLang(this, item)

        attachView(this)
        // Scoped to this activity, so dialogs built on BaseDialogFramene and hosted here get this
        // same MainModel.
        mainmodel = ViewModelProvider(this).get(MainModel::class.java)
        setContentView(getLayoutId())
        initView(savedInstanceState)
        val instance = ActivityCollector.getInstance()
        weakRefActivity = WeakReference(this)
        instance.add(weakRefActivity)
        iniData()
        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        LiveDataBus.get()
            .with(
                "Language",
                String::class.java
            )
            .observe(
                this,
                object : Observer<String?> {
                    override fun onChanged(it: String?) {
                        if (it != null) {
                            when (it) {
                                "refresh_language" -> {
                                    if (customfulls != null) {
                                        customfulls!!.dismiss()
                                    }
                                    //设置当前窗口的语言
                                    val item = IntentJumpUtils.getLanguage()
                                    LanguageUtil.changLang(this@BaseMvpActivity, item)
                                    // recreate runs onCreate again, which applies the language
                                    // once more and registers a new receiver. onDestroy
                                    // unregisters the old one.
                                    recreate()

                                }
                            }
                        }
                    }
                })
    }

    fun iniData() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeReceiver, intentFilter)
        // Maps the idle setting to a threshold: 0→30, 1→60, 2→300, and any other value stays at
        // 30. Setting 3 turns the screen saver off instead. Example: with setting 1, the saver
        // shows only when the counter equals exactly 60 and isRunScreenSaver is true. A value that
        // skips past 60 does not trigger it.
        mainmodel.number.observe(this, Observer<Int> {
            val indx = IntentJumpUtils.getScreensaverIdleTime()
            var index = 30
            when (indx) {
                0 -> {
                    index = 30
                }
                1 -> {
                    index = 60
                }
                2 -> {
                    index = 300
                }

                // index stays 30 here, but isRunScreenSaver is now false, so the check below never
                // shows the saver.
                3 -> mainmodel.isRunScreenSaver.value = false
            }
            if (it != null) {
                if (it == index) {
                    if (mainmodel.isRunScreenSaver.value == true) {
                        showScreenSaver()
                    }
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)


    /**
     * 显示屏保
     */
    fun showScreenSaver() {
        val localClassName = getLocalClassName()
        // Only an activity whose local class name contains "NewMainActivity" shows a screen saver.
        // Any other activity that reaches the threshold finishes itself instead.
        if (localClassName.contains("NewMainActivity")) {
            //屏保
            if (IntentJumpUtils.getScreensaverMode() == 1) {
                customfulls = CustomFullScreenPopup.newInstance()
            } else if (IntentJumpUtils.getScreensaverMode() == 0) {

                customfulls = DarkModeDialog.newInstance()
            }else if (IntentJumpUtils.getScreensaverMode() == 2) {
                customfulls = MediaPlayListDialog.newInstance()
            }
            customfulls?.show(supportFragmentManager, getLocalClassName())
        } else {
            finish()
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.showMsg(msg)
    }

    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    override fun getContext(): Context {
        return this
    }


    /**
     * The default handler does nothing beyond the base class. It is open so subclasses can replace
     * it.
     */
    open val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This runs for every touch action, not only ACTION_DOWN, so any interaction feeds the
        // idle counter.
        mainmodel.setNumber()
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // Here v is never null, because isShouldHideInput returns false for null.
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)

    }

    /**
     * Returns true only when the focused view is an EditText and the touch is outside its bounds
     * in window coordinates. Example: an EditText at (100,200) sized 300×50 covers x 100–400 and y
     * 200–250. A tap at (50,220) returns true. The comparisons are strict, so a tap exactly on the
     * border also counts as outside.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    /**
     * Handles broadcasts the same way as the dialog's receiver, but reports through getView() and
     * reads Wi-Fi details using this activity.
     */
    val networkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
                val networkInfo =
                    intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)!!
                if (networkInfo.isConnected && networkInfo.isAvailable) {
                    //网络畅通
                    if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {

                        // Same "ssid/rssi" format as above. A value without '/' throws.
                        var wifi_ssid_rssi = NetworkUtils.getConnectWifiSsidAndRssi(this@BaseMvpActivity)
                        val sep = wifi_ssid_rssi.lastIndexOf("/")
                        IntentJumpUtils.setNetworkType("1")//0—有线 1 无线
                        IntentJumpUtils.setNetwork(
                            StringUtils.replaceBlank(
                                wifi_ssid_rssi.substring(0, sep)
                            )
                        )
                        IntentJumpUtils.setWifiRssi(
                            StringUtils.replaceBlank(
                                wifi_ssid_rssi.substring(sep + 1)
                            )
                        )
                        getView()?.changeNetworkStatus(2)
                    } else if (networkInfo.type == ConnectivityManager.TYPE_ETHERNET) {
                        IntentJumpUtils.setNetworkType("0")
                        IntentJumpUtils.setNetwork("Ethernet")
                        getView()?.changeNetworkStatus(1)
                    }
                    // Runs for every connected network type, including types with no branch above.
                    changeIot(true)
                    ServerManager.getInstance(context).startServer();
                } else {
                    //网络断开
                    changeIot(false)
                    // On disconnect the server is stopped before the view gets status 3.
                    ServerManager.getInstance(context).stopServer();
                    getView()?.changeNetworkStatus(3)
                    Log.e("ChangeReceiver", "---->else")

                }

            }


        }
    }


    /**
     * Same rules as the dialog version: it acts only when getConnectStarControl() is true,
     * initialises AWS when mqttManager is unset, and ignores AmazonClientException on disconnect.
     */
    open fun changeIot(status: Boolean) {
        var server = IntentJumpUtils.getConnectStarControl()
        if (server) {
            if (IotManager.mqttManager != null) {
                if (status) {
                    IotManager.getInstance(this).connectMqtt()
                    IotManager.getInstance(this).updateThing()
                } else {
                    try {
                        IotManager.mqttManager.disconnect()
                    } catch (e: AmazonClientException) {
                    }
                }
            } else {
                IotManager.getInstance(this).initAws()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached before the receiver is unregistered. A broadcast arriving in
        // between would find getView() null and skip the status update.
        detachView()
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver)
        }
    }
}
