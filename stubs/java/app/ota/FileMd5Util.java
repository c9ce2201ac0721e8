/*
 * Stand-in for the vendor OTA helper library (package app.ota, shipped with the board's firmware
 * tools, not on any registry): the MD5 of a downloaded firmware file, as lower-case hex.
 */
package app.ota;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileMd5Util {
    private FileMd5Util() {
    }

    /** The MD5 of file as 32 lower-case hex digits, or null when the file cannot be read. */
    public static String getFileMd5(File file) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md5.update(buf, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        StringBuilder hex = new StringBuilder(32);
        for (byte b : md5.digest()) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
