/*
 * Stand-in for the EasyPlayer RTSP client (org.easydarwin.video.EasyPlayerClient): the original is a
 * vendor AAR with native decoder libraries that no registry serves, so it cannot be had for this build.
 * This plain stand-in keeps the calls PlayFragment makes: play(url) opens a TCP connection, on a
 * background thread, to the host and port of the RTSP URL (port 554 when none is given) and reports
 * result code 1 (playing) through the ResultReceiver when it connects, 3 (error) when it does not.
 * No video is decoded or drawn on the TextureView. stop()/release() close the connection; resume()
 * after pause() connects again to the last URL when the connection was closed meanwhile.
 */
package org.easydarwin.video;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.TextureView;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class EasyPlayerClient {

    /** Result codes sent to the ResultReceiver. */
    private static final int RESULT_PLAYING = 1;
    private static final int RESULT_ERROR = 3;

    private static final int DEFAULT_RTSP_PORT = 554;
    private static final int CONNECT_TIMEOUT_MS = 5000;

    /** Optional listener told of the same result codes as the ResultReceiver. */
    public interface Callback {
        void onResult(int resultCode, Bundle resultData);
    }

    private final Context context;
    private final TextureView textureView;
    private final ResultReceiver resultReceiver;
    private final Callback callback;

    private String url;
    private Socket socket;
    private Thread worker;
    private boolean paused;

    public EasyPlayerClient(Context context, TextureView textureView, ResultReceiver resultReceiver, Callback callback) {
        this.context = context;
        this.textureView = textureView;
        this.resultReceiver = resultReceiver;
        this.callback = callback;
    }

    public synchronized void play(String url) {
        closeConnection();
        this.url = url;
        this.paused = false;
        final String target = url;
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                connect(target);
            }
        }, "EasyPlayerClient");
        worker = thread;
        thread.start();
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        boolean wasPaused = paused;
        paused = false;
        if (wasPaused && url != null && socket == null && worker == null) {
            play(url);
        }
    }

    public synchronized void stop() {
        closeConnection();
    }

    public synchronized void release() {
        closeConnection();
    }

    private void connect(String target) {
        String host = null;
        int port = DEFAULT_RTSP_PORT;
        if (target != null) {
            String rest = target;
            int scheme = rest.indexOf("://");
            if (scheme >= 0) {
                rest = rest.substring(scheme + 3);
            }
            int slash = rest.indexOf('/');
            if (slash >= 0) {
                rest = rest.substring(0, slash);
            }
            int at = rest.lastIndexOf('@');
            if (at >= 0) {
                rest = rest.substring(at + 1);
            }
            if (rest.startsWith("[")) {
                int close = rest.indexOf(']');
                if (close > 0) {
                    host = rest.substring(1, close);
                    rest = rest.substring(close + 1);
                    if (rest.startsWith(":")) {
                        port = parsePort(rest.substring(1));
                    }
                }
            } else {
                int colon = rest.indexOf(':');
                if (colon >= 0) {
                    host = rest.substring(0, colon);
                    port = parsePort(rest.substring(colon + 1));
                } else {
                    host = rest;
                }
            }
        }
        if (host == null || host.isEmpty() || port <= 0 || port > 65535) {
            report(target, RESULT_ERROR);
            return;
        }
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            closeQuietly(s);
            report(target, RESULT_ERROR);
            return;
        }
        synchronized (this) {
            if (worker != Thread.currentThread()) {
                // stop()/release()/play() came while connecting: drop this connection.
                closeQuietly(s);
                return;
            }
            socket = s;
        }
        report(target, RESULT_PLAYING);
    }

    private static int parsePort(String text) {
        if (text.isEmpty()) {
            return DEFAULT_RTSP_PORT;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void report(String target, int code) {
        synchronized (this) {
            if (worker != Thread.currentThread()) {
                return;
            }
        }
        Bundle data = new Bundle();
        data.putString("url", target);
        if (resultReceiver != null) {
            resultReceiver.send(code, data);
        }
        if (callback != null) {
            callback.onResult(code, data);
        }
    }

    private synchronized void closeConnection() {
        worker = null;
        if (socket != null) {
            closeQuietly(socket);
            socket = null;
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
