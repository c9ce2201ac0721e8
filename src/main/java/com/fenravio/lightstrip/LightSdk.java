/*
 * Drives an LED light strip on two board models by running root shell commands, choosing the
 * commands by whether Build.MODEL starts with "rk3568" or "A133". Fixed commands switch the strip
 * on and off. The two public color setters turn a color into hue and saturation, encode each as
 * two hex bytes, and pass them to the private setLightColor, which builds an i2ctransfer write to
 * address 0x20. One shared instance is reached through getInstance, and command failures are
 * rethrown as unchecked RuntimeException.
 */
package com.fenravio.lightstrip;

import android.graphics.Color;
import android.os.Build;

public class LightSdk {
    /**
     * The holder class is loaded, and its instance created, only on the first getInstance call,
     * and JVM class initialization makes that creation happen once.
     */
    private static class SdkHolder {
        private static LightSdk lightSdk = new LightSdk();
    }

    public static LightSdk getInstance() {
        return SdkHolder.lightSdk;
    }

    /**
     * On a model that matches neither prefix, no command runs and the call returns quietly.
     */
    public void openLight() {
        try {
            if(Build.MODEL.startsWith("rk3568")) {
                CommandUtil.runRootCommand(Constant.RK3568_OPEN);
            } else if(Build.MODEL.startsWith("A133")) {
                CommandUtil.runRootCommand(Constant.A133_OPEN);
            }
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    public void closeLight() {
        try {
            if(Build.MODEL.startsWith("rk3568")) {
                CommandUtil.runRootCommand(Constant.RK3568_CLOSE);
            } else if(Build.MODEL.startsWith("A133")) {
                CommandUtil.runRootCommand(Constant.A133_CLOSE);
            }
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Both arguments must already read " 0xHH 0xHH" so the write carries the eight bytes that w8
     * declares: 0xbc, 0x04, 0x06, two hue bytes, two saturation bytes and 0x55. The two models
     * differ only in the I2C bus number, 5 or 1.
     */
    private void setLightColor(String mHue, String mSaturation) {
        String cmd = "";
        if(Build.MODEL.startsWith("rk3568")) {
            cmd = "i2ctransfer -y -f 5 w8@0x20 0xbc 0x04 0x06" + mHue + mSaturation + " 0x55";
        } else if(Build.MODEL.startsWith("A133")) {
            cmd = "i2ctransfer -y -f 1 w8@0x20 0xbc 0x04 0x06" + mHue + mSaturation + " 0x55";
        }

        try {
            CommandUtil.runRootCommand(cmd);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only index 0 (hue in degrees) and index 1 (saturation from 0 to 1) are read, so the
     * brightness in index 2 is not sent.
     */
    public void setLightColorHsv(float[] hsvArray) {
        String mHue;
        String mSaturation;

        StringBuilder sBuilder = new StringBuilder();
        StringBuilder hBuilder = new StringBuilder();
        // Saturation is scaled to thousandths and the cast truncates it, so 0.5 becomes 500, which
        // is hex "1f4".
        float v = Float.valueOf(String.format(String.valueOf(hsvArray[1]))) * 1000;
        mSaturation = Integer.toHexString((int)v);
        // A leading zero is added to odd-length hex so it splits into whole bytes: "1f4" becomes
        // "01f4".
        if((mSaturation.length() % 2) != 0) {
            sBuilder.append("0");
            sBuilder.append(mSaturation);
            mSaturation  = sBuilder.toString();
            // The builder is reused below, so it must be cleared here or the padded text would end
            // up in front of the formatted bytes.
            sBuilder.setLength(0);
        }
        // Hue is rounded to whole degrees, so 359 gives "167", which is padded to "0167".
        mHue = Integer.toHexString(Math.round(hsvArray[0]));
        if((mHue.length() % 2) != 0) {
            hBuilder.append("0");
            hBuilder.append(mHue);
            mHue  = hBuilder.toString();
            hBuilder.setLength(0);
        }

        // Four hex digits become a high and a low byte, so "0167" gives " 0x01 0x67". Two digits
        // get a zero high byte, so "c8" gives " 0x00 0xc8".
        if(mHue.length() == 4) {
            hBuilder.append(" ");
            hBuilder.append("0x");
            hBuilder.append(mHue.substring(0,2));
            hBuilder.append(" ");
            hBuilder.append("0x");
            hBuilder.append(mHue.substring(2,4));
            mHue = hBuilder.toString();
        } else {
            hBuilder.append(" ");
            hBuilder.append("0x00");
            hBuilder.append(" ");
            hBuilder.append("0x");
            hBuilder.append(mHue);
            mHue = hBuilder.toString();
        }

        if(mSaturation.length() == 4) {
            sBuilder.append(" ");
            sBuilder.append("0x");
            sBuilder.append(mSaturation.substring(0,2));
            sBuilder.append(" ");
            sBuilder.append("0x");
            sBuilder.append(mSaturation.substring(2,4));
            mSaturation = sBuilder.toString();
        } else {
            sBuilder.append(" ");
            sBuilder.append("0x00");
            sBuilder.append(" ");
            sBuilder.append("0x");
            sBuilder.append(mSaturation);
            mSaturation = sBuilder.toString();
        }

        setLightColor(mHue, mSaturation);
    }

    /**
     * Color.colorToHSV turns the ARGB int into hue and saturation, and the same byte encoding as
     * setLightColorHsv follows, with alpha and brightness dropped. Pure red 0xFFFF0000 has hue 0
     * and saturation 1000, sent as 0x00 0x00 0x03 0xe8.
     */
    public void setLightColor(int color) {
        String mHue;
        String mSaturation;

        StringBuilder sBuilder = new StringBuilder();
        StringBuilder hBuilder = new StringBuilder();
        float[] hsvArray = new float[3];
        Color.colorToHSV(color, hsvArray);

        float v = Float.valueOf(String.format(String.valueOf(hsvArray[1]))) * 1000;
        mSaturation = Integer.toHexString((int)v);
        if((mSaturation.length() % 2) != 0) {
            sBuilder.append("0");
            sBuilder.append(mSaturation);
            mSaturation  = sBuilder.toString();
            sBuilder.setLength(0);
        }
        mHue = Integer.toHexString(Math.round(hsvArray[0]));
        if((mHue.length() % 2) != 0) {
            hBuilder.append("0");
            hBuilder.append(mHue);
            mHue  = hBuilder.toString();
            hBuilder.setLength(0);
        }

        if(mHue.length() == 4) {
            hBuilder.append(" ");
            hBuilder.append("0x");
            hBuilder.append(mHue.substring(0,2));
            hBuilder.append(" ");
            hBuilder.append("0x");
            hBuilder.append(mHue.substring(2,4));
            mHue = hBuilder.toString();
        } else {
            hBuilder.append(" ");
            hBuilder.append("0x00");
            hBuilder.append(" ");
            hBuilder.append("0x");
            hBuilder.append(mHue);
            mHue = hBuilder.toString();
        }

        if(mSaturation.length() == 4) {
            sBuilder.append(" ");
            sBuilder.append("0x");
            sBuilder.append(mSaturation.substring(0,2));
            sBuilder.append(" ");
            sBuilder.append("0x");
            sBuilder.append(mSaturation.substring(2,4));
            mSaturation = sBuilder.toString();
        } else {
            sBuilder.append(" ");
            sBuilder.append("0x00");
            sBuilder.append(" ");
            sBuilder.append("0x");
            sBuilder.append(mSaturation);
            mSaturation = sBuilder.toString();
        }

        setLightColor(mHue, mSaturation);
    }
}
