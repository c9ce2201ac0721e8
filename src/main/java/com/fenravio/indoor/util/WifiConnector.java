package com.fenravio.indoor.util;

import android.os.Handler;
import android.os.Message;

/**
 * Carries Wi-Fi connection results to the screen that installed {@link #mHandler}.
 */
public class WifiConnector {

    public Handler mHandler;

    /** Posts {@code what}/{@code obj} to {@link #mHandler} after {@code delayMillis}; nothing without a handler. */
    public void sendMsg(int what, Object obj, long delayMillis) {
        if (mHandler == null) {
            return;
        }
        Message message = mHandler.obtainMessage(what, obj);
        mHandler.sendMessageDelayed(message, delayMillis);
    }
}
