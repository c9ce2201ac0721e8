package com.fenravio.indoor.mvp.netty;

import com.fenravio.indoor.util.NetworkUtils;

import java.net.InetAddress;

public class NetUtils {
    /**
     * The address the web server binds to: the same address NetworkUtils announces (see
     * NetworkUtils.BIND_ADDRESS_PROPERTY for the override).
     */
    public static InetAddress getLocalIPAddress() {
        return NetworkUtils.getLocalInetAddress();
    }
}
