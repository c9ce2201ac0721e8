package com.fenravio.lightstrip;

import java.io.DataOutputStream;

/**
 * Root shell for the light-strip commands (i2ctransfer): starts "su", writes the command and
 * "exit" to its stdin and waits for it to end.
 */
public class CommandUtil {
    /**
     * Throws when su cannot be started or the command exits with a non-zero status.
     */
    public static void runRootCommand(String cmd) throws Exception {
        Process process = Runtime.getRuntime().exec("su");
        try (DataOutputStream os = new DataOutputStream(process.getOutputStream())) {
            os.writeBytes(cmd + "\n");
            os.writeBytes("exit\n");
            os.flush();
            int status = process.waitFor();
            if (status != 0) {
                throw new IllegalStateException("exit " + status + ": " + cmd);
            }
        } finally {
            process.destroy();
        }
    }
}
