/*
 * Constane is a process-wide singleton of helpers for an indoor intercom panel: it holds shared
 * state (a UDP socket, the isRun flag, the voice file path) and wraps DES encoding. Its suspend
 * wrappers move blocking package-level functions of the same name onto Dispatchers.IO. Several
 * synchronized methods post JSON or form data to an outdoor unit on port 8080, turn the reply into
 * 200, 201 or 204, and keep the local outdoor-unit table in step. The rest change system settings
 * through Settings, AlarmManager and AudioManager, list installed apps, hash files, register a SIP
 * account through EasyLinphone, and wipe local data for a factory reset.
 */
package com.fenravio.indoor.config.constant

import android.app.AlarmManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.media.AudioManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.tallydemo.utils.DesUtils
import com.fenravio.indoor.config.base.BasePoup
import com.fenravio.indoor.config.base.MyApplication
import com.fenravio.indoor.config.base.RelayBean
import com.fenravio.indoor.config.base.UserBaneNuber
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.bean.AppInfo
import com.fenravio.indoor.config.bean.AppInfos
import com.fenravio.indoor.config.bean.ChatRecords
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.config.bean.Contmag
import com.fenravio.indoor.config.bean.OutdoorBean
import com.fenravio.indoor.config.bean.OutdoorData
import com.fenravio.indoor.config.bean.SipBean
import com.fenravio.indoor.config.bean.UpgradeBean
import com.fenravio.indoor.config.bean.UserBane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.mvp.netty.OKHttpUpdateHttpService
import com.fenravio.indoor.ui.activity.GyroscopeEvent
import com.fenravio.indoor.ui.service.SocketService
import com.fenravio.indoor.util.CacheDataManager
import com.fenravio.indoor.util.FileUtils
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.NetworkUtils
import com.fenravio.indoor.util.OkhttpUtils
import com.fenravio.indoor.util.SharePreferences
import com.fenravio.indoor.util.SystemOperate
import com.fenravio.indoor.util.TimeUtil
import com.fenravio.indoor.util.VersionInfoUtil
import com.fenravio.indoor.util.linphone.EasyLinphone
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigInteger
import java.math.RoundingMode
import java.net.DatagramSocket
import java.net.InetAddress
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlinx.coroutines.withContext

import okhttp3.Response

import org.greenrobot.eventbus.EventBus

object Constane {
    /**
     * The path is fixed once, when the object is first touched, from the external storage root
     * plus "/voice.m4a".
     */
    val voiceFile = File(Environment.getExternalStorageDirectory().absolutePath + "/voice.m4a")
    /**
     * A no-argument DatagramSocket binds to any free local port as soon as the object initialises;
     * it is a var, so callers can swap it out.
     */
    var socket = DatagramSocket()

    @JvmStatic
    var isRun: Boolean = false

    val languageCodes = arrayOf("EN", "CH", "JA", "FR")

    val languageNames = arrayOf("English", "简体中文")

    /**
     * A new SimpleDateFormat is built on each call because that class is not thread-safe; output
     * uses the device's default time zone, e.g. "yyyy-MM-dd HH:mm:ss" filled with the current
     * moment.
     */
    fun getDate(): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return simpleDateFormat.format(Date(System.currentTimeMillis()))
    }

    /**
     * Output from here can be read back only by decrypt or decryptSynchronized, which pass the
     * same three key strings to the matching DesUtils routine.
     */
    fun encrypt(data: String): String {
        return DesUtils.strEnc(data, "videtrack", "audiotrack", "dudu")//进行加密
    }

    fun decrypt(data: String): String {
        return DesUtils.strDec(data, "videtrack", "audiotrack", "dudu") //进行解密
    }

    /**
     * Same result as decrypt, but the object lock is held for the whole call.
     */
    @Synchronized
    fun decryptSynchronized(data: String): String {
        return DesUtils.strDec(data, "videtrack", "audiotrack", "dudu")//进行解密
    }

    /**
     * Uses DesUtils.strDec1 rather than strDec, so token strings must come through here and not
     * through decrypt.
     */
    @Synchronized
    fun decryptToken(data: String): String {
        return DesUtils.strDec1(data, "videtrack", "audiotrack", "dudu")//进行解密
    }

    @Synchronized
    fun getMessChat(type: Int, Content: Any): String {
        // The record gets a timestamp from TimeUtil at the moment of the call, not at the moment
        // the message is later sent.
        val Chat = ChatRecords(type, Content, TimeUtil.getTextTime())
        return JsonHelper.newtoJson(Chat)
    }

    /**
     * The lock only covers starting the coroutine; sendMessage runs later on GlobalScope's default
     * dispatcher, outside the lock, and any result or failure never reaches the caller.
     */
    @Synchronized
    fun sendMessageAsync(data: String, IpAdress: InetAddress) {
        GlobalScope.launch {
            sendMessage(data, IpAdress)
        }
    }

    /**
     * Works like sendMessageAsync, but hands the data to sendOutdoorMessage.
     */
    @Synchronized
    fun sendOutdoorMessageAsync(data: String, IpAdress: InetAddress) {
        GlobalScope.launch {
            sendOutdoorMessage(data, IpAdress)
        }
    }

    /**
     * The popup is anchored to `it`, opens above it, slides in from the bottom with no shadow and
     * closes on an outside tap; data is passed straight to asMessAgeView.
     */
    @Synchronized
    fun getMessAge(context: Context?, it: View, view: View?, data: Int) {
        BasePoup.Builder(context).hasShadowBg(false)
            .popupAnimation(PopupAnimation.TranslateFromBottom).atView(it)
            .isDismissOnTouchOutside(true).watchView(view).popupPosition(PopupPosition.Top)
            .asMessAgeView(data).show()
    }

    /**
     * Spawns `cat` on the eth0 carrier file: a line of "1" gives true, "0" gives false, any other
     * line is skipped, and a missing file, an exception or no matching line all end in false.
     */
    fun checkLan(): Boolean {
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("cat /sys/class/net/eth0/carrier")
            val ins = p.inputStream
            input = BufferedReader(InputStreamReader(ins))
            var line: String?
            while (input.readLine().also { line = it } != null) {
                Log.i("tag", "carrier is $line")
                if ("0" == line) {
                    return false
                } else if ("1" == line) {
                    return true
                }
            }
        } catch (e: Exception) {
            Log.e("tag", e.message!!)
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

    suspend fun uploadVoiceFile(ip: String?, duration: String?) {
        // The fully qualified name is needed: an unqualified call with the same signature would
        // resolve to this member and recurse forever.
        withContext(Dispatchers.IO) { com.fenravio.indoor.config.constant.uploadVoiceFile(ip, duration) }
    }

     suspend fun verifyFrontDesk(ip: String?, pin: String?) =
        withContext(Dispatchers.IO) { verifyFrontDeskRequest(pin.orEmpty(), ip.orEmpty()) }

    /**
     * Returns 200 when the outdoor unit answers with code 200, 201 for any other code, and 204
     * when reading or parsing the reply throws; an empty ip or a failed post leaves response null,
     * so parsing then works on the text "null".
     */
    @Synchronized
    fun setVerifyFrontDesk(ip: String?, pin: String): Int {
        val infobean = JsonHelper.newfromJson(IntentJumpUtils.getUserInforData(), UserBane::class.java)
        // The SIP info string is parsed twice, once per account; a missing "sipOne" or "sipTwo"
        // key leaves that bean null and its user name null in the request.
        val SiPobjectOne = JSON.parseObject(IntentJumpUtils.getSipInfo())
        val DataOne = SiPobjectOne?.getJSONObject("sipOne")
        val sipbean = JSONObject.toJavaObject(DataOne, SipBean::class.java)
        val SiPobjectTwo = JSON.parseObject(IntentJumpUtils.getSipInfo())
        val DataTwo = SiPobjectTwo?.getJSONObject("sipTwo")
        val sipbean1 = JSONObject.toJavaObject(DataTwo, SipBean::class.java)
        val messBean = JSONObject()
        messBean["user"] = infobean
        messBean["pin"] = pin
        messBean["sipName1"] = sipbean?.userName
        messBean["sipName2"] = sipbean1?.userName
        messBean["ip"] = NetworkUtils.getLocalInetAddress()
        var response: Response? = null
        if (!TextUtils.isEmpty(ip)) {
            try {
                response = OkhttpUtils.doPosts(
                    "http://$ip:8080/user/verifyfrontdesk",
                    JSON.toJSONString(messBean)
                )
            } catch (e: Exception) {

            }
        }
        return try {
            val data = response?.body()?.string()
            val systme = JsonHelper.newfromJson(data.toString(), OutdoorBean::class.java)
            // The outdoor unit's returned ip is the key into the outdoor table; the update branch
            // relies on getIpOutdoorData finding a row.
            if (systme.code == 200) {
                try {
                    ///判断户外机是否存在
                    AppDataBaseModel.getInstance().outdoorDataDao.update(
                        AppDataBaseModel.getInstance().outdoorDataDao.getIpOutdoorData(systme.masg.ip)!!
                            .copy(
                                outdoorIp = systme.masg.ip,
                                outdoorInfo = UserBaneNuber(systme.masg.userBane, systme.masg.relay)
                            )
                    )
                    // Event 8 is posted only when an existing row was updated; the insert path
                    // posts nothing.
                    EventBus.getDefault().post(MyUserEvent(8, "", ""))
                } catch (e: Exception) {
                    // id = null lets the database assign the key for the new outdoor unit.
                    AppDataBaseModel.getInstance().outdoorDataDao.insert(
                        OutdoorData(
                            id = null,
                            outdoorIp = systme.masg.ip,
                            outdoorInfo = UserBaneNuber(systme.masg.userBane, systme.masg.relay)
                        )
                    )
                }
                200
            } else {
                201
            }
        } catch (e: Exception) {
            204
        }
    }

    /**
     * The local row with this id is deleted only after the outdoor unit confirms with code 200;
     * otherwise it stays. The return codes follow the same 200/201/204 scheme as
     * setVerifyFrontDesk.
     */
    @Synchronized
    fun setnotifyOutdoorUnregister(ip: String?, serialNumber: String, id: Int): Int {
        var response: Response? = null
        if (!TextUtils.isEmpty(ip)) {
            try {
                // Unlike setVerifyFrontDesk, the serial number is sent through doFromPosts rather
                // than as a JSON body.
                response = OkhttpUtils.doFromPosts(
                    "http://$ip:8080/user/serialnumberfrontdesk",
                    serialNumber
                )
            } catch (e: Exception) {

            }
        }

        return try {
            val data = response?.body()?.string()
            val systme = JsonHelper.newfromJson(data.toString(), Contmag::class.java)
            if (systme.code == 200) {
                AppDataBaseModel.getInstance().outdoorDataDao.deleteOutdoorDataById(id)
                200
            } else {
                201
            }
        } catch (e: Exception) {
            204
        }
    }

    suspend fun notifyOutdoorUnregister( ip: String?, serialNumber: String?) =
        withContext(Dispatchers.IO) { com.fenravio.indoor.config.constant.notifyOutdoorUnregister(ip, serialNumber) }

    fun getRelaylist(): List<RelayBean> {
        var relaylist = mutableListOf<RelayBean>()
        return relaylist
    }

    /**
     * FLOOR rounding truncates toward negative infinity and "0.##" drops trailing zeros: 3.456
     * gives "3.45", 2.50 gives "2.5", 4.0 gives "4", and -1.239 gives "-1.24"; the decimal
     * separator follows the default locale.
     */
    fun getNoMoreThanTwoDigits(number: Double): String {
        val decimalFormat = DecimalFormat("0.##")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat.format(number)
    }

    suspend fun getSystemInstallApp(
        context: Context?
    ): MutableList<AppInfos> {
        val mAppInfos = arrayListOf<AppInfos>()
        withContext(Dispatchers.IO) {
            // A null context or package manager ends the block early, and the method then returns
            // an empty list.
            val packageAdds = context?.getPackageManager()?.getInstalledPackages(0) ?: return@withContext
            var i = 0
            while (i < packageAdds.size) { //遍历系统应用程
                val packageInfo = packageAdds.get(i)
                // Label and icon are loaded for every package, system ones included, before the
                // filter below decides whether to keep the entry.
                val appInfo = AppInfos(
                    packageInfo.applicationInfo.loadLabel(context.packageManager).toString(), // 获取应用名称
                    packageInfo.applicationInfo.loadIcon(context.packageManager),
                    packageInfo.packageName, // 获取应用报名名
                    packageInfo.versionName) // 获取应用版本名

                if (packageInfo != null) {
                    var appinfo = packageInfo.applicationInfo
                    if (appinfo != null) {
                        // The infix `and` binds tighter than `==`, so the flags are masked first;
                        // a clear FLAG_SYSTEM bit marks a user-installed app, and this app's own
                        // package is left out.
                        if (appinfo.flags and ApplicationInfo.FLAG_SYSTEM == 0 && appInfo.packageName != context.packageName) {
                            //非系统应用
                            mAppInfos.add(appInfo)
                        }
                    }
                }
                i++
            }
        }
        return mAppInfos
    }

    // 设置亮度
    fun setScreenLight(brightness: Int) {
        val uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS)
        val resolver = MyApplication.context?.getContentResolver()
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness)
        resolver?.notifyChange(uri, null)
    }


    // 获取亮度
    val brightness: Int get() {
        var value = 0
        val resolver = MyApplication.context?.getContentResolver()
        try {
            value = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS)

        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        return value
    }


    /**
     * Blocking variant that runs on the caller's thread and throws NullPointerException when there
     * is no context or package manager; here the own-package check compares against the literal
     * "com.fenravio.indoor".
     */
    @Synchronized
    fun getSystemInstallApp(): List<AppInfo> {
        //应用相关信息的封装类
        var mAppInfos = arrayListOf<AppInfo>()
        val packageAdds = MyApplication.context?.getPackageManager()?.getInstalledPackages(0)
            ?: throw NullPointerException()
        var i = 0
        while (i < packageAdds?.size!!) { //遍历系统应用程
            var packageInfo = packageAdds.get(i)
            var appInfo = AppInfo()
            // Ids come from the position in the full package list, so kept apps have gaps: with
            // packages [system, user, system, user] the kept ones get ids 2 and 4.
            appInfo.id = i + 1
            appInfo.appName = MyApplication.context?.getPackageManager()
                ?.let { packageInfo.applicationInfo?.loadLabel(it).toString() }// 获取应用名称
            appInfo.packageName = packageInfo.packageName // 获取应用报名名
            appInfo.verName = packageInfo.versionName // 获取应用版本名

            // Every entry gets the same fixed size of 1000; no real size is measured.
            appInfo.AppSize = 1000L//应用的大小
            // 判断是否为系统应用
            val info = packageInfo.applicationInfo
            if (info != null) {
                if (info.flags and ApplicationInfo.FLAG_SYSTEM == 0 && !appInfo.packageName.equals("com.fenravio.indoor")) {
                    //非系统应用
                    mAppInfos.add(appInfo)
                }
            }
            i++
        }
        return mAppInfos
    }

    /**
     * Returns null for anything that is not a regular file or when reading fails; the file is read
     * in 1024-byte chunks into the digest.
     */
    fun getFileMD5(file: File): String? {
        if (!file.isFile()) {
            return null
        }

        var digest: MessageDigest? = null
        var inputFile: FileInputStream? = null
        val buffer = ByteArray(1024)
        var len: Int
        try {
            digest = MessageDigest.getInstance("MD5")
            inputFile = FileInputStream(file)
            while (inputFile.read(buffer, 0, 1024).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
            inputFile.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        val bigInt = BigInteger(1, digest!!.digest())
        // BigInteger drops leading zeros, so a digest starting with byte 0x0a gives only 31 hex
        // digits; padStart restores the full 32.
        return bigInt.toString(16).padStart(32, '0')
    }

    /**
     * AlarmManager.setTimeZone expects a time zone id such as "Europe/Paris" and needs the
     * SET_TIME_ZONE permission.
     */
    fun setTimeZone(timeZone: String?) {
        val alarmManager =
            MyApplication.context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setTimeZone(timeZone)
    }

    /**
     * Keeps today's date and replaces only the time: hour 7, minute 30 gives today at 07:30:00.000
     * local time.
     */
    fun setSysTime(hour: Int, minute: Int) {
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = hour
        c[Calendar.MINUTE] = minute
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0

        var timeMillis = c.timeInMillis
        // The new time is set only while epoch seconds fit below Integer.MAX_VALUE; otherwise the
        // call does nothing and reports nothing.
        if (timeMillis / 1000 < Integer.MAX_VALUE) {
            val am =
                MyApplication.context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            am.setTime(timeMillis)
        }
    }

    /**
     * Order: caches and the voice, voice-zip and file directories first, then six tables, then
     * shared preferences; restoreSettings runs in a coroutine that may still be working after this
     * method returns.
     */
    fun RestoreSettings() {
        CacheDataManager.clearAllCache(MyApplication.context)
        FileUtils.deleteDirWihtFile(File(FileUtils.voicePath))
        FileUtils.deleteDirWihtFile(File(FileUtils.voiceZipPath))
        FileUtils.deleteDirWihtFile(File(FileUtils.filePath))
        AppDataBaseModel.getInstance().contactsdatadao.deleteAll()
        AppDataBaseModel.getInstance().voiceDao.deletrAllVoice()
        AppDataBaseModel.getInstance().ringtoneDao.deleteAll()
        AppDataBaseModel.getInstance().recentdao.deleteAll()
        AppDataBaseModel.getInstance().outdoorDataDao.deleteAll()
        AppDataBaseModel.getInstance().monitorDao.deleteAll()
        SharePreferences.getInstance().clear()
        GlobalScope.launch {
            restoreSettings()
        }
    }

    /**
     * Keeps the current time of day and replaces only the date; mm is 1-based.
     */
    fun setSysData(yy: Int, mm: Int, dd: Int) {
        Log.e("setSysData", "$yy - $mm - $dd")
        val c = Calendar.getInstance()
        c[Calendar.YEAR] = yy
        // Calendar months start at 0, so mm = 3 becomes MONTH 2 (March); Calendar is lenient by
        // default, so mm = 4, dd = 31 rolls over to May 1.
        c[Calendar.MONTH] = mm - 1
        c[Calendar.DAY_OF_MONTH] = dd
        var timeMillis = c.timeInMillis
        if (timeMillis / 1000 < Integer.MAX_VALUE) {
            val am =
                MyApplication.context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: throw NullPointerException()
                    am.setTime(timeMillis)
        }
        // Event 4759 is posted even when the guard above skipped setting the time.
        EventBus.getDefault()?.post(MyUserEvent(4759, "", ""))
    }

    /**
     * Both values are absolute stream indices, not percentages; each stream's upper limit comes
     * from AudioManager.getStreamMaxVolume, and flags 0 means no volume UI is shown.
     */
    fun setVolume(systme: Int, Talk: Int) {
        val audiomanage =
            MyApplication.context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        //系统的音量
        audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, systme, 0)
        //通话/对讲音量
        audiomanage.setStreamVolume(
            AudioManager.STREAM_VOICE_CALL,
            Talk,
            0
        )
    }

    fun AddContac(contacts: ContactsData): Boolean {
        // A contact whose IP equals this device's own address is refused, and false is returned;
        // any other contact is inserted.
        if (contacts.contactsIpAdress != NetworkUtils.getLocalInetAddress().hostAddress) {
            AppDataBaseModel.getInstance().contactsdatadao.insert(contacts)
            return true
        }
        return false
    }

    fun sipLogin() {
        val object0 = JSON.parseObject(
            IntentJumpUtils.getSipInfo()
        )
        // Account 1 picks "sipOne" and 2 picks "sipTwo"; any other value leaves sipBean null, so
        // the checks below skip the login.
        val currentActive = object0?.getIntValue("currentActive")
        var sipBean: SipBean? = null
        if (currentActive == 1) {
            val DataOne = object0?.getJSONObject("sipOne")
            sipBean = JSONObject.toJavaObject(DataOne, SipBean::class.java)
        } else if (currentActive == 2) {
            val DataOne = object0?.getJSONObject("sipTwo")
            sipBean = JSONObject.toJavaObject(DataOne, SipBean::class.java)
        }
        val username = sipBean?.userName
        val password = sipBean?.password
        val domain = sipBean?.serverIp
        // A null bean or a null flag both count as UDP (false).
        val isTCP = sipBean?.isTCP2 == true
        Log.e("sipLogin","userName:$username,serverIp:$domain ---$isTCP")

        // User name, password and server must all be non-empty; an existing registration is logged
        // out first so the new account replaces it.
        if (!TextUtils.isEmpty(username)) {
            if (!TextUtils.isEmpty(password)) {
                if (!TextUtils.isEmpty(domain)) {
                    if (EasyLinphone.isRegistered()) {
                        EasyLinphone.logout()
                    }
                    // 设置新账号
                    EasyLinphone.setAccount(username, password, domain, isTCP)
                    EasyLinphone.login()
                }
            }
        }
    }
    fun dowUptFile(url: String, FileName: String, filePath: String) {
        // The shared MyApplication.schedule is reset to 0.0 before the download starts;
        // DowUptFileCallback receives the download's callbacks.
        MyApplication.schedule = 0.0
        OKHttpUpdateHttpService().download(
            url, filePath, FileName,
            DowUptFileCallback()
        )
    }

    /**
     * Blocking network call that throws IOException, so it must run off the main thread; a missing
     * body turns into the text "null" before parsing.
     */
    @Throws(IOException::class)
    fun getUpdata():Contmag {
        val getresponse =
            OkhttpUtils.doPosts(IntentJumpUtils.getUpdateJsonUrl())
        val s = getresponse.body()?.string().toString()

        val upgradebean = JsonHelper.newfromJson(s, UpgradeBean::class.java)
        // The server's apkVersion is compared with the installed version name, and the result
        // travels together with the bean inside Contmag.
        val compareVersion = Constant.compareVersion(
            upgradebean.apkVersion, VersionInfoUtil.getVerName(
                MyApplication.context
            )
        )
       return  Contmag(compareVersion,upgradebean)
    }

    fun lightStripForCallState(color: Int, isRunning: Boolean, duration: Int) {
        // isRun is set on the caller's thread before the IO coroutine is launched, so the flag is
        // already in place when the package-level function starts.
        isRun = isRunning
        GlobalScope.launch(Dispatchers.IO) {
            com.fenravio.indoor.config.constant.lightStripForCallState(color, duration)
        }
    }

    /**
     * Only contacts of type 1 are checked, and groupInfo must match exactly after splitting on
     * commas: id 5 matches "3,5" but not "15" or " 5". A type-1 contact with null groupInfo throws
     * NullPointerException.
     */
    fun verifyContactInGroup(contactId: Int): Boolean {
        val allContactsCall = AppDataBaseModel.getInstance().contactsdatadao.getAllContactsCall()
        run loop@{
            allContactsCall.forEach {
                when (it.type) {
                    1 -> {
                        val groupInfoArray = it.groupInfo?.split(",") ?: throw NullPointerException()
                        if (groupInfoArray.contains("$contactId")) {
                            // This return leaves the whole function, not just the forEach, so the
                            // scan stops at the first match.
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    // 由 Build.DISPLAY 拼出版本号
    fun getPhoneVersion(): String? {
        var phoneVersion: String? = null
        // dropLastWhile removes only trailing empty pieces, so "x.y." counts as two parts.
        val oneAs = Build.DISPLAY.split("\\.".toRegex())
            .dropLastWhile { it.isEmpty() }.size
        if (oneAs > 1) {
            val oneLength = Build.DISPLAY.split("\\.".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()[oneAs - 2].split(" ".toRegex())
                .dropLastWhile { it.isEmpty() }.size
            val one = if (oneLength > 1) {
                Build.DISPLAY.split("\\.".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[oneAs - 2].split(" ".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[oneLength - 1]
            } else {
                Build.DISPLAY.split("\\.".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[oneAs - 2]
            }
            val two = if (Build.MODEL.equals("R36", ignoreCase = true)) {
                Build.DISPLAY.split("\\.".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[oneAs - 1].take(3)
            } else {
                Build.DISPLAY.split("\\.".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[oneAs - 1].take(6)
            }
            phoneVersion = "$one$two"
        }
        return phoneVersion
    }

    fun getPhoneMode(): Boolean = IntentJumpUtils.getPhoneMode()

    /**
     * Message 1 restarts the device (the cloud's remote restart action).
     */
    val restartHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Only message 1 acts; any other what value is ignored. Because the handler uses the main
        // looper, the reboot call runs on the main thread.
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                SystemOperate().rebootSystem()
            }
        }
    }

    /**
     * One gyroscope reading as GyroscopeEvent JSON, in a list; empty when the device has no
     * gyroscope or no reading comes within a second.
     */
    suspend fun getPorts(): List<String> {
        val sensorManager =
            MyApplication.context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE) ?: return emptyList()
        // When no reading comes within 1000 ms, withTimeoutOrNull cancels the wait and returns
        // null; invokeOnCancellation then unregisters the listener so it does not stay attached.
        val reading = withTimeoutOrNull(1000L) {
            suspendCancellableCoroutine<String> { cont ->
                val listener = object : SensorEventListener {
                    override fun onSensorChanged(event: SensorEvent) {
                        // The listener unregisters itself on the first event, so only one reading
                        // is used; the isActive check stops a late event from resuming after a
                        // timeout.
                        sensorManager.unregisterListener(this)
                        if (cont.isActive) {
                            // The three values are angular speeds around the device's x, y and z
                            // axes, in radians per second.
                            cont.resume(JsonHelper.newtoJson(GyroscopeEvent(event.values[0], event.values[1], event.values[2])))
                        }
                    }

                    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                    }
                }
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
                cont.invokeOnCancellation { sensorManager.unregisterListener(listener) }
            }
        }
        return if (reading == null) emptyList() else listOf(reading)
    }

    /**
     * Starts the intercom service that links this unit with its sub-units, telling it whether the
     * panel is tilted.
     */
    fun startDaughterService(context: Context?, tilted: Boolean) {
        // Nothing is started when context is null.
        context?.startService(Intent(context, SocketService::class.java).putExtra("tilted", tilted))
    }

    suspend fun registerWithPin(pin: String?) =
        withContext(Dispatchers.IO) { com.fenravio.indoor.config.constant.registerWithPin(pin) }

    suspend fun registerWithAdmin(email: String?, password: String?) =
        withContext(Dispatchers.IO) { com.fenravio.indoor.config.constant.registerWithAdmin(email,password) }

    suspend fun deRegister() =
        withContext(Dispatchers.IO) { com.fenravio.indoor.config.constant.deRegister() }

    suspend fun getDeviceLicenseStatus() =
        withContext(Dispatchers.IO) { com.fenravio.indoor.config.constant.getDeviceLicenseStatus() }

    suspend fun actionNotice(uerId: String?, infoJson: JSONObject?, type: Int) {
        // A null user id is sent as an empty string; the notice's result is discarded and the
        // wrapper returns Unit.
        withContext(Dispatchers.IO) { sendActionNotice(uerId.orEmpty(), infoJson, type) }
    }
}
