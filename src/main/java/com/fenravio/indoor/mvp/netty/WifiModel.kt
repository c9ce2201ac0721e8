/*
 * Switches the device's Wi-Fi adapter on or off on a background thread and reports progress
 * through WifiUICall. connect starts a thread running ConnectRunnable. That runnable sets the
 * adapter state and calls open, then waits one second. It then polls until the adapter leaves the
 * enabling or disabling state, and calls diss. setEventUICallback must be called before connect,
 * because the runnable dereferences the callback with !!. Both callbacks run on the worker thread.
 */
package com.fenravio.indoor.mvp.netty

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler

class WifiModel(context: Context) {
    var wifiManager: WifiManager
    interface WifiUICall {
        fun open(yt: Boolean)
        fun diss(s: Boolean)
    }
    var mWifiUICall: WifiUICall? = null
    fun setEventUICallback(eventUICallBack: WifiUICall?) {
        mWifiUICall = eventUICallBack
    }

    var mHandler: Handler? = null
    init {
        // The manager is taken from the application context, so the given context itself is not
        // kept.
        this.wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    fun connect(bRet: Boolean) {
        // Each call starts its own thread, so overlapping calls run independently.
        val thread = Thread(ConnectRunnable(bRet))
        thread.start()
    }

    inner class ConnectRunnable(private val isWifi: Boolean) : Runnable {
        override fun run() {
            try {

                openWifi(isWifi)
                mWifiUICall!!.open(isWifi)
                Thread.sleep(1000)

                if (isWifi) {
                    // wait until the adapter has finished switching on
                    var wifiState = wifiManager.wifiState
                    // Polls every 100 ms with no time limit. An interrupt during this sleep is
                    // swallowed and polling continues.
                    while (wifiState == WifiManager.WIFI_STATE_ENABLING) {
                        try {
                            Thread.sleep(100)
                        } catch (ie: InterruptedException) {
                        }

                        wifiState = wifiManager.wifiState
                    }
                    // diss is reported whether or not the scan request is accepted.
                    wifiManager.startScan()
                    mWifiUICall!!.diss(isWifi)

                } else {
                    // wait until the adapter has finished switching off
                    var wifiState = wifiManager.wifiState
                    while (wifiState == WifiManager.WIFI_STATE_DISABLING) {
                        try {
                            Thread.sleep(100)
                        } catch (ie: InterruptedException) {
                        }

                        wifiState = wifiManager.wifiState
                    }
                    mWifiUICall!!.diss(isWifi)
                }

            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }

    }

    private fun openWifi(bRet: Boolean) {
        wifiManager.isWifiEnabled = bRet
        if (bRet) {
            // When enabling, a scan is requested here right away and again once the adapter has
            // finished switching on.
            wifiManager.startScan()
        }
    }
}
