/*
 * Stores string values on disk, one UTF-8 file per key inside a folder under the app cache
 * directory, with each file named after the key's hashCode. get returns one shared instance per
 * folder path. put and getAsString synchronize on that instance, so reads and writes through it do
 * not interleave. The nested Utils class converts between Base64 text, bitmaps, PNG bytes and
 * drawables.
 */
package com.fenravio.indoor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small key/value cache on disk: each key is one file under cacheDir/ACache holding the text
 * value. Instances are shared per cache folder.
 */
public class ACache {
    /**
     * Keyed by absolute folder path and only touched inside the static synchronized get.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        // The lookup is by path, so every context of the app receives the same instance.
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * Keys with equal hashCode share one file, so the later put replaces the earlier value. For
     * example, "Aa" and "BB" both hash to 2112.
     */
    private File fileFor(String key) {
        // The hash keeps any key usable as a file name.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        // The folder is created on the first put. Until then, getAsString simply finds no file and
        // returns null.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // FileOutputStream truncates the file, so put replaces the whole previous value. A failed
        // write is only printed.
        try (FileOutputStream out = new FileOutputStream(fileFor(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored text, or null when the key was never put.
     */
    public synchronized String getAsString(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            // Reads the file in 4 KB chunks into memory until end of stream.
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Bitmap helpers used for app icons stored as Base64 text.
     */
    public static class Utils {
        public static Bitmap base64ToBitmap(String base64) {
            // Null input gives null. Invalid Base64 makes Base64.decode throw
            // IllegalArgumentException, and bytes that are not an image make decodeByteArray
            // return null.
            if (base64 == null) {
                return null;
            }
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }

        public static byte[] Bitmap2Bytes(Bitmap bm) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (bm != null) {
                // A null bitmap yields an empty array. PNG is lossless, so the quality value 100
                // is ignored.
                bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            }
            return baos.toByteArray();
        }

        public static Bitmap drawable2Bitmap(Drawable drawable) {
            // Returns the drawable's own bitmap, not a copy.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            // Drawables with no intrinsic size report −1, for example a ColorDrawable, and are
            // drawn into 1×1 pixels.
            int w = Math.max(drawable.getIntrinsicWidth(), 1);
            int h = Math.max(drawable.getIntrinsicHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Changes the drawable's bounds as a side effect.
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        }
    }
}
