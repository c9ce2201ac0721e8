package com.fenravio.indoor.util.linphone;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.SurfaceView;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

/**
 * The app's SIP wrapper: one account, one call at a time, over the core that LinphoneService owns.
 * Settings made before the service is up (account login, ring) are applied when it starts.
 */
public class EasyLinphone {
    private static final String TAG = "EasyLinphone";

    static volatile RegistrationCallback registrationCallback;
    static volatile PhoneCallback phoneCallback;

    private static String user;
    private static String password;
    private static String domain;
    private static boolean tcp;
    private static boolean loginPending;
    private static String ring;
    private static SurfaceView renderingView;
    private static SurfaceView previewView;

    private EasyLinphone() {
    }

    public static void startService(Context context) {
        context.startService(new Intent(context, LinphoneService.class));
    }

    /** A non-null argument replaces the callback of its kind; null keeps the one set before. */
    public static void addCallback(RegistrationCallback registration, PhoneCallback phone) {
        if (registration != null) {
            registrationCallback = registration;
        }
        if (phone != null) {
            phoneCallback = phone;
        }
    }

    public static synchronized void setAccount(String user, String pwd, String domain, boolean isTcp) {
        EasyLinphone.user = user;
        EasyLinphone.password = pwd;
        EasyLinphone.domain = domain;
        EasyLinphone.tcp = isTcp;
    }

    /** Registers the account set by setAccount; waits for the service when it is not up yet. */
    public static synchronized void login() {
        LinphoneCore core = LinphoneService.getCore();
        if (core == null) {
            loginPending = true;
            return;
        }
        loginPending = false;
        core.register(user, password, domain, tcp ? "tcp" : "udp");
    }

    public static synchronized void logout() {
        loginPending = false;
        LinphoneCore core = LinphoneService.getCore();
        if (core != null) {
            core.unregister();
        }
    }

    public static boolean isRegistered() {
        LinphoneCore core = LinphoneService.getCore();
        return core != null && core.getRegistrationState() == LinphoneCore.RegistrationState.Ok;
    }

    static synchronized void onServiceReady(LinphoneCore core) {
        if (ring != null) {
            core.setRing(ring);
        }
        if (loginPending) {
            login();
        }
    }

    /** Calls {@code number} (a SIP user of the account's domain, user@domain or a sip: URI). */
    public static void callTo(String number, boolean isVideo) {
        LinphoneCore core = LinphoneService.getCore();
        if (core == null) {
            Log.e(TAG, "callTo " + number + ": SIP service not running");
            return;
        }
        if (core.invite(number == null ? "" : number, isVideo) == null) {
            Log.e(TAG, "callTo " + number + ": another call is going on");
        }
    }

    public static void acceptCall() {
        LinphoneCore core = LinphoneService.getCore();
        if (core != null) {
            core.acceptCall(core.getCurrentCall());
        }
    }

    public static void hangUp() {
        LinphoneCore core = LinphoneService.getCore();
        if (core != null) {
            core.terminateCall(core.getCurrentCall());
        }
    }

    public static void toggleMicro(boolean isMicMuted) {
        LinphoneCore core = LinphoneService.getCore();
        if (core != null) {
            core.muteMic(isMicMuted);
        }
    }

    public static void toggleSpeaker(boolean isSpeakerEnabled) {
        LinphoneCore core = LinphoneService.getCore();
        if (core != null) {
            core.enableSpeaker(isSpeakerEnabled);
        }
    }

    /** Whether the current call carries video; false with no call. */
    public static boolean getVideoEnabled() {
        LinphoneCore core = LinphoneService.getCore();
        LinphoneCall call = core == null ? null : core.getCurrentCall();
        return call != null && call.isVideoEnabled();
    }

    /** The first view of each array becomes the remote video window and the local preview. */
    public static synchronized void setAndroidVideoWindow(SurfaceView[] rendering, SurfaceView[] preview) {
        renderingView = rendering != null && rendering.length > 0 ? rendering[0] : null;
        previewView = preview != null && preview.length > 0 ? preview[0] : null;
        attachVideoWindows(renderingView, previewView);
    }

    public static synchronized void setRing(String path) {
        ring = path;
        LinphoneCore core = LinphoneService.getCore();
        if (core != null) {
            core.setRing(path);
        }
    }

    /** Gives the video windows back to the core after onPause. */
    public static synchronized void onResume() {
        attachVideoWindows(renderingView, previewView);
    }

    /** Takes the video windows from the core while the screen is away; onResume gives them back. */
    public static synchronized void onPause() {
        attachVideoWindows(null, null);
    }

    /** Drops the video windows for good (their views are going away). */
    public static synchronized void onDestroy() {
        renderingView = null;
        previewView = null;
        attachVideoWindows(null, null);
    }

    private static void attachVideoWindows(SurfaceView rendering, SurfaceView preview) {
        LinphoneCore core = LinphoneService.getCore();
        if (core != null) {
            core.setVideoWindow(rendering);
            core.setPreviewWindow(preview);
        }
    }
}
