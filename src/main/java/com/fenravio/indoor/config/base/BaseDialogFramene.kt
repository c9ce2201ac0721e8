/*
 * Provides a full-screen, non-cancelable dialog fragment base that works as the MVP view for its
 * presenter and shares the host activity's MainModel. onCreateView inflates the subclass layout,
 * attaches the presenter, runs initView, pauses the screen saver and registers a connectivity
 * receiver on the activity. onDestroyView undoes each of these steps. When connectivity changes,
 * the receiver stores the network type, name and signal, tells the view the status (1 Ethernet, 2
 * Wi-Fi, 3 disconnected), and starts or stops the local server and the IoT connection.
 */
package com.fenravio.indoor.config.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.amazonaws.AmazonClientException
import com.fenravio.indoor.R
import com.fenravio.indoor.mvp.contratc.PublicContract
import com.fenravio.indoor.ui.service.ServerManager
import com.fenravio.indoor.ui.viewmodel.MainModel
import com.fenravio.indoor.util.DimenUtil
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.IotManager
import com.fenravio.indoor.util.NetworkUtils
import com.fenravio.indoor.util.StringUtils
import com.fenravio.outdoor.config.base.DialogFragmentBasePresenter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

abstract class BaseDialogFramene : DialogFragmentBasePresenter<PublicContract.Network>(),
    PublicContract.Network {

    /**
     * Taken from the activity's ViewModelProvider, so the host activity and its other fragments
     * see this same instance. It is lateinit, so reading it before onCreateView throws.
     */
    lateinit var mainmodel: MainModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        mainmodel = ViewModelProvider(requireActivity()).get(MainModel::class.java)
        // Attaching before initView means the presenter already has its view when subclass setup
        // runs.
        attachView(this)
        initView(view, savedInstanceState)
        // The screen saver stays off while this dialog is showing. onDestroyView turns it back on.
        mainmodel.setIsRunScreenSaver(false)
        // Any touch on the root reports activity through setNumber. Returning false leaves the
        // touch unconsumed, so normal handling goes on.
        view.setOnTouchListener { _, _ ->
            mainmodel.setNumber()
            false
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        // The receiver is registered on the activity, not the fragment, so onDestroyView must
        // unregister it from that same activity. Each view creation is paired with one unregister.
        requireActivity().registerReceiver(networkChangeReceiver, intentFilter)
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // This reverses the pause set in onCreateView, so the idle screen saver can start again
        // after the dialog closes.
        mainmodel.setIsRunScreenSaver(true)
        mainmodel.setNumber()
        detachView()
        if (networkChangeReceiver != null) {
            requireActivity()!!.unregisterReceiver(networkChangeReceiver)
        }
    }

    protected abstract fun initView(view: View?, savedInstanceState: Bundle?)

    abstract fun getLayoutId(): Int

    override fun onStart() {
        super.onStart()
        // The window is styled only when both the dialog and the activity exist. Both are
        // null-checked because DialogFragment may have no dialog.
        if (dialog != null && activity != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = dialog!!.window!!.attributes
            lp.gravity = Gravity.NO_GRAVITY
            lp.windowAnimations = R.style.DialogAnimation
            // 1f is the strongest dim of the content behind the dialog.
            lp.dimAmount = 1f
            lp.width = DimenUtil.getScreenWidth()
            lp.height = DimenUtil.getScreenHeight()
            dialog!!.window!!.attributes = lp
            // This calls setCancelable on the Dialog itself, not on the fragment, so the back key
            // and outside touches do not close it.
            dialog!!.setCancelable(false)
        }
    }


    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
    }

    protected fun hideKeyboard(v: View) {
        val imm = v.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        }
    }

    /**
     * Acts only when getConnectStarControl() is true. If mqttManager is not set yet, initAws runs
     * whatever the status is, so a disconnect event can also start initialisation. An
     * AmazonClientException thrown during disconnect is swallowed.
     */
    open fun changeIot(status: Boolean) {
        var server = IntentJumpUtils.getConnectStarControl()
        if (server) {
            if (IotManager.mqttManager != null) {
                if (status) {
                    IotManager.getInstance(requireContext()!!).connectMqtt()
                    IotManager.getInstance(requireContext()!!).updateThing()
                } else {
                    try {
                        IotManager.mqttManager.disconnect()
                    } catch (e: AmazonClientException) {
                    }
                }
            } else {
                IotManager.getInstance(requireContext()!!).initAws()
            }
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.showMsg(msg)
    }

    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        // Streams bound with this converter are disposed at this fragment's ON_DESTROY, not when
        // its view is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    /**
     * Does nothing by default. Subclasses override it to react to the status codes the receiver
     * sends.
     */
    override fun changeNetworkStatus(data: Int) {


    }


    /**
     * Only CONNECTIVITY_ACTION is handled, so the two Wi-Fi actions it is registered for do
     * nothing here. The !! throws if the broadcast carries no NetworkInfo.
     */
    val networkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
                val networkInfo =
                    intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)!!
                // A connected network that is neither Wi-Fi nor Ethernet skips both type branches
                // but still reconnects IoT and starts the server.
                if (networkInfo.isConnected && networkInfo.isAvailable) {
                    //网络畅通
                    if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        //Wifi
                        var wifi_ssid_rssi = NetworkUtils.getConnectWifiSsidAndRssi(requireContext())
                        val sep = wifi_ssid_rssi.lastIndexOf("/")
                        IntentJumpUtils.setNetworkType("1")//0—有线 1 无线

                        // Expects "ssid/rssi": "Office/-55" stores network "Office" and rssi "-55"
                        // after replaceBlank; the last '/' splits them, as an SSID may hold one.
                        // A value without '/' throws.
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
                        // The view may already be detached, so the safe call skips the
                        // notification instead of failing.
                        getMvpView()?.changeNetworkStatus(2)
                    } else if (networkInfo.type == ConnectivityManager.TYPE_ETHERNET) {
                        IntentJumpUtils.setNetworkType("0")//0—有线 1 无线
                        IntentJumpUtils.setNetwork("Ethernet");
                        getMvpView()?.changeNetworkStatus(1)


                    }
                    changeIot(true)
                    ServerManager.getInstance(context).startServer();
                } else {
                    //网络断开
                    changeIot(false)
                    // On disconnect the server is stopped before the view gets status 3.
                    ServerManager.getInstance(context).stopServer();
                    getMvpView()?.changeNetworkStatus(3)
                    Log.e("ChangeReceiver", "---->else")


                }

            }


        }
    }
}
