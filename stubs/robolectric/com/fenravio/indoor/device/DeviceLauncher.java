// Stand-in for the device (the Android panel this app runs on): Robolectric plays it. The start command
// (`mvn -B test -Pstart`, README) runs this class: Robolectric boots the Application named in the manifest,
// the device announces its network as a panel does on its own (a connectivity broadcast for a wired LAN), the
// launcher activity of the manifest opens, and the main looper keeps running in real time so services, sockets
// and the web server keep working, until the process is stopped or -Ddevice.seconds=N have passed.
package com.fenravio.indoor.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceLauncher {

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

    /** Opens the manifest's launcher activity the way the home button does. */
    public static Activity openLauncher(Application app) throws ClassNotFoundException {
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
            Thread.sleep(20);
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
        Activity activity = openLauncher(app);
        connectNetwork(app);
        long seconds = Long.getLong("device.seconds", -1L);
        System.out.println("device: " + app.getClass().getName() + " started, showing "
                + activity.getClass().getSimpleName() + (seconds < 0 ? " until stopped" : " for " + seconds + " s"));
        long shown = 0;
        long end = seconds < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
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
