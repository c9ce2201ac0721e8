/*
 * Lazily creates one shared instance that keeps the system WifiManager, fetched from the
 * application context, for callers to reuse.
 */
package com.fenravio.indoor.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Holds the system WifiManager for the app.
 */
public class WIFIConnectionManager {

    @SuppressLint("StaticFieldLeak")
    private static WIFIConnectionManager instance;
    private final WifiManager wifiManager;

    private WIFIConnectionManager(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Synchronized so that two first calls cannot both build an instance; the context passed on
     * later calls is ignored.
     */
    public static synchronized WIFIConnectionManager getInstance(Context context) {
        if (instance == null) {
            instance = new WIFIConnectionManager(context);
        }
        return instance;
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }
}
