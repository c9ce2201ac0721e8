// Stand-in for the device (the Android panel this app runs on): Robolectric plays it. The start command
// (`mvn -B test -Pstart`, README) runs this class: Robolectric boots the Application named in the manifest,
// the device announces its network as a panel does on its own (a connectivity broadcast for a wired LAN), the
// launcher activity of the manifest opens, the services the app starts are run as the system runs them, and the
// main looper keeps running in real time so services, sockets and the web server keep working, until the process
// is stopped or -Ddevice.seconds=N have passed. Like a panel it has a serial number and a firmware build, shared
// storage at .../storage/emulated/0, plays any audio file it is given (a looping one for as long as asked), and
// shows every window the app opens without drawing it.
package com.fenravio.indoor.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import com.fenravio.indoor.util.IntentJumpUtils;
import com.fenravio.indoor.util.SharePreferences;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class DeviceLauncher {
    /** The panel's serial number and firmware build (the board's build string, read by Constane.getPhoneVersion). */
    public static final String SERIAL = "IDP1000234";
    public static final String FIRMWARE_BUILD = "rk3568_r-userdebug 11 RQ3A.211001.001 eng.build.20240601.120000 release-keys";
    /** The length the media player finds in any audio file. */
    public static final int AUDIO_MILLIS = 5000;

    /** Announces a connected wired network, as the panel's system does when the LAN comes up. */
    public static void connectNetwork(Application app) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(info);
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info);
        app.sendBroadcast(intent);
    }

    /**
     * What a panel has before any app runs: mounted storage, a screen brightness setting, its serial and firmware
     * build. What a run set already stays.
     */
    public static void prepare(Application app) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // shared storage is .../storage/emulated/0 with no '0' before its last (OtaSdk keeps what follows the first)
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!path.endsWith("/storage/emulated/0") || path.indexOf('0') < path.length() - 1) {
            File storage = new File(System.getProperty("java.io.tmpdir"), "indoor-panel-device/storage/emulated/0");
            storage.mkdirs();
            ShadowEnvironment.setExternalStorageDirectory(storage.getAbsoluteFile().toPath());
        }
        if (Build.UNKNOWN.equals(Build.getSerial())) {
            ShadowBuild.setSerial(SERIAL);
            ReflectionHelpers.setStaticField(Build.class, "DISPLAY", FIRMWARE_BUILD);
        }
        if (Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1) < 0) {
            Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        }
        // runs reach no fixed address: unless a run set its own, the cloud setting points at loopback
        if (SharePreferences.getInstance().getString("base_ip").isEmpty()) IntentJumpUtils.setBaseIP("http://127.0.0.1");
        // and the app-update JSON at a file server on loopback (README: serving updates by hand)
        if (SharePreferences.getInstance().getString("update_json_url").isEmpty()) {
            IntentJumpUtils.setUpdateJsonUrl("http://127.0.0.1:8000/app_storage/indoor.json");
        }
    }

    /** Opens the manifest's launcher activity the way the home button does. */
    public static Activity openLauncher(Application app) throws ClassNotFoundException {
        prepare(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, launch).setup().get();
    }

    /** Runs the main looper in step with the wall clock for the given time. */
    public static void run(long millis) throws InterruptedException {
        long end = millis < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - last)));
            last = now;
            showWindows();
            Thread.sleep(20);
        }
    }

    /**
     * A panel's screen shows each window the app opens: its views are told that their window is visible (Robolectric
     * tells them GONE). Nothing is drawn: Robolectric's canvas keeps a text of every draw, which only grows.
     */
    public static void showWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null && root.isAttachedToWindow() && root.getWindowVisibility() != View.VISIBLE) {
                ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mWindowVisibility", View.VISIBLE);
                root.dispatchWindowVisibilityChanged(View.VISIBLE);
                ReflectionHelpers.callInstanceMethod(View.class, root, "dispatchVisibilityAggregated",
                        ClassParameter.from(boolean.class, true));
            }
        }
    }

    /**
     * Any audio file plays for AUDIO_MILLIS, and a looping one starts over for as long as it is asked to. (Robolectric's
     * own restart schedules the next turn twice, so its events double with every turn.)
     */
    private static ShadowMediaPlayer.MediaInfo audio() {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(AUDIO_MILLIS, 0);
        info.events.clear();
        info.scheduleEventAtOffset(AUDIO_MILLIS, (player, shadow) -> {
            if (player.isLooping()) {
                shadow.setCurrentPosition(0);
                shadow.doStart();
                // the player's handler schedules the next turn once this event has run
                shadow.getHandler().removeMessages(ShadowMediaPlayer.MEDIA_EVENT);
            } else {
                shadow.doStop();
                shadow.invokeCompletionListener();
            }
        });
        return info;
    }

    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static int startId;

    /** Runs the services the app asked for (startService), as the device's system does: created once, then started. */
    public static void startServices(Application app) throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> running = services.get(name);
            if (running == null) {
                Class<? extends Service> cls = Class.forName(name).asSubclass(Service.class);
                services.put(name, Robolectric.buildService(cls, intent).create().startCommand(0, ++startId));
                System.out.println("device: service " + cls.getSimpleName() + " running");
            } else {
                running.withIntent(intent).startCommand(0, ++startId);
            }
        }
    }

    private static void printTexts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" [").append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the Star Control cloud address is a setting: here it is loopback, where no cloud answers
        IntentJumpUtils.setBaseIP("http://127.0.0.1");
        // its media player plays any audio file (tests give their players the files they play)
        ShadowMediaPlayer.setMediaInfoProvider(source -> audio());
        Activity activity = openLauncher(app);
        connectNetwork(app);
        long seconds = Long.getLong("device.seconds", -1L);
        System.out.println("device: " + app.getClass().getName() + " started, showing "
                + activity.getClass().getSimpleName() + (seconds < 0 ? " until stopped" : " for " + seconds + " s"));
        long shown = 0;
        long end = seconds < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            startServices(app);
            run(Math.min(1000, end - System.currentTimeMillis()));
            if (System.currentTimeMillis() - shown > 30_000) {
                shown = System.currentTimeMillis();
                StringBuilder screen = new StringBuilder("device: screen:");
                printTexts(activity.getWindow().getDecorView(), screen);
                System.out.println(screen);
            }
        }
    }
}
