/*
 * Gathers the app's shared string keys, numeric codes and server settings in static members, along
 * with a few stand-alone helpers: gzip packing of strings, a rounded border drawer with its hex
 * colour parser, and a dotted version comparator. The endpoint methods read the base address from
 * IntentJumpUtils.getBaseIP() and the mutable PORT field on every call, so a change to either
 * shows up in the next URL built. STAR_IP and romDir are computed once, when the class is first
 * loaded, and change only if reassigned. uncompress undoes compress because both map bytes to
 * chars with ISO-8859-1.
 */
package com.fenravio.indoor.config.constant;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Environment;

import com.fenravio.indoor.util.IntentJumpUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Constant {
    public static final String ACCESS_PIN = "ACCESS_PIN";
    public static final int RESPONSE_SUCCEED = 1;
    public static final String DEVICE_CONNECTED_AT = "device_connected_at";
    public static final String SCREENSAVER_MODE = "screensaver_mode";//屏保模式键值
    public static final String SCREENSAVER_IDLE_TIME = "screensaver_idle_time";//进入屏保时间键值
    public static final String REGISTER_ID = "registerId";
    public static final String NETWORK_TYPE = "network_type";//网络类型
    public static final String WIFI_RSSI = "wifi_rssi";//wifi信号
    public static final String AUDIO_TRACK_ID = "audiotrack";
    public static final String VIDEO_TRACK_ID = "videtrack";
    /**
     * Shared formatter that always prints exactly two decimal places, padding or rounding as
     * needed: 1.5 becomes "1.50", 0 becomes "0.00" and 1.234 becomes "1.23".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    //缩放模式标记键
    public static final String FontSizeTheme = "fontSizeTheme";
    //滚动文字间隔键
    public static final String PLAYINTERVAL="SET_PLAY_INTERVAL";
    //视频比例变化
    public static int SCALE_TYPE = 0;
    //广播重定向标识键
    public static final String REDIRECT_ACTION = "redirect_action";
    //广播重定向标识值
    public static final String RECEIVER_REDIRECT_ACTION = "receiver_redirect_action";
    //开机进入应用名称
    public static final String BOOT_UP_APPLICATION = "BOOT_UP_APPLICATION";
    //应用快捷方式1键值
    public static final String APP_SHORTCUT_1 = "app_shortcut_1";
    //应用快捷方式2键值
    public static final String APP_SHORTCUT_2 = "app_shortcut_2";
    //门户机IP键值
    public static final String FRONT_DESK_IP = "front_desk_ip";
    //门户机模式(主机、从机)建值
    public static final String FRONT_DESK_MODE = "front_desk_mode";
    public static final String PHONE_MODE = "phone_mode";
    public static final String OPEN = "open";
    public static final String CALL = "call";
    public static final String REGISTER = "register";

    public static final String OFFER = "offer";
    public static final String CANDIDATE = "candidate";
    public static final String LOCAL_AUDIO_STREAM = "localAudioStream";
    public static final String LOCAL_VIDEO_STREAM = "localVideoStream";
    public static final String INCALL = "incall";

    public static final String ALLOW_MONITOR_ACCESS = "allow_monitor_access";
    public static final String MONITOR = "monitor";

    public static final String CHANNEL = "channel";
    public static final String LOGGER = "logger";
    public static final String FROM = "from";
    public static final int CODE_Success = 0;
    public static final String INCALL_RESPONSE = "incall_response";
    public static final String CALL_RESPONSE = "call_response";
    public static final String REGISTER_RESPONSE = "register_response";
    public static final String CONNECT_STAR_CONTROL = "server_status";
    public static final String SIP_INFO = "sip_info";


    public static final int REQUEST_CODE_C  = 1004;
    //屏保相关标记的键值
    public static final String DAILY_SCHEDULE = "daily_schedule";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String NETWORK = "network";
    public static final String SP_TOKEN = "token";
    public static final String SP_AVATAR = "avatar";

    //SP 存储文件的名称
    public static final String SHARE_PREFERENCE_NAME = "webrtc_sp";
    public static final String URL = "ws://172.16.32.149:8080/webrtc/websocket";
    public static final String STUN = "stun:stun.voiparound.com";
    /**
     * Frame rate and frame size values: 30 frames per second at 320 wide by 240 high, a 4:3 frame.
     */
    public static final int VIDEO_FPS = 30;
    public static final int VIDEO_RESOLUTION_HEIGHT = 240;
    public static final int VIDEO_RESOLUTION_WIDTH = 320;
    public static final int VOLUME = 1;
    /**
     * Request Type
     */
    public static final int requestType_post = 1000;
    public static final int requestType_get = 2000;
    public static final int requestType_Upload = 3000;
    public static final int requestType_Download = 4000;
    public static final int requestType_post_formdata = 5000;
    /**
     * Content Type
     */
    public static final String contentType_json = "application/json;charset=utf-8";
    public static final String contentType_form = "application/x-www-form-urlencoded;charset=UTF-8";
    /**
     * Response State
     */
    public static final int RESPONSE_FAILURE = 2;
    /**
     * default shared
     */
    public static final int Default_INT = -1;

    /**
     * Built once when the class loads, from the external storage root plus a fixed zip file name;
     * it is not final, so any reassignment changes the path for every later reader.
     */
    public static String romDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/glory_update.zip";

    /**
     * login
     */
    public static  String STAR_IP = IntentJumpUtils.getBaseIP();

    /**
     * Path segment placed between the base address and each API route below, e.g. base + PORT +
     * "/api/star/actionNotice"; it is not final, so reassigning it changes every URL built
     * afterwards.
     */
    public static  String PORT = "/prod-iot-new-api";

    /**
     * These endpoints are joined when called from the base_ip setting at that moment (the custom
     * server registration changes it at run time) and PORT.
     */
    public static String VERIFY_CONNECT_PIN() { return IntentJumpUtils.getBaseIP() + PORT + "/api/star/connectDeviceWithPin"; }

    /**
     * Each %s is a format slot the caller must fill, for example with
     * String.format(GET_DEVICE_LICENSE_STATUS(), serial); the returned URL is incomplete until
     * then.
     */
    public static String GET_DEVICE_LICENSE_STATUS() { return IntentJumpUtils.getBaseIP() + PORT + "/api/star/getDeviceLicenseStatus?serialNumber=%s"; }

    public static String DISCONNECT_DEVICE() { return IntentJumpUtils.getBaseIP() + PORT + "/api/star/disconnectDevice?serialNumber=%s"; }

    public static String LOGIN_ADMIN() { return IntentJumpUtils.getBaseIP() + PORT + "/api/star/connectDeviceWithAdmin"; }

    /**
     * Two slots, filled in order: the serial number first, then the firmware version.
     */
    public static String GET_UPDATE_FIRMWARE() { return IntentJumpUtils.getBaseIP() + PORT + "/api/star/queryDeviceFirmware?serialNumber=%s&firmwareVersion=%s"; }

    public static String ACTION_NOTICE() { return IntentJumpUtils.getBaseIP() + PORT + "/api/star/actionNotice"; }


    //左右滑动的开关
    public static final String GuidePage = "GuidePage";

    public static final String STIING_PWD = "0000";

    /**
     * View type codes 0, 1 and 2 must stay distinct so rows, footer and header can be told apart.
     */
    public static final int RECYCLE_TYPE_ITEM = 0;
    public static final int RECYCLE_TYPE_FOOTER = 1;
    public static final int RECYCLE_TYPE_HEAD = 2;

    /**
     * Footer state codes 0 to 3 form their own range, separate from the view type codes above, so
     * the same numbers can recur without clashing.
     */
    public static final int RECYCLE_FOOTER_LOAD = 0;
    public static final int RECYCLE_FOOTER_OVER = 1;
    public static final int RECYCLE_FOOTER_ERROR = 2;
    public static final int RECYCLE_FOOTER_GONE = 3;

    /**
     * 默认数据
     */
    public static final String DEFAULT_BASE_IP = "https://control.example";

    // 默认cognito身份池id
    public static final String DEFAULT_COGNITO_POOL_ID = "YOUR_COGNITO_POOL_ID";
    public static final String DEFAULT_IOT_ENDPOINT = "iot-endpoint.example";
    public static final String COGNITO_POOL_ID = "pool_id";
    public static final String IOT_ENDPOINT = "iot_endpoint";
    /**
     * Name
     */
    public static final String WEB_LOGIN_NAME = "WEB_LOGIN_NAME";
    /**
     * The stored key string begins with a space, so any code reading or writing it must go through
     * this constant rather than a typed-out literal.
     */
    public static final String DEFAULT_CAMERA = " DEFAULT_CAMERA";
    public static final String LOGIN_PHONE = "account_phone";
    public static final String LOGIN_PWD = "account_pwd";


    public static final String APP_ID = "dudu";

    //基本IP
    public static final String BASE_IP = "base_ip";
    //紧急号码
    public static final String EMERGENCY_CONTACT = "emergency_contact";

    public static final String RFID_TIME_DATA = "RFID_TIME_DATA";
    public static final String MISSED_CALL_TIME="missed_call_time";
    public static final String LIGHT_STRIP_RED = "light_strip_red";
    public static final String LIGHT_STRIP_NORMAL = "light_strip_normal";
    public static final String LIGHT_STRIP_GREEN = "light_strip_green";


    /**
     * 设备识别码
     */
    public static final String ICCID = "iccid";
    public static final String DIAL_CALL_MAIL_NUMBER = "DIAL_CALL_MAIL_NUMBER";

    /**
     * 门禁IP
     */
    public static final String EMERGENCY_IP= "emergency_ip";
    /**
     * 从机信息 数据接收
     */
    public static final String UserInfor_Data = "UserInfor_Data";
    /**
     * The value spells "UserInfo" without the trailing r used in the constant names, so matches
     * depend on this exact string.
     */
    public static final String UserInfor_Data_Outdoor = "UserInfo_Outdoor";
    public static final String UserInfor_Number = "UserInfor_Number";


    public static final String WEB_TIME_LOOP_OVER = "WEB_TIME_LOOP_OVER";
    public static final String WEB_TIME_INFORMATIONS = "WEB_TIME_INFORMATIONS";
    public static final String WEB_TIME_ALTERNATE = "WEB_TIME_ALTERNATE";
    public static final String WEB_TIME_PREFERRED = "WEB_TIME_PREFERRED";
    public static final String WEB_TIME_DATA_NTP = "WEB_TIME_DATA_NTP";
    public static final String DIAL_CALL_DATA = "DIAL_CALL_DATA";
    public static final String ALBUM_CALL_TIME ="ALBUM_CALL_TIME";


    //时区
    public static final String TIME_ZONE = "time_zone";

    public static final String USERINFOR_PING ="userinfor_ping";
    public static final String USERINFOR_ADMINIP ="user_admin_ip";
    public static final String USERINFOR_LANGU ="userinfor_langu";

    public static final String DATE_TIME = "DATE_TIME";
    public static final String DATE_TIME24 = "DATE_TIMEH";

    /**
     * 压缩
     */
    public static String compress(String str) throws IOException {
        // Null and empty input are returned as is without gzip, and uncompress passes them back
        // the same way.
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        // getBytes() with no charset uses the platform default encoding, which uncompress also
        // uses when it rebuilds the text, so both sides must run with the same default.
        gzip.write(str.getBytes());
        // Closing finishes the deflate stream and writes the gzip trailer into out; reading out
        // before this would give a truncated archive that GZIPInputStream cannot read to the end.
        gzip.close();
        // ISO-8859-1 maps each byte value 0 to 255 to exactly one char, so the binary gzip bytes
        // fit in a String and come back unchanged when uncompress calls getBytes with the same
        // charset.
        return out.toString("ISO-8859-1");
    }
    /**
     * 解压缩
     */
    public static String uncompress(String str) throws IOException {
        // Same guard as compress: null or empty input is handed back without decompressing.
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reversing the ISO-8859-1 mapping recovers the exact gzip bytes that compress produced.
        ByteArrayInputStream in = new ByteArrayInputStream(
                str.getBytes("ISO-8859-1"));
        // The constructor reads the gzip header straight away, so input that compress did not
        // produce fails here with an IOException.
        GZIPInputStream gunzip = new GZIPInputStream(in);
        byte[] buffer = new byte[256];
        int n;
        // read returns -1 at the end of the data, so the loop copies up to 256 bytes per pass
        // until the whole payload is in out.
        while ((n = gunzip.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        // toString()使用平台默认编码，也可以显式的指定如toString("GBK")
        return out.toString();
    }

    /**
     * Strokes an anti-aliased rounded rectangle, 4 units wide with 15-unit corner radii, around a
     * width by height area starting at the canvas origin. The passed paint keeps these settings
     * after the call, and backColor must be in the form StringToColor accepts.
     */
    public static void drawBorders(Canvas canvas, float width, float height, Paint paint,String backColor,String backing) {
        paint.setColor(StringToColor(backColor));
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        // STROKE draws only the outline; a stroke is centred on its path, so about half of its
        // width falls outside the 0..width, 0..height box.
        paint.setStyle(Paint.Style.STROKE);
        RectF rectF = new RectF(0,0, width, height);
        canvas.drawRoundRect(rectF, 15,15, paint);
    }

    /**
     * Skips the first two characters, reads the rest as hex and forces full opacity: "0x3366FF"
     * gives 0x3366FF, then 0xFF3366FF. Input shorter than two characters throws
     * StringIndexOutOfBoundsException. A remainder above 7FFFFFFF, such as eight digits starting
     * with 8, throws NumberFormatException because parseInt is limited to the int range.
     */
    public static int StringToColor(String mystring){
        return 0xff000000 | Integer.parseInt(mystring.substring(2), 16);
    }

    /**
     * 版本大小比较
     */
    public static int compareVersion(String v1, String v2) {
        // Identical strings return 0 at once, before any splitting or parsing.
        if(v1.equals(v2)){
            return 0;
        }
        // The dot is escaped because split takes a regular expression; "1.2.10" becomes ["1", "2",
        // "10"].
        String[] version1Array = v1.split("\\.");
        String[] version2Array = v2.split("\\.");
        int index = 0;
        // 获取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);
        // The loop below walks the shared segments while they match. It sets diff first to the
        // length difference and, only when the lengths agree, to the string comparison. For digit
        // strings of equal length that order equals numeric order, so "1.10" against "1.9" stops
        // at index 1 with diff 1.
        int diff = 0;
        // 循环判断每位的大小
        while (index < minLen
                && (diff = version1Array[index].length()
                - version2Array[index].length()) == 0
                && (diff = version1Array[index].compareTo(version2Array[index]))
                == 0) {
            index++;
        }
        // diff 0 means every shared segment matched; the longer version then wins only if one of
        // its extra segments is above zero, so "1.0.0" equals "1" while "1.0.2" is greater.
        if (diff == 0) {
            // 如果位数不一致，比较多余位数
            for (int i = index; i < version1Array.length; i++) {
                // Extra segments are parsed as integers, so a non-numeric tail such as "beta"
                // throws NumberFormatException.
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) >0) {
                    return -1;
                }
            }
            return 0;
        } else {
            // Only the sign of diff matters, so across all branches the result is always -1, 0 or
            // 1.
            return diff > 0 ? 1 : -1;
        }
    }
}
