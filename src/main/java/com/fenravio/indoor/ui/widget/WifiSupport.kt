package com.fenravio.indoor.ui.widget

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

/**
 * Wi-Fi scan and configuration helpers over the system WifiManager.
 */
object WifiSupport {

    /**
     * A configuration for [ssid]: WPA/WPA2-PSK with [password] when [isHasPws], open otherwise.
     */
    @JvmStatic
    fun getWifiConfig(
        wifiManager: WifiManager?,
        ssid: String,
        password: String,
        isHasPws: Boolean
    ): WifiConfiguration {
        val config = WifiConfiguration()
        config.SSID = "\"" + ssid + "\""
        if (isHasPws) {
            config.preSharedKey = "\"" + password + "\""
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        }
        return config
    }

    /** The results of the last scan (empty when Wi-Fi gives none). */
    @JvmStatic
    fun getWifiScanResult(context: Context?): List<ScanResult> {
        val wifiManager =
            context!!.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.scanResults ?: ArrayList()
    }

    /** Keeps the first result of each SSID. */
    @JvmStatic
    fun noSameName(oldSr: List<ScanResult>?): List<ScanResult> {
        val newSr = ArrayList<ScanResult>()
        oldSr?.forEach { result ->
            if (newSr.none { it.SSID == result.SSID }) {
                newSr.add(result)
            }
        }
        return newSr
    }

    /** Signal bars 0..4 for [rssi] in dBm. */
    @JvmStatic
    fun getLevel(rssi: Int): Int {
        return WifiManager.calculateSignalLevel(rssi, 5)
    }
}
