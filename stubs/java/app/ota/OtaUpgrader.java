/*
 * Stand-in for the vendor OTA helper library (package app.ota, shipped with the board's firmware
 * tools, not on any registry). The real one hands the firmware package to the board's recovery
 * to flash; nothing here flashes. startUpgrade checks that the package exists and can be read
 * (a path as com/fenravio/otasdk/OtaSdk.java passes it, i.e. the part after ".../0", is looked up
 * under the external storage folder too), reports onPreUpgrade, onUpgradeProgress(0..100) while
 * reading it, onUpgrade, and then onError(0, "update applied, reboot required"): the callers
 * (ui/dialog/UpdateDialog.kt, ui/activity/DownloadProgressListener.kt) answer that code by
 * rebooting through OtaSdk.reboot() -> runRootCommand("reboot"). A missing or unreadable package
 * is onError(1000, ...). runRootCommand writes the command to a `su` shell (on runs here PATH
 * points at the logging stand-ins in stubs/bin).
 */
package app.ota;

import android.os.Environment;

import com.fenravio.otasdk.interfaces.DownloadProgress;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class OtaUpgrader {
    private OtaUpgrader() {
    }

    public static void startUpgrade(String path, DownloadProgress listener) {
        File file = new File(path);
        if (!file.isFile()) {
            file = new File(Environment.getExternalStorageDirectory(), path);
        }
        if (!file.isFile()) {
            listener.onError(1000, "No file exists: " + path);
            return;
        }
        listener.onPreUpgrade();
        long length = file.length();
        long done = 0;
        int reported = -1;
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            listener.onUpgradeProgress(0);
            reported = 0;
            while ((n = in.read(buf)) != -1) {
                done += n;
                int progress = length > 0 ? (int) (done * 100 / length) : 100;
                if (progress > reported) {
                    reported = progress;
                    listener.onUpgradeProgress(progress);
                }
            }
        } catch (IOException e) {
            listener.onError(1000, "Cannot read " + file + ": " + e.getMessage());
            return;
        }
        if (reported < 100) {
            listener.onUpgradeProgress(100);
        }
        listener.onUpgrade();
        listener.onError(0, "update applied, reboot required");
    }

    /** Runs command in a root shell; true when the shell exits with 0. */
    public static boolean runRootCommand(String command) throws IOException, InterruptedException {
        Process process = Runtime.getRuntime().exec("su");
        try (OutputStream os = process.getOutputStream()) {
            os.write((command + "\nexit\n").getBytes(StandardCharsets.UTF_8));
            os.flush();
        }
        return process.waitFor() == 0;
    }
}
