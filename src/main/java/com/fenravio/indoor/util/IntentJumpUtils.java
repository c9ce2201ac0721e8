/*
 * Persists device settings and the user profile as named entries in the shared `SharePreferences`
 * singleton, through static setter/getter pairs that read and write the same literal key. Most
 * values are plain scalars. The user profile, the relay-wrapped profile and the SIP accounts are
 * instead stored or returned as JSON strings. `getUserInforData` lazily creates and saves a
 * profile when none is stored, and `gerNumberuserData` builds on it. The profile copies the ping
 * value stored at the moment it is written. Many accessors are `static synchronized` and so share
 * the class lock, while the rest read and write without it.
 */
package com.fenravio.indoor.util;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenravio.indoor.config.base.UserBaneNuber;
import com.fenravio.indoor.config.bean.SipBean;
import com.fenravio.indoor.config.bean.UserBane;
import com.fenravio.indoor.config.constant.Constane;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class IntentJumpUtils {
    static ScheduledExecutorService singleThreadExecutor = Executors.newScheduledThreadPool(2);

    /**
     * Overwrites the whole stored profile. The ping field is copied from the "userinfor_ping"
     * entry at this moment, so `setPing` must run before this call for the profile to carry the
     * new ping; a later `setPing` does not update it.
     */
    public static synchronized void setUserInforData(String name, String Number, String serialnumber, int type) {

        UserBane bane = new UserBane(name, Number, serialnumber, getPing(),type);
        String value = JsonHelper.newtoJson(bane);
        SharePreferences.getInstance().putString("UserInfor_Data", value);
    }

    /**
     * Goes through `getUserInforData`, so a default profile is created and saved first when none
     * exists. The stored JSON is parsed back into a `UserBane` and paired with the relay list from
     * `Constane`. The pair is then serialized again, so callers receive one JSON string holding
     * both.
     */
    public static synchronized String gerNumberuserData() {
        UserBaneNuber bane = new UserBaneNuber(JsonHelper.newfromJson(getUserInforData(), UserBane.class), Constane.INSTANCE.getRelaylist());
        String value = JsonHelper.newtoJson(bane);
        return value;
    }

    /**
     * Returns the profile JSON, creating it on first use. The read and write share the class lock
     * with `setUserInforData`, so two first-time callers cannot both create different random
     * numbers.
     */
    public static synchronized String getUserInforData() {
        String userInf = SharePreferences.getInstance().getString("UserInfor_Data");
        // An empty stored string is taken to mean no profile exists yet. Calling `isEmpty` here
        // relies on `getString` returning a non-null value for a missing key.
        if (userInf.isEmpty()) {
            UserBane bane;
            // A UUID string has 36 characters, 32 hex digits plus 4 hyphens. After the hyphens are
            // stripped, the first 4 hex characters are kept; for example "3f2a9c10-..." gives
            // "3f2a".
            String number = UUID.randomUUID().toString().replaceAll("\\-", "").substring(0, 4);
            // The device serial is used both as the name and as the serial number, with type 2. On
            // API 26 and later `Build.getSerial()` requires the phone-state permission and throws
            // `SecurityException` without it; older versions read the `Build.SERIAL` field
            // instead.
            bane = new UserBane(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O?Build.getSerial():Build.SERIAL, number,Build.VERSION.SDK_INT>=Build.VERSION_CODES.O?Build.getSerial():Build.SERIAL, getPing(),2);
            String value = JsonHelper.newtoJson(bane);
            SharePreferences.getInstance().putString("UserInfor_Data", value);
        }


        // Re-reads from storage rather than returning `value`, so both branches return whatever
        // was persisted.
        return SharePreferences.getInstance().getString("UserInfor_Data");
    }

    public static synchronized void setUserOutdoor(String bean) {

        SharePreferences.getInstance().putString("UserInfo_Outdoor", bean);
    }

    public static synchronized void setWebLoginUsernama(String value) {

        SharePreferences.getInstance().putString("WEB_LOGIN_NAME", value);
    }

    public static synchronized String getWebLoginUsernama() {
        return SharePreferences.getInstance().getString("WEB_LOGIN_NAME", "admin");
    }

    public static synchronized void setSettingsPin(String value) {
        SharePreferences.getInstance().putString("account_pwd", value);
    }

    public static synchronized String getSettingPin() {
        return SharePreferences.getInstance().getString("account_pwd", "0000");
    }

    public static String getUSerOutdoor() {
        return SharePreferences.getInstance().getString("UserInfo_Outdoor", "");
    }

    public static void setLanguage(int value) {

        SharePreferences.getInstance().putInt("userinfor_langu", value);
    }

    /**
     * No fallback is passed, so the value returned for an unset language is whatever the wrapper's
     * single-argument `getInt` yields.
     */
    public static int getLanguage() {
        return SharePreferences.getInstance().getInt("userinfor_langu");
    }


    public static synchronized void setAdminUser(Boolean value) {
        SharePreferences.getInstance().putBoolean("user_admin_ip", value);
    }

    public static synchronized Boolean getAdminUser() {
        return SharePreferences.getInstance().getBoolean("user_admin_ip");
    }

    public static void setPing(String value) {

        SharePreferences.getInstance().putString("userinfor_ping", value);
    }

    /**
     * Read by both `setUserInforData` and the default-profile path, which embed it in the saved
     * profile.
     */
    public static synchronized String getPing() {
        return SharePreferences.getInstance().getString("userinfor_ping");
    }

    public static void setTimeZone(int value) {

        SharePreferences.getInstance().putInt("time_zone", value);
    }

    /**
     * The caller supplies the fallback, so different call sites can get different results while
     * "time_zone" is unset.
     */
    public static synchronized int getTimeZone(int vaule) {
        return SharePreferences.getInstance().getInt("time_zone", vaule);
    }

    public static void setRedirectAction(int value) {
        SharePreferences.getInstance().putInt("redirect_action", value);
    }

    public static int getRedirectAction() {
        // Falls back to 2 while unset; `getReceiverRedirectAction` uses the same fallback under
        // its own separate key.
        return SharePreferences.getInstance().getInt("redirect_action", 2);
    }

    public static void setEmergencyContact(int value) {
        SharePreferences.getInstance().putInt("emergency_contact", value);
    }

    public static int getEmergencyContact() {
        return SharePreferences.getInstance().getInt("emergency_contact", 0);
    }

    public static void setEmergencyIP(String value) {
        SharePreferences.getInstance().putString("emergency_ip", value);
    }

    public static String getEmergencyIP() {
        return SharePreferences.getInstance().getString("emergency_ip", "");
    }

    public static void setDailySchedule(boolean value) {
        SharePreferences.getInstance().putBoolean("daily_schedule", value);
    }

    public static boolean getDailySchedule() {
        return SharePreferences.getInstance().getBoolean("daily_schedule", false);
    }

    public static void setPhoneMode(boolean value) {
        SharePreferences.getInstance().putBoolean("phone_mode", value);
    }

    public static boolean getPhoneMode() {
        return SharePreferences.getInstance().getBoolean("phone_mode", false);
    }

    public static void setStartTime(String value) {
        SharePreferences.getInstance().putString("start_time", value);
    }

    public static String getStartTime() {
        return SharePreferences.getInstance().getString("start_time", "00:00");
    }

    public static void setEndTime(String value) {
        SharePreferences.getInstance().putString("end_time", value);
    }

    public static String getEndTime() {
        return SharePreferences.getInstance().getString("end_time", "00:00");
    }

    public static void setMonitor(boolean value) {
        SharePreferences.getInstance().putBoolean("monitor", value);
    }

    public static boolean getMonitor() {
        return SharePreferences.getInstance().getBoolean("monitor", false);
    }

    /**
     * The key is "monitor" followed by the index, e.g. index 3 gives "monitor3". The digit suffix
     * keeps these entries apart from the plain "monitor" boolean written by `setMonitor`.
     */
    public static void setMonitorUrlInfo(int index, String info) {
        SharePreferences.getInstance().putString("monitor" + index, info);
    }

    /**
     * Uses the single-argument `getString`, so an index that was never written yields the
     * wrapper's own missing-key result.
     */
    public static String getMonitorUrlInfo(int index) {
        return SharePreferences.getInstance().getString("monitor" + index);
    }

    public static void setAllowMonitorAccess(boolean value) {
        SharePreferences.getInstance().putBoolean("allow_monitor_access", value);
    }

    public static boolean getAllowMonitorAccess() {
        return SharePreferences.getInstance().getBoolean("allow_monitor_access", false);
    }

    public static void setReceiverRedirectAction(int value) {
        SharePreferences.getInstance().putInt("receiver_redirect_action", value);
    }

    public static int getReceiverRedirectAction() {
        return SharePreferences.getInstance().getInt("receiver_redirect_action", 2);
    }

    public static void setScreensaverIdleTime(int value) {
        SharePreferences.getInstance().putInt("screensaver_idle_time", value);
    }

    public static int getScreensaverIdleTime() {
        return SharePreferences.getInstance().getInt("screensaver_idle_time", 0);
    }

    public static void setScreensaverMode(int value) {
        SharePreferences.getInstance().putInt("screensaver_mode", value);
    }

    public static int getScreensaverMode() {
        return SharePreferences.getInstance().getInt("screensaver_mode", 0);
    }

    public static void setLightStripGreen(int value) {
        SharePreferences.getInstance().putInt("light_strip_green", value);
    }

    public static int getLightStripGreen() {
        return SharePreferences.getInstance().getInt("light_strip_green", 0);
    }

    public static void setLightStripRed(int value) {
        SharePreferences.getInstance().putInt("light_strip_red", value);
    }

    public static int getLightStripRed() {
        return SharePreferences.getInstance().getInt("light_strip_red", 0);
    }

    public static void setLightStripNormal(int value) {
        SharePreferences.getInstance().putInt("light_strip_normal", value);
    }

    public static int getLightStripNormal() {
        return SharePreferences.getInstance().getInt("light_strip_normal", 0);
    }

    public static void setFrontDeskMode(boolean vaule) {
        SharePreferences.getInstance().putBoolean("front_desk_mode",vaule);
    }

    public static Boolean  getFrontDeskMode() {
        return SharePreferences.getInstance().getBoolean("front_desk_mode",false);
    }

    /**
     * The set is handed to the wrapper's `putStringSet` as is; `getFrontDeskIP` reads it back
     * under the same key with no fallback.
     */
    public static void setFrontDeskIP(Set<String> vaule) {
        SharePreferences.getInstance().putStringSet("front_desk_ip",vaule);
    }

    public static Set<String> getFrontDeskIP() {
        return SharePreferences.getInstance().getStringSet("front_desk_ip");
    }

    /**
     * Both `SipBean` objects receive the same `is_TCP` and `is_TCP2` flags, so the transport
     * choice cannot differ between the two accounts through this method.
     */
    public static   void setSipInfo(int currentActive,boolean isActiveOne,String displayNameOne,String serverIpOne,String portOne, String userNameOne, String passwordOne,
                                                                 boolean isActiveTwo,String displayNameTwo,String serverIpTwo,String portTwo, String userNameTwo, String passwordTwo,boolean is_TCP,boolean is_TCP2) {

        // The JSON has three top-level fields: "currentActive" (the int), plus "sipOne" and
        // "sipTwo" (each a `SipBean`). Code reading "sip_info" must use these field names.
        JSONObject jsonObject = new JSONObject() ;
        jsonObject.put("currentActive", currentActive);
        SipBean sipBeanOne = new SipBean(isActiveOne,displayNameOne,serverIpOne,portOne, userNameOne, passwordOne,is_TCP,is_TCP2);
        jsonObject.put("sipOne", sipBeanOne);
        SipBean sipBeanTwo = new SipBean(isActiveTwo,displayNameTwo,serverIpTwo,portTwo, userNameTwo, passwordTwo,is_TCP,is_TCP2);
        jsonObject.put("sipTwo", sipBeanTwo);
        // fastjson turns each `SipBean` into a nested object from its bean properties. Each call
        // replaces the previously stored pair completely.
        SharePreferences.getInstance().putString("sip_info", JSON.toJSONString(jsonObject));

    }
    /**
     * Returns the raw JSON text written by `setSipInfo`, or the wrapper's missing-key result when
     * it was never set. Callers parse it themselves.
     */
    public static String getSipInfo() {
        return SharePreferences.getInstance().getString("sip_info" );
    }

    public static void setDateAndTime(boolean isOn) {

        SharePreferences.getInstance().putBoolean("DATE_TIME", isOn);
    }

    /**
     * Unlike most boolean flags here, this one falls back to true while unset. Its key "DATE_TIME"
     * differs from the "DATE_TIMEH" key used by the 24-hour flag.
     */
    public static Boolean getDataAndTime() {
        return SharePreferences.getInstance().getBoolean("DATE_TIME", true);
    }

    public static synchronized void setDataAndTime24H(boolean isOn) {

        SharePreferences.getInstance().putBoolean("DATE_TIMEH", isOn);
    }

    public static synchronized Boolean getDataAndTime24H() {
        return SharePreferences.getInstance().getBoolean("DATE_TIMEH", false);
    }

    public static synchronized void setAccessPin(String value) {
        SharePreferences.getInstance().putString("ACCESS_PIN", value);
    }

    public static synchronized String getAccrssPin() {
        return SharePreferences.getInstance().getString("ACCESS_PIN");
    }

    public static synchronized void setCallTime(int time) {

        SharePreferences.getInstance().putInt("ALBUM_CALL_TIME", time);
    }

    public static synchronized int getCallTime() {
        // Falls back to 60 until `setCallTime` stores a value. The key "ALBUM_CALL_TIME" is
        // unrelated to the "missed_call_time" entry below.
        return SharePreferences.getInstance().getInt("ALBUM_CALL_TIME", 60);
    }



    //设置      missed_call_time
    public static synchronized void setMissedCallTime(int time) {

        SharePreferences.getInstance().putInt("missed_call_time", time);
    }
    //获取      missed_call_time
    public static synchronized int getMissedCallTime() {
        // Falls back to 20 while unset.
        return SharePreferences.getInstance().getInt("missed_call_time", 20);
    }
    //设置  WEB_TIME_ALTERNATE
    public static synchronized void setNtpAlternate(String bean) {
        // Despite the Ntp method names, these three pairs store their strings under the
        // "WEB_TIME_*" keys and return an empty string while unset.
        SharePreferences.getInstance().putString("WEB_TIME_ALTERNATE", bean);
    }

    //获取  WEB_TIME_ALTERNATE
    public static synchronized String getNtpAlternate() {
        return SharePreferences.getInstance().getString("WEB_TIME_ALTERNATE", "");
    }

    //设置  WEB_TIME_PREFERRED
    public static synchronized void setNtpPreferred(String bean) {
        SharePreferences.getInstance().putString("WEB_TIME_PREFERRED", bean);
    }

    //获取  WEB_TIME_PREFERRED
    public static synchronized String getNtpPreferred() {
        return SharePreferences.getInstance().getString("WEB_TIME_PREFERRED", "");
    }

    //设置  WEB_TIME_INFORMATIONS
    public static synchronized void setNtpUpdateinterval(String bean) {
        SharePreferences.getInstance().putString("WEB_TIME_INFORMATIONS", bean);
    }

    //获取  WEB_TIME_INFORMATIONS
    public static synchronized String getNtpUpdateinterval() {
        return SharePreferences.getInstance().getString("WEB_TIME_INFORMATIONS", "");
    }


    /**
     * Deletes any entry by its raw key, so callers must pass exactly one of the literal key
     * strings used in this class, e.g. "sip_info".
     */
    public static  void remove(String key){
         SharePreferences.getInstance().remove(key);
    }


    public static synchronized void setDefaultcamera(int value) {
        // The getter below uses the identical key string, including its leading space. A change to
        // the key has to be made in both places, or stored values stop being found.
        SharePreferences.getInstance().putInt(" DEFAULT_CAMERA",value);
    }

    public static synchronized int getDefaultcamera() {
        return SharePreferences.getInstance().getInt(" DEFAULT_CAMERA",0);
    }


        /**
         * Stores a free-form string. The getter has no fallback, so an unset value comes from the
         * wrapper's missing-key result.
         */
        public static synchronized void setDBootApplication(String value) {
            SharePreferences.getInstance().putString("BOOT_UP_APPLICATION",value);
        }

        public static synchronized String getDBootApplication() {
            return SharePreferences.getInstance().getString("BOOT_UP_APPLICATION");
        }

    public static synchronized void setAppShortCut1(String value) {
        SharePreferences.getInstance().putString("app_shortcut_1", value);
    }

    public static synchronized String getAppShortCut1() {
        // Both shortcut getters fall back to an empty string, which callers can test to detect an
        // unset shortcut.
        return SharePreferences.getInstance().getString("app_shortcut_1" ,"");
    }

    public static synchronized void setAppShortCut2(String value) {
        SharePreferences.getInstance().putString("app_shortcut_2", value);
    }

    public static synchronized String getAppShortCut2() {
        return SharePreferences.getInstance().getString("app_shortcut_2","");
    }

    public static synchronized void setBaseIP(String value) {
        SharePreferences.getInstance().putString("base_ip", value);
    }

    public static synchronized String getBaseIP() {
        // Returns the stored server base address, or a built-in default address until `setBaseIP`
        // stores one.
        return SharePreferences.getInstance().getString("base_ip","https://control-server.example");
    }


    public static synchronized void setUpdateJsonUrl(String value) {
        SharePreferences.getInstance().putString("update_json_url", value);
    }

    public static synchronized String getUpdateJsonUrl() {
        // The app update JSON is read from this URL until setUpdateJsonUrl stores another one.
        return SharePreferences.getInstance().getString("update_json_url", "http://203.0.113.10/app_storage/indoor.json");
    }


    public static synchronized void setConnectStarControl(boolean vaule) {
        SharePreferences.getInstance().putBoolean("server_status", vaule);
    }

    /**
     * Stored under "server_status" and false while unset.
     */
    public static synchronized Boolean getConnectStarControl() {
        return SharePreferences.getInstance().getBoolean("server_status",false);
    }


    public static synchronized void setDeviceConnectAt(String vaule) {
        SharePreferences.getInstance().putString("device_connected_at", vaule);
    }

    public static synchronized String getDeviceConnectAt() {
        return SharePreferences.getInstance().getString("device_connected_at","");
    }

    public static synchronized void setIotEndpoint(String vaule) {
        SharePreferences.getInstance().putString("iot_endpoint", vaule);
    }

    public static synchronized String getIotEndpoint() {
        // The IoT endpoint and pool id getters each fall back to a fixed literal until their
        // setters store real values, so callers see that literal rather than an empty string.
        return SharePreferences.getInstance().getString("iot_endpoint","YOUR_IOT_ENDPOINT");
    }


    public static synchronized void setCognitoPoolId(String vaule) {
        SharePreferences.getInstance().putString("pool_id", vaule);
    }

    public static synchronized String getCognitoPoolId() {
        return SharePreferences.getInstance().getString("pool_id","YOUR_COGNITO_POOL_ID");
    }

    public static synchronized void setRegisterId(String vaule) {
        SharePreferences.getInstance().putString("registerId", vaule);
    }

    public static synchronized String getRegisterId() {
        // `setRegisterId` and this getter share the "registerId" key; the value is an empty string
        // until set.
        return SharePreferences.getInstance().getString("registerId","");
    }


    public static synchronized void setNetwork(String vaule) {
        SharePreferences.getInstance().putString("network", vaule);
    }

    public static synchronized String getNetwork() {
        // The network name, type and Wi-Fi RSSI are all kept as strings, each falling back to an
        // empty string, so any numeric RSSI must be parsed by the caller.
        return SharePreferences.getInstance().getString("network","");
    }

    public static synchronized void setNetworkType(String vaule) {
        SharePreferences.getInstance().putString("network_type", vaule);
    }

    public static synchronized String getNetworkType() {
        return SharePreferences.getInstance().getString("network_type","");
    }

    public static synchronized void setWifiRssi(String vaule) {
        SharePreferences.getInstance().putString("wifi_rssi", vaule);
    }

    public static synchronized String getWifiRssi() {
        return SharePreferences.getInstance().getString("wifi_rssi","");
    }

    public synchronized static void setPlayinterval(int interval) {
        SharePreferences.getInstance().putInt("SET_PLAY_INTERVAL",interval);
    }

    public synchronized static int getPlayinterval() {
        // Falls back to 5 while unset. The key "SET_PLAY_INTERVAL" is written only by
        // `setPlayinterval`.
        return SharePreferences.getInstance().getInt("SET_PLAY_INTERVAL",5);
    }


}
