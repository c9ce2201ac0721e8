package com.fenravio.indoor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Collections;

/**
 * Network facts of this unit. The address it binds to and announces is the first non-loopback
 * site-local IPv4 address of its interfaces; the Java system property indoor.bind.address
 * (BIND_ADDRESS_PROPERTY) overrides it, e.g. -Dindoor.bind.address=127.0.0.1.
 */
public class NetworkUtils {
    public static final String BIND_ADDRESS_PROPERTY = "indoor.bind.address";

    /**
     * The bind/announce address; the loopback address when no interface has a site-local IPv4.
     */
    public static InetAddress getLocalInetAddress() {
        String configured = System.getProperty(BIND_ADDRESS_PROPERTY);
        if (configured != null && !configured.trim().isEmpty()) {
            try {
                return InetAddress.getByName(configured.trim());
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address
                            && address.isSiteLocalAddress()) {
                        return address;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return InetAddress.getLoopbackAddress();
    }

    /**
     * The address announced to other units, as text (same as getLocalInetAddress).
     */
    public static String getWifiIpAddress(Context context) {
        return getLocalInetAddress().getHostAddress();
    }

    /**
     * "ssid/rssi" of the Wi-Fi connection, the SSID without its quotes.
     */
    public static String getConnectWifiSsidAndRssi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        return ssid + "/" + info.getRssi();
    }

    /**
     * Hardware address of wlan0, else eth0, else the first interface that has one, as
     * "AA:BB:CC:DD:EE:FF"; "" when none can be read.
     */
    public static String getMacAddress() {
        try {
            byte[] mac = null;
            for (String name : new String[]{"wlan0", "eth0"}) {
                NetworkInterface nif = NetworkInterface.getByName(name);
                if (nif != null && nif.getHardwareAddress() != null) {
                    mac = nif.getHardwareAddress();
                    break;
                }
            }
            if (mac == null) {
                for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (!nif.isLoopback() && nif.getHardwareAddress() != null && nif.getHardwareAddress().length > 0) {
                        mac = nif.getHardwareAddress();
                        break;
                    }
                }
            }
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void getMacAddressTextView(TextView textView) {
        textView.setText(getMacAddress());
    }

    /**
     * Blocks up to three seconds; true when the host answers.
     */
    public static boolean ping(String host) {
        if (host == null || host.trim().isEmpty()) {
            return false;
        }
        try {
            return InetAddress.getByName(host.trim()).isReachable(3000);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isConnnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
