/*
 * Keeps the one running service in a volatile static field so EasyLinphone can reach the SIP core
 * without binding. The field is set only after the core is built and is cleared first in teardown,
 * so a caller gets either a live core or null. The two listener methods turn the core's
 * registration and call states into the matching callback, reading EasyLinphone's callback field
 * at each change, so a callback set later applies from the next change. Startup ends by handing
 * the core to EasyLinphone, which applies a ring path or login asked for before the service
 * existed.
 */
package com.fenravio.indoor.util.linphone;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Owns the SIP core while it runs: creates it (its configuration file keeps the account, which it
 * registers again at the next start), drives its iterate loop every 20 ms on a timer
 * thread, and turns the core's registration and call states into the callbacks set through
 * EasyLinphone.addCallback.
 */
public class LinphoneService extends Service implements LinphoneCore.Listener {
    private static final String TAG = "LinphoneService";
    private static volatile LinphoneService instance;

    private LinphoneCore core;
    private Timer timer;

    public static boolean isReady() {
        return instance != null;
    }

    static LinphoneCore getCore() {
        // Read once into a local, so an onDestroy clearing instance between the null check and the
        // field access cannot cause a NullPointerException.
        LinphoneService service = instance;
        return service == null ? null : service.core;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The configuration file sits in the app's private files dir, so it survives the service
        // being recreated.
        core = new LinphoneCore(this, getFilesDir() + "/linphonerc");
        // Set before onServiceReady runs, because its login reaches the core through getCore; with
        // instance still null that login would only mark itself pending again.
        instance = this;
        // A daemon timer thread does not keep the process alive; schedule with delay 0 and period
        // 20 starts the loop at once.
        timer = new Timer("linphone-iterate", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    core.iterate();
                } catch (RuntimeException e) {
                    // A failing callback must not stop the loop.
                    Log.e(TAG, "callback failed", e);
                }
            }
        }, 0, 20);
        EasyLinphone.onServiceReady(core);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY has the system recreate the service after it is killed, which runs onCreate
        // again and builds a new core.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; clients reach the core through the static getCore.
        return null;
    }

    @Override
    public void onDestroy() {
        // Cleared first, so EasyLinphone calls made from here on find no core and do nothing.
        instance = null;
        timer.cancel();
        core.destroy();
        core.iterate();
        super.onDestroy();
    }

    @Override
    public void registrationStateChanged(LinphoneCore core, LinphoneCore.RegistrationState state, String message) {
        Log.i(TAG, "registration " + state + ": " + message);
        // Read once from the volatile field, so the null check and the call use the same callback.
        RegistrationCallback callback = EasyLinphone.registrationCallback;
        if (callback == null) {
            return;
        }
        switch (state) {
            case None:
                callback.registrationNone();
                break;
            case Progress:
                callback.registrationProgress();
                break;
            case Ok:
                callback.registrationOk();
                break;
            case Cleared:
                callback.registrationCleared();
                break;
            case Failed:
                callback.registrationFailed();
                break;
        }
    }

    @Override
    public void callStateChanged(LinphoneCore core, LinphoneCall call, LinphoneCall.State state, String message) {
        Log.i(TAG, "call " + call + " " + state + ": " + message);
        PhoneCallback callback = EasyLinphone.phoneCallback;
        if (callback == null) {
            return;
        }
        // Only six states reach the callback; any other call state is just logged above.
        switch (state) {
            case IncomingReceived:
                callback.incomingCall(call);
                break;
            case OutgoingInit:
                callback.outgoingInit();
                break;
            case Connected:
                callback.callConnected();
                break;
            case CallEnd:
                callback.callEnd();
                break;
            case CallReleased:
                callback.callReleased();
                break;
            case Error:
                callback.error();
                break;
            default:
                break;
        }
    }
}
