package com.fenravio.indoor.util;

import android.util.Log;

import java.io.DataOutputStream;

/**
 * Runs shell commands as root: starts "su", writes the command and "exit" to its stdin and waits
 * for it to end.
 */
public class Rootcommands {
    private static final String TAG = "Rootcommands";

    /**
     * True when su ran the command and exited with status 0.
     */
    public static boolean runRootCommand(String cmd) {
        Process process = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(cmd + "\n");
            os.writeBytes("exit\n");
            os.flush();
            return process.waitFor() == 0;
        } catch (Exception e) {
            Log.e(TAG, "root command failed: " + cmd, e);
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Exception ignored) {
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Runs cmdPrefix + path as root, e.g. "pm install -r " with an APK path or
     * "pm uninstall --user 0 " with a package name.
     */
    public static boolean installOrUninstallApk(String path, String cmdPrefix) {
        return runRootCommand(cmdPrefix + path);
    }
}
