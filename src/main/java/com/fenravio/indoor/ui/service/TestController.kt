/*
 * Serves the device's web administration API. Most public methods take request values or a JSON
 * body, read or write device state, and return a JSON string built from a Contmag status code and
 * payload: 200 on success, and 201 or 202 for the refusals decided here. Settings are stored in
 * three places: key-value preferences through IntentJumpUtils, table rows through the DAOs of
 * AppDataBaseModel, and the SIP server block as JSON under the ACache key DIAL_CALL_DATA. That key
 * is written by setDialCall and setSipSeve and read back by getDialCall and getSipSeve. When the
 * on-screen UI must pick up a change, methods post refresh_language on the LiveDataBus Language
 * channel or a MyUserEvent on EventBus. File downloads pass the requested name through
 * resolveInBase and return a FileBody, and login is the only method that marks the session.
 */
package com.fenravio.indoor.ui.service

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.MyApplication
import com.fenravio.indoor.config.base.RelayBean
import com.fenravio.indoor.config.base.UserBaneNuber
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.bean.ContactBean
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.config.bean.Contmag
import com.fenravio.indoor.config.bean.DeviceInfoBean
import com.fenravio.indoor.config.bean.DialCallBean
import com.fenravio.indoor.config.bean.DisplayBean
import com.fenravio.indoor.config.bean.FrontDeskBean
import com.fenravio.indoor.config.bean.HomeScreen
import com.fenravio.indoor.config.bean.LoginBean
import com.fenravio.indoor.config.bean.Message
import com.fenravio.indoor.config.bean.MonitorData
import com.fenravio.indoor.config.bean.MonitoringBean
import com.fenravio.indoor.config.bean.OutdoorData
import com.fenravio.indoor.config.bean.QRCodeData
import com.fenravio.indoor.config.bean.QRCodeUsageData
import com.fenravio.indoor.config.bean.SoundBean
import com.fenravio.indoor.config.bean.User
import com.fenravio.indoor.config.bean.UserBane
import com.fenravio.indoor.config.bean.ktDisplayBean
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.util.ACache
import com.fenravio.indoor.util.FileUtils
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.LiveDataBus
import com.fenravio.indoor.util.NetworkUtils
import com.fenravio.indoor.util.Rootcommands
import com.fenravio.indoor.util.SystemOperate
import com.fenravio.indoor.util.TimeUtil
import com.fenravio.indoor.util.TokenUtils
import com.fenravio.indoor.util.VersionInfoUtil
import com.fenravio.indoor.util.ZipUtils
import com.fenravio.indoor.util.db.RingtoneData
import com.fenravio.indoor.util.getLogUtlis
import com.fenravio.indoor.util.linphone.EasyLinphone
import com.fenravio.lightstrip.LightSdk
import com.google.gson.Gson
import com.yanzhenjie.andserver.framework.body.FileBody
import com.yanzhenjie.andserver.http.HttpRequest
import com.yanzhenjie.andserver.http.HttpResponse
import com.yanzhenjie.andserver.http.ResponseBody

import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.util.ArrayList
import java.util.Arrays
import java.util.function.Predicate

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Holds two pieces of instance state, acache and audiomanage. Many methods re-fetch acache before
 * using it, so its value depends only on MyApplication.context, not on which method ran before.
 */
class TestController {
    /**
     * Set once when the controller is constructed. getSipSeve and setSipSeve use this field
     * without re-fetching it, so they see either this initial instance or the one a previous
     * method assigned.
     */
    var acache: ACache = ACache.get(MyApplication.context)
    /**
     * Assigned and read only inside getDeviceInfo; getSouundVolumeView takes its own AudioManager
     * instead of relying on this field.
     */
    lateinit var audiomanage: AudioManager
    var Callback: String = ""
    /**
     * The username is checked before the password, so a wrong username returns 201 even when the
     * PIN matches. 202 means the username matched but the password did not. The accepted password
     * is the device's settings PIN, not a separate web password.
     */
    fun login(request: HttpRequest, body: String): String {
        var result = ""
        val obj = JsonHelper.newfromJson(body, User::class.java)
        result = if (obj.username == IntentJumpUtils.getWebLoginUsernama()) {
            if (obj.password == IntentJumpUtils.getSettingPin()) {
                val token = TokenUtils.sin(obj.password)
                // A successful login sets isLogin on the request's valid session. The token
                // returned in the body is derived from the password by TokenUtils.sin.
                val session = request.validSession
                session.setAttribute("isLogin", true)
                // The payload is a LoginBean carrying the token as a string and the value from
                // Constane.getDate().
                JsonHelper.newtoJson(Contmag(200, LoginBean(token.toString(), Constane.getDate())))
            } else {
                JsonHelper.newtoJson(Contmag(202, "Password error"))
            }
        } else {
            JsonHelper.newtoJson(Contmag(201, "User name error"))
        }
        return result
    }

    /**
     * Collects values from package info, build properties, network helpers, system settings and
     * stored preferences into one DeviceInfoBean, and returns it wrapped in code 200.
     */
    fun getDeviceInfo(request: HttpRequest, response: HttpResponse): String {
        var result = ""
        val obj = DeviceInfoBean()
        acache = ACache.get(MyApplication.context)
        // The stored user info is a JSON string. Its accountName becomes the device name reported
        // to the page.
        val bean = JsonHelper.newfromJson(IntentJumpUtils.getUserInforData(), UserBane::class.java)
        audiomanage = MyApplication.context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val cr = MyApplication.context?.contentResolver
        // Only the music stream is read here. Its maximum fills the volume field and its current
        // level fills currentVolume.
        val maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC)
        val packageInfo = MyApplication.context?.packageName?.let {
            MyApplication.context?.packageManager?.getPackageInfo(it, 0)
        }
        obj.VegaOSversion = packageInfo?.versionName
        obj.setDevicenmae(bean.accountName)
        obj.setFirmware(Build.DISPLAY)
        obj.setSoftware(VersionInfoUtil.getVerName(MyApplication.context))
        obj.setMACAddress(NetworkUtils.getMacAddress())
        obj.Language = IntentJumpUtils.getLanguage()
        // Settings.System.getInt without a default throws Settings.SettingNotFoundException when
        // the key is absent. That exception is not caught here and propagates to the caller.
        obj.setBrightness(Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS))
        obj.setVolume(maxVolume)
        obj.setCurrentVolume(currentVolume)
        // The whole time-zone resource array is sent so the page can offer the choices.
        // setTimeZone in setSysTime later stores an index into this same array.
        val timeZones = MyApplication.context?.resources?.getStringArray(R.array.time_zones)

        obj.setTimeZones(timeZones)
        val inetAddress: InetAddress = NetworkUtils.getLocalInetAddress()
        obj.setIPAddress(inetAddress.getHostAddress())
        // Converts the stored 0–255 brightness to a percentage. For example, 128 gives 128/255*100
        // = 50.2, which rounds to 50, and 255 gives 100.
        obj.setCurrentbrightness(Math.round(1.0 * Constane.brightness / 255 * 100).toInt())
        // From API 26, Build.getSerial is used, which requires the READ_PHONE_STATE permission and
        // otherwise throws SecurityException. Older releases read the Build.SERIAL field.
        obj.setSerialnumber(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL)
        obj.setTimeZonepointer(IntentJumpUtils.getTimeZone(29))
        obj.setPreferred(IntentJumpUtils.getNtpPreferred())
        obj.setAlternate(IntentJumpUtils.getNtpAlternate())
        obj.setUpdateinterval(IntentJumpUtils.getNtpUpdateinterval())
        // The 24-hour clock flag from getDataAndTime24H is what goes into this field.
        obj.setIsrelayNown(IntentJumpUtils.getDataAndTime24H())
        obj.setAdmin(IntentJumpUtils.getAdminUser())
        obj.setAdminUersName(IntentJumpUtils.getWebLoginUsernama())
        result = JsonHelper.newtoJson(Contmag(200, obj))
        return result
    }

    /**
     * The literal string "null" means no filter and returns every contact from
     * getAllContacts(true). Any other value is matched by name, IP, serial and both SIP names, and
     * the five result lists are concatenated.
     */
    fun getContactsList(request: HttpRequest, name: String): String {
        val list = ArrayList<Any>()
        try {
            // Comparing with the text "null" handles a client that sends the word itself instead
            // of omitting the parameter.
            if (name != "null") {
                for (element in AppDataBaseModel.getInstance().contactsdatadao.geAContactsName(name)) {
                    list.add(element)
                }
                for (element in AppDataBaseModel.getInstance().contactsdatadao.geAContactsIP(name)) {
                    list.add(element)
                }
                for (element in AppDataBaseModel.getInstance().contactsdatadao.getAContactsSerial(name)) {
                    list.add(element)
                }
                for (element in AppDataBaseModel.getInstance().contactsdatadao.getAContactsSip(name)) {
                    list.add(element)
                }
                for (element in AppDataBaseModel.getInstance().contactsdatadao.getAContactsSiptow(name)) {
                    list.add(element)
                }
            } else {
                for (element in AppDataBaseModel.getInstance().contactsdatadao.getAllContacts(true)) {
                    list.add(element)
                }
            }
        } catch (e: Exception) {
            for (element in AppDataBaseModel.getInstance().contactsdatadao.getAllContacts(true)) {
                list.add(element)
            }
        }
        return JsonHelper.newtoJson(
            Contmag(
                200,
                list.distinct()
            )
        )
    }

    /**
     * Deletes the row unconditionally and always reports success. Unlike Deletecontacts, it does
     * not check group membership.
     */
    fun deleteIP(request: HttpRequest, id: Int): String {
        AppDataBaseModel.getInstance().contactsdatadao.deleContactsID(id)
        return JsonHelper.newtoJson(Contmag(200, "success"))
    }

    fun getRingtone(request: HttpRequest): String {
        val data = AppDataBaseModel.getInstance().ringtoneDao.getAllRintone()
        val list = ArrayList<RingtoneData>()
        for (ringtone in data) {
            // Each ringtone gets a link to the downloadFile route on port 8080 of the device's own
            // address, with the raw name appended. If no local address is found, the safe call
            // makes the host part read null.
            val imagename: String =
                "http://" + NetworkUtils.getLocalInetAddress()
                    ?.hostAddress + ":8080/user/downloadFile?fileName=" + ringtone.ringtoneName
            list.add(
                RingtoneData(
                    ringtone.id, ringtone.ringtoneName, imagename, ringtone.filesize, ringtone.teyp
                )
            )
        }
        return JsonHelper.newtoJson(
            Contmag(
                200,
                list
            )
        )
    }

    /**
     * The volume parameter acts as an action code: 0 clears the selection, 1 selects ringtone id
     * and applies it to the phone ring, and 3 deletes the ringtone's file and row. Any other value
     * changes nothing but still returns success.
     */
    fun getSelectRingTone(
        request: HttpRequest,
        id: Int,
        volume: Int
    ): String {
        when (volume) {
            0 -> AppDataBaseModel.getInstance().ringtoneDao.UpdataRingone(false)
            1 -> {
                // Clearing every ringtone first and then flagging the chosen one leaves only that
                // row marked when getSelectRintone(true) later looks up the active ringtone.
                AppDataBaseModel.getInstance().ringtoneDao.UpdataRingone(false)
                val ringtone = AppDataBaseModel.getInstance().ringtoneDao.getRintoneID(id)
                AppDataBaseModel.getInstance().ringtoneDao
                    .update(
                        ringtone.copy(teyp = true)
                    )
                EasyLinphone.setRing(ringtone.pathname)
            }
            3 -> {
                // The path must be read before deleteId removes the row; after that,
                // getRintoneID(id) would have no row to return.
                File(AppDataBaseModel.getInstance().ringtoneDao.getRintoneID(id).pathname).delete()
                AppDataBaseModel.getInstance().ringtoneDao.deleteId(id)
            }
        }
        return JsonHelper.newtoJson(Contmag(200, "success"))
    }

    /**
     * The success JSON is built only after rebootSystem returns.
     */
    fun setRebootDeivce(request: HttpRequest, response: HttpResponse): String {
        SystemOperate().rebootSystem()
        return JsonHelper.newtoJson(Contmag(200, "success"))
    }

    /**
     * Despite the name, this changes no volume. It stores the language index and renames the
     * device, then posts refresh_language so observers reload their text.
     */
    fun ModifyVolume(
        request: HttpRequest,
        response: HttpResponse,
        language: Int,
        name: String
    ): String {
        val result: String
        IntentJumpUtils.setLanguage(language)
        val bean = JsonHelper.newfromJson(IntentJumpUtils.getUserInforData(), UserBane::class.java)
        // Rewrites the stored user info with only the name replaced. The account number, serial
        // and type from the parsed record are written back unchanged.
        IntentJumpUtils.setUserInforData(name, bean.accountNumber, bean.serialnumber, bean.type)
        LiveDataBus.get().with("Language").postValue("refresh_language")
        result = JsonHelper.newtoJson(Contmag(200, "success"))
        return result
    }

    fun getdownloadFile(response: HttpResponse, fileName: String): ResponseBody {
        // resolveInBase throws IllegalArgumentException for names that resolve outside
        // FileUtils.filePath, so no FileBody is built for them.
        val downloadfile = resolveInBase(File(FileUtils.filePath + File.separator), fileName)
        val body = FileBody(downloadfile)
        response.setHeader("Content-Disposition", "attachment;filename=$fileName")
        return body
    }

    /**
     * Applies one DisplayBean: brightness, 12/24-hour mode, date, time, time zone, light strip and
     * screensaver. Each optional part is applied only when its string is non-empty. Values are
     * applied in order, so a malformed later part throws after the earlier ones have already taken
     * effect.
     */
    fun setSysTime(
        request: HttpRequest,
        response: HttpResponse,
        body: String
    ): String {
        var result: String
        acache = ACache.get(MyApplication.context)
        val obj: DisplayBean? = JsonHelper.newfromJson(body, DisplayBean::class.java)
        // Converts a percentage to the 0–255 range. For example, 50 gives round(127.5) = 128 and
        // 100 gives 255.
        Constane.setScreenLight(Math.round(1.0f * obj!!.getBrightness() / 100 * 255))
        IntentJumpUtils.setDataAndTime24H(obj!!.getAmpm())
        // Besides the app's own flag, the system TIME_12_24 setting is written as "24" or "12" so
        // the platform clock format follows.
        if (obj!!.getAmpm()) {
            Settings.System.putString(MyApplication.context?.getContentResolver(), Settings.System.TIME_12_24, "24")
        } else {
            Settings.System.putString(MyApplication.context?.getContentResolver(), Settings.System.TIME_12_24, "12")
        }
        if (obj!!.getHour().length > 0) {
            // The hour field carries a date made of three dash-separated numbers passed in order
            // to setSysData. Fewer than three parts throws an index exception, and non-digits
            // throw NumberFormatException.
            val date = obj!!.getHour().split("-").toTypedArray()
            Constane.setSysData(date[0].toInt(), date[1].toInt(), date[2].toInt())
        }
        if (obj!!.getMinute().length > 0) {
            // The minute field carries hour and minute separated by a colon, for example "13:07"
            // gives setSysTime(13, 7).
            val timer = obj!!.getMinute().split(":").toTypedArray()
            Constane.setSysTime(timer[0].toInt(), timer[1].toInt())
        }
        if (obj!!.getTimeZone().length > 0) {
            // Stores the index of the entry equal to the requested zone. With duplicate entries
            // the last match wins, and with no match the stored index is left as it was.
            MyApplication.context?.resources
                ?.getStringArray(R.array.time_zones)
                ?.forEachIndexed { i, item ->
                    if (item == obj!!.getTimeZone().toString()) {
                        IntentJumpUtils.setTimeZone(i)
                    }
                }
            // The zone string itself is applied through Constane.setTimeZone even when it matched
            // no entry in the array.
            Constane.setTimeZone(obj!!.getTimeZone().toString())
        }
        // The green value is only stored, not sent to LightSdk here.
        if (obj!!.getLight().getGreen().isNotEmpty()) {
            IntentJumpUtils.setLightStripGreen(Integer.parseInt(obj!!.getLight().getGreen()))
        }
        if (obj!!.getLight().getRed().isNotEmpty()) {
            // The light is opened before the color switch, so codes 0–3 show a color and code 4
            // then closes it. Any other code leaves the light open with its previous color.
            LightSdk.getInstance().openLight()
            when (Integer.parseInt(obj!!.getLight().getRed())) {
                0 -> LightSdk.getInstance()
                    .setLightColor(
                        MyApplication.context?.resources
                            ?.getColor(R.color.white)!!
                    )
                1 -> LightSdk.getInstance()
                    .setLightColor(MyApplication.context?.resources?.getColor(R.color.blue)!!)
                2 -> LightSdk.getInstance()
                    .setLightColor(MyApplication.context?.resources?.getColor(R.color.pink)!!)
                3 -> LightSdk.getInstance()
                    .setLightColor(
                        MyApplication.context?.resources
                            ?.getColor(R.color.purple)!!
                    )
                4 -> LightSdk.getInstance().closeLight()
            }
            // The red code is stored whatever its value, including codes the switch above ignores.
            // getHomeScreen and Display later return it as a string.
            IntentJumpUtils.setLightStripNormal(Integer.parseInt(obj!!.getLight().getRed()))
        }
        if (obj!!.getScreensaver().getIdletime().isNotEmpty()) {
            IntentJumpUtils.setScreensaverIdleTime(Integer.parseInt(obj!!.getScreensaver().getIdletime()))
        }
        if (obj!!.getScreensaver().getMode().isNotEmpty()) {
            IntentJumpUtils.setScreensaverMode(Integer.parseInt(obj!!.getScreensaver().getMode()))
        }
        LiveDataBus.get().with("Language").postValue("refresh_language")
        result = JsonHelper.newtoJson(Contmag(200, "success"))
        return result
    }

    /**
     * Mirrors the light-strip and screensaver handling of setSysTime for a HomeScreen body. The
     * brightness percentage comes from the building field, and the parsed object is echoed back in
     * the response.
     */
    fun setHomeScreen(body: String): String {
        var result: String
        val obj = JsonHelper.newfromJson(body, HomeScreen::class.java)
        Constane.setScreenLight(Math.round(1.0f * obj.building / 100 * 255))
        if (obj.light.green.isNotEmpty()) {
            IntentJumpUtils.setLightStripGreen(Integer.parseInt(obj.light.green))
        }
        if (obj.light.red.isNotEmpty()) {
            LightSdk.getInstance().openLight()
            when (Integer.parseInt(obj.light.red)) {
                0 -> LightSdk.getInstance()
                    .setLightColor(MyApplication.context?.resources?.getColor(R.color.white)!!)
                1 -> LightSdk.getInstance()
                    .setLightColor(MyApplication.context?.resources?.getColor(R.color.blue)!!)
                2 -> LightSdk.getInstance()
                    .setLightColor(MyApplication.context?.resources?.getColor(R.color.pink)!!)
                3 -> LightSdk.getInstance()
                    .setLightColor(
                        MyApplication.context?.resources
                            ?.getColor(R.color.purple)!!
                    )
                4 -> LightSdk.getInstance().closeLight()
            }
            IntentJumpUtils.setLightStripNormal(Integer.parseInt(obj.light.red))
        }
        if (obj.screensaver.idletime.isNotEmpty()) {
            IntentJumpUtils.setScreensaverIdleTime(Integer.parseInt(obj.screensaver.idletime))
        }
        if (obj.screensaver.mode.isNotEmpty()) {
            IntentJumpUtils.setScreensaverMode(Integer.parseInt(obj.screensaver.mode))
        }
        LiveDataBus.get().with("Language").postValue("refresh_language")
        result = JsonHelper.newtoJson(Contmag(200, obj))
        return result
    }

    fun getHomeScreen(): String {
        // Both of the first two constructor arguments receive the same brightness percentage,
        // which is computed as in getDeviceInfo.
        val obj = HomeScreen(
            Math.round(1.0 * Constane.brightness / 255 * 100)
                .toInt(),
            Math.round(1.0 * Constane.brightness / 255 * 100)
                .toInt(),
            false,
            HomeScreen.Light(
                IntentJumpUtils.getLightStripGreen().toString(),
                IntentJumpUtils.getLightStripNormal().toString()
            ),
            HomeScreen.Screensaver(
                IntentJumpUtils.getScreensaverIdleTime().toString(),
                IntentJumpUtils.getScreensaverMode().toString()
            )
        )
        val result: String = JsonHelper.newtoJson(
            Contmag(
                200,
                obj
            )
        )
        return result
    }

    /**
     * Builds the display page state. Address and building name come from ACache and fall back to
     * "untitled" when missing; light, screensaver and brightness use the same sources as
     * getHomeScreen.
     */
    fun Display(request: HttpRequest): String {
        acache = ACache.get(MyApplication.context)
        val is24Hour: Boolean = IntentJumpUtils.getDataAndTime24H()
        val address = if (acache.getAsString("ADDRESS_BUILDING") != null) {
            acache.getAsString("ADDRESS_BUILDING").toString()
        } else {
            "untitled"
        }
        var buildingName = "untitled"
        if (acache.getAsString("NAME_BUILDING") != null) {
            buildingName = acache.getAsString("NAME_BUILDING").toString()
        }
        val display = ktDisplayBean.Light(
            IntentJumpUtils.getLightStripGreen().toString(),
            IntentJumpUtils.getLightStripNormal().toString()
        )
        val screensaver: ktDisplayBean.Screensaver = ktDisplayBean.Screensaver(
            IntentJumpUtils.getScreensaverIdleTime().toString(),
            IntentJumpUtils.getScreensaverMode().toString()
        )

        val brightness = Math.round(1.0 * Constane.brightness / 255 * 100).toInt()
        val webTextDate: String = TimeUtil.getWebTextDate()
        val currentTimefour: String = TimeUtil.getCurrentTimefour
        val bean = ktDisplayBean(
            is24Hour,
            address, buildingName,
            display,
            screensaver,
            brightness, webTextDate, currentTimefour
        )
        val result: String = JsonHelper.newtoJson(
            Contmag(
                200,
                bean
            )
        )
        return result
    }

    /**
     * Stores every call-behavior field from a DialCallBean, then the two SIP accounts. It re-runs
     * the SIP login and caches the server block as JSON for getDialCall and getSipSeve.
     */
    fun setDialCall(body: String): String {
        acache = ACache.get(MyApplication.context)
        val obj: DialCallBean = JsonHelper.newfromJson(body, DialCallBean::class.java)
        IntentJumpUtils.setRedirectAction(obj.getRedireCtaction())
        IntentJumpUtils.setMonitor(obj.getEnableCamera())
        IntentJumpUtils.setAllowMonitorAccess(obj.getAllowCamera())
        IntentJumpUtils.setDailySchedule(obj.getDailySchedule())
        IntentJumpUtils.setMissedCallTime(obj.getMissedcall())
        IntentJumpUtils.setCallTime(obj.getMaxinmun())
        IntentJumpUtils.setStartTime(obj.getStart_Time())
        IntentJumpUtils.setEndTime(obj.getEnd_Time())
        val bean: DialCallBean.Server = obj.getServer()
        // The active account index is 1 when SIP1 is enabled, otherwise 2 when SIP2 is enabled,
        // otherwise 0. With both enabled, SIP1 wins.
        IntentJumpUtils.setSipInfo(if (bean.getIsSIP1()) 1 else if (bean.getIsSIP2()) 2 else 0,
            bean.getIsSIP1(),
            bean.getDisplayname1(),
            bean.getServer_address1(),
            bean.getPort1(),
            bean.getUsername1(),
            bean.getPassword1(),
            bean.getIsSIP2(),
            bean.getDisplayname2(),
            bean.getServer_address2(),
            bean.getPort2(),
            bean.getUsername2(),
            bean.getPassword2(),
            bean.isTCP(),
            bean.isTCP2()
        )
        // sipLogin runs only after setSipInfo has stored the new account values.
        Constane.sipLogin()
        // Only the server section is cached. The other fields live in IntentJumpUtils preferences
        // and are read back from there by getDialCall.
        acache.put("DIAL_CALL_DATA", JsonHelper.newtoJson(obj.getServer()))
        return JsonHelper.newtoJson(Contmag(200, "success"))
    }

    /**
     * Reassembles a DialCallBean from the preferences setDialCall and SetCallSett write. The
     * server block comes from the DIAL_CALL_DATA cache, or a default with both accounts off and
     * empty fields.
     */
    fun getDialCall(): String {
        acache = ACache.get(MyApplication.context)
        val obj = DialCallBean()
        obj.setRedireCtaction(IntentJumpUtils.getRedirectAction())
        obj.setMaxinmun(IntentJumpUtils.getCallTime())
        obj.setEnableCamera(IntentJumpUtils.getMonitor())
        obj.setDailySchedule(IntentJumpUtils.getDailySchedule())
        obj.setStart_Time(IntentJumpUtils.getStartTime())
        obj.setEnd_Time(IntentJumpUtils.getEndTime())
        obj.setMissedcall(IntentJumpUtils.getMissedCallTime())
        obj.setDefaultCamera(IntentJumpUtils.getDefaultcamera())
        val serverJson = if (acache.getAsString("DIAL_CALL_DATA") != null) {
            acache.getAsString("DIAL_CALL_DATA")
        } else {
            "{\n  \"isSIP1\": false,\n  \"isSIP2\": false,\n  \"activeName\": \" \",\n  \"displayname1\": \"\",\n  \"Server_address1\": \"\",\n  \"Port1\": \"\",\n  \"Username1\": \"\",\n  \"Password1\": \"\",\n  \"displayname2\": \"\",\n  \"Server_address2\": \"\",\n  \"Port2\": \"\",\n  \"Username2\": \"\",\n  \"Password2\": \"\"\n}"
        }
        val server = JsonHelper.newfromJson(
            serverJson,
            DialCallBean.Server::class.java
        )
        obj.setServer(server)
        try {
            // Redirect is filled with the name of the ringtone flagged by getSelectRintone(true).
            // Any exception from that lookup leaves it empty instead of failing the request.
            obj.setRedirect(AppDataBaseModel.getInstance().ringtoneDao.getSelectRintone(true).ringtoneName)
        } catch (e: Exception) {
            obj.setRedirect("")
        }
        return JsonHelper.newtoJson(Contmag(200, obj))
    }

    /**
     * Each value is parsed with toInt in the order camera, call time, missed-call time, redirect.
     * A non-numeric value throws NumberFormatException after the earlier values have already been
     * stored.
     */
    fun SetCallSett(
        Maxinmun: String,
        Missedcall: String,
        Redirect: String,
        DefaultCamera: String
    ): String {
        Log.e("SetCallSett", "$Maxinmun --- $Missedcall  $Redirect -- $DefaultCamera")
        IntentJumpUtils.setDefaultcamera(DefaultCamera.toInt())
        IntentJumpUtils.setCallTime(Maxinmun.toInt())
        IntentJumpUtils.setMissedCallTime(Missedcall.toInt())
        IntentJumpUtils.setRedirectAction(Redirect.toInt())
        return JsonHelper.newtoJson(Contmag(200, "success"))
    }

    /**
     * "null" returns every installed app. Otherwise, an app is kept when its appName contains the
     * text, with a case-sensitive comparison. A null app list from Constane gives an empty result.
     */
    fun getApplicationsList(request: HttpRequest, name: String): String {
        val list = ArrayList<Any>()
        if (name != "null") {
            Constane.getSystemInstallApp()?.forEach {
                if (it.appName.contains(name)) {
                    list.add(it)
                }
            }
        } else {
            Constane.getSystemInstallApp()?.forEach {
                list.add(it)
            }
        }
        return JsonHelper.newtoJson(Contmag(200, list))
    }

    fun UninstallApp(request: HttpRequest, name: String): String {
        // only plain package names are handed to the root shell
        if (name.matches(Regex("[A-Za-z0-9_.]+"))) {
            // The package is removed for user 0 through the root command helper.
            Rootcommands.installOrUninstallApk(name, "pm uninstall --user 0 ")
        }
        // Each home-screen shortcut is stored as JSON with a packageName key; a matching slot is
        // cleared. The safe call treats a null parse result as no match.
        if (JSON.parseObject(IntentJumpUtils.getAppShortCut1())?.getString("packageName") == name) {
            IntentJumpUtils.setAppShortCut1("")
        }
        if (JSON.parseObject(IntentJumpUtils.getAppShortCut2())?.getString("packageName") == name) {
            IntentJumpUtils.setAppShortCut2("")
        }
        LiveDataBus.get().with("Language").postValue("refresh_language")
        return JsonHelper.newtoJson(Contmag(200, "success"))
    }

    fun getAllVoice(response: HttpResponse): ResponseBody {
        // The voice folder is zipped before the archive is opened, so the download reflects the
        // current files. The FileBody expects Voice.zip under voiceZipPath.
        ZipUtils.ZipFolder(FileUtils.voicePath)
        val downloadfile = File(FileUtils.voiceZipPath + File.separator + "Voice.zip")
        val body = FileBody(downloadfile)
        response.setHeader("Content-Disposition", "attachment;filename=Voice.zip")
        return body
    }

    fun getVoiceFile(response: HttpResponse, fileName: String): ResponseBody {
        // Same containment check as getdownloadFile, but rooted at the voice folder.
        val downloadfile = resolveInBase(File(FileUtils.voicePath + File.separator), fileName)
        val body = FileBody(downloadfile)
        response.setHeader("Content-Disposition", "attachment;filename=$fileName")
        return body
    }

    fun getDeleteVoice(id: Int): String {
        val result: String
        // The row is read first because its pathname is needed to delete the file before deleteID
        // removes the row.
        val bean = AppDataBaseModel.getInstance().voiceDao.getVoiceID(id)
        File(bean.pathname).delete()
        AppDataBaseModel.getInstance().voiceDao.deleteID(id)
        // The same MyUserEvent code 4 is posted by getDeleteAllVoice and deleteClear.
        EventBus.getDefault().post(MyUserEvent(4, "", ""))
        result = JsonHelper.newtoJson(Contmag(200, "success"))
        return result
    }

    fun getDeleteAllVoice(): String {
        // Clears the voice table, then removes both the voice folder and the folder holding the
        // generated zip.
        AppDataBaseModel.getInstance().voiceDao.deletrAllVoice()
        FileUtils.deleteDirWihtFile(File(FileUtils.voicePath))
        FileUtils.deleteDirWihtFile(File(FileUtils.voiceZipPath))
        EventBus.getDefault().post(MyUserEvent(4, "", ""))
        return JsonHelper.newtoJson(Contmag(200, "success  "))
    }

    fun getFileVoice(): String {
        val result: String
        val list = ArrayList<Any>()
        for (element in AppDataBaseModel.getInstance().voiceDao.getAllVoice()) {
            list.add(element)
        }
        result = JsonHelper.newtoJson(Contmag(200, list))
        return result
    }

    fun deleteClear(): String {
        val result: String
        // Empties every row of recentdao's table, then notifies listeners with event code 4.
        AppDataBaseModel.getInstance().recentdao.deleteAll()
        EventBus.getDefault().post(MyUserEvent(4, "", ""))
        result = JsonHelper.newtoJson(Contmag(200, "success"))
        return result
    }

    fun setPassWord(request: HttpRequest, OldPass: String, NewPass: String): String {
        var result = ""
        // The new PIN is stored only when the old one matches the current settings PIN; a mismatch
        // returns 201.
        result = if (OldPass == IntentJumpUtils.getSettingPin()) {
            IntentJumpUtils.setSettingsPin(NewPass)
            JsonHelper.newtoJson(Contmag(200, "success"))
        } else {
            JsonHelper.newtoJson(Contmag(201, "Incorrect password"))
        }
        return result
    }

    /**
     * Renames the device the same way ModifyVolume does, but parses with Gson and leaves language
     * and refresh untouched.
     */
    fun setFrontdoor(request: HttpRequest, name: String): String {
        val obj = Gson().fromJson(IntentJumpUtils.getUserInforData(), UserBane::class.java)
        IntentJumpUtils.setUserInforData(name, obj.accountNumber, obj.serialnumber, obj.type)
        return JsonHelper.newtoJson(Contmag(200, "success"))
    }

    fun setContacts(id: Int): String {
        val result: String
        val onbject = AppDataBaseModel.getInstance().contactsdatadao.getContacsCallID(id)
        AppDataBaseModel.getInstance().contactsdatadao
            .update(
                onbject.copy(
                    monitor = if (onbject.monitor == null) 0 else if (onbject.monitor == 0) 1 else 0
                )
            )
        result = JsonHelper.newtoJson(Contmag(200, "success"))
        return result
    }

    fun setblackListType(id: Int): String {
        val result: String
        val onbject = AppDataBaseModel.getInstance().contactsdatadao.getContacsCallID(id)
        AppDataBaseModel.getInstance().contactsdatadao
            .update(
                onbject.copy(
                    blackListType = if (onbject.blackListType == 0) 1 else 0
                )
            )
        result = JsonHelper.newtoJson(Contmag(200, "success"))
        return result
    }

    /**
     * Refuses to delete a contact that is a member of any group. In that case it returns 201 but
     * keeps the message success; otherwise the row is deleted and 200 is returned.
     */
    fun Deletecontacts(id: Int): String {
        val result: String
        val onbject = AppDataBaseModel.getInstance().contactsdatadao.getAllGroup(1).map { it.groupInfo }
        // Each group's groupInfo is a comma-separated list of contact ids. For example, with
        // "3,7,12", id 7 blocks deletion, while id 1 does not, because tokens are compared whole.
        val group1: Boolean = Arrays.stream(onbject.toTypedArray())
            .anyMatch(deletecontactsGroup2(id))
        result = if (group1) {
            JsonHelper.newtoJson(Contmag(201, "success"))
        } else {
            AppDataBaseModel.getInstance().contactsdatadao.deleContactsID(id)
            JsonHelper.newtoJson(Contmag(200, "success"))
        }
        return result
    }

    // true when the comma-separated member list of a group contains the contact id
    private fun deletecontactsGroup2(id: Int): Predicate<String?> {
        return Predicate { str ->
            val strArray =
                str?.split(",")?.toTypedArray() ?: return@Predicate false
            var result = false
            for (temp2 in strArray) {
                if (temp2 == id.toString()) {
                    result = true
                }
            }
            result
        }
    }

    /**
     * For a group row, type 1, returns its member contacts in the order listed in groupInfo; any
     * other row returns the literal payload "list". The !! and toInt calls throw for a group whose
     * groupInfo is null or holds a non-numeric id.
     */
    fun getContact(id: Int): String {
        val result: String
        val onbject = AppDataBaseModel.getInstance().contactsdatadao.getContacsID(id)
        Log.e("getContact", onbject.toString())
        result = if (onbject.type == 1) {
            val her = onbject.groupInfo!!.split(",")
            val allGroupList = ArrayList<ContactsData>()
            val ListGroup = ArrayList<Int>()
            for (element in her) {
                ListGroup.add(element.toInt())
            }
            // For each listed id in turn, the whole member query is re-run and only the matching
            // contact is kept. For example, "5,2" yields contact 5 before contact 2, whatever
            // order the query returns them in.
            for (item in ListGroup) {
                val contactsdatadao = AppDataBaseModel.getInstance().contactsdatadao
                for (contact in contactsdatadao.getAllGroupList(*ListGroup.toIntArray())) {
                    if (contact.contactsID == item) {
                        allGroupList.add(contact)
                    }
                }
            }
            JsonHelper.newtoJson(Contmag(200, allGroupList))
        } else {
            JsonHelper.newtoJson(Contmag(200, "list"))
        }
        return result
    }

    fun setRestoreSettings(request: HttpRequest): String {
        Constane.RestoreSettings()
        return JsonHelper.newtoJson(Contmag(200, "success"))
    }

    fun setFrontdeskmode(id: Int): String {
        // Only 0 and 1 change the mode. Other values leave it as it is but still trigger the
        // refresh and report success.
        if (id == 0) {
            IntentJumpUtils.setFrontDeskMode(false)
        } else if (id == 1) {
            IntentJumpUtils.setFrontDeskMode(true)
        }
        LiveDataBus.get().with("Language").postValue("refresh_language")
        return JsonHelper.newtoJson(Contmag(200, "success"))
    }

    fun setResetPassWord(NewPass: String, pin: String): String {
        // The submitted pin is passed through Constane.decrypt and compared with this device's
        // serial, read as in getDeviceInfo. Only an exact match lets the new PIN be stored.
        val passwordCallback = Constane.decrypt(pin)
        val serialnumber: String =
            if (Build.VERSION.SDK_INT >= 26) Build.getSerial() else Build.SERIAL
        val result: String
        result = if (passwordCallback.equals(serialnumber)) {
            IntentJumpUtils.setSettingsPin(NewPass)
            JsonHelper.newtoJson(Contmag(200, "success"))
        } else {
            JsonHelper.newtoJson(Contmag(201, "Incorrect password"))
        }
        return result
    }

    @Throws(IOException::class)
    fun setPrintLog(request: HttpRequest, second: Int): String {
        // The duration arrives in seconds and is passed as milliseconds; for example, 30 gives
        // 30000. The Long literal keeps the multiplication in Long.
        val name: String? = MyApplication.context?.let { getLogUtlis(second * 1000L, it) }
        // The link targets the downloadLogFile route on port 8080. A null log name or address
        // shows up as the text null inside the URL.
        val url =
            "http://" + NetworkUtils.getLocalInetAddress()
                ?.hostAddress + ":8080/user/downloadLogFile?fileName=" + name
        return JsonHelper.newtoJson(Contmag(200, url))
    }

    fun downloadLogFlie(response: HttpResponse, fileName: String): ResponseBody {
        // The base is the app's private files directory. When context is null, resolveInBase falls
        // back to an empty path, which canonicalizes to the process's working directory.
        val directory = resolveInBase(MyApplication.context?.getFilesDir(), fileName)
        val body = FileBody(directory)
        response.setHeader("Content-Disposition", "attachment;filename=$fileName")
        return body
    }

    // resolves fileName below the base folder and rejects names that lead outside of it
    private fun resolveInBase(base: File?, fileName: String): File {
        // canonicalFile resolves "." and ".." segments and symbolic links, so the prefix test
        // below compares real locations. For example, "../x" under base /a/files becomes /a/x,
        // which fails the test.
        val baseDir = File(base?.path ?: "").canonicalFile
        val target = File(baseDir, fileName).canonicalFile
        // Ending the prefix with a separator stops a sibling such as /a/files2 from passing as
        // inside /a/files. It also rejects an empty or "." name, which resolves to the base
        // itself.
        val prefix = if (baseDir.path.endsWith(File.separator)) baseDir.path else baseDir.path + File.separator
        if (!target.path.startsWith(prefix)) {
            throw IllegalArgumentException("Invalid file name")
        }
        return target
    }

    fun setSouund(
        response: HttpResponse,
        system: Int,
        tallkVolume: Int,
        doorsound: Int
    ): String {
        // Passes the system and talk volume levels to Constane.setVolume.
        Constane.setVolume(system, tallkVolume)
        return JsonHelper.newtoJson(Contmag(200, "success"))
    }

    fun getSouundVolumeView(): String {
        val audioManager = MyApplication.context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The current levels of the voice-call and music streams are read separately. SoundBean
        // receives music max, call max, music current, call current, and then the selected
        // ringtone name.
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        var redirect = ""
        try {
            redirect = AppDataBaseModel.getInstance().ringtoneDao.getSelectRintone(true).ringtoneName
        } catch (e: Exception) {
            // no ringtone selected, keep the empty name
        }
        val data = SoundBean(
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
            currentVolume,
            volume,
            redirect
        )
        return JsonHelper.newtoJson(Contmag(200, data))
    }

    fun EmergencyContact(contact: Int, number: String): String {
        // Stores the contact selector and the number or IP string as two separate preferences,
        // which getEmergencyContact returns as a Message.
        IntentJumpUtils.setEmergencyContact(contact)
        IntentJumpUtils.setEmergencyIP(number)
        return JsonHelper.newtoJson(Contmag(200, "success"))
    }

    fun getEmergencyContact(): String {
        return JsonHelper.newtoJson(
            Contmag(200, Message(
                IntentJumpUtils.getEmergencyContact().toString(),
                IntentJumpUtils.getEmergencyIP()
            )
            )
        )
    }

    fun getAddContact(body: String): String {
        val obj: ContactBean = JsonHelper.newfromJson(body, ContactBean::class.java)
        var mu = false
        // A contact is added only when the IP address is non-empty. The payload is the boolean
        // from AddContac, and false is returned without touching the table when the IP is empty.
        if (obj!!.getIpaddress() != "") {
            mu = Constane.AddContac(
                ContactsData(
                    null,
                    obj!!.getContactname(),
                    obj!!.getSipnameone(),
                    obj!!.getSipnametwo(),
                    obj!!.getIpaddress(),
                    obj!!.getSerialnumber(),
                    "",
                    0,
                    0,
                    0,
                    obj!!.getCallmethod(),
                    false,
                    "",
                    0
                )
            )
        }
        return JsonHelper.newtoJson(Contmag(200, mu))
    }

    fun getNewContactGroup(name: String, Number: String, listString: String): String {
        // Group rows reuse the contact table. listString goes into groupInfo and Number into
        // callInterval, the fields getEditGroup later rewrites by name. The 1 after the two zeros
        // takes the place where getAddContact puts 0.
        Constane.AddContac(
            ContactsData(
                null,
                name,
                "", "", "", "", "",
                0,
                0,
                1,
                0,
                false,
                listString,
                Number.toInt()
            )
        )
        // Returns 200 whatever AddContac reports. A non-numeric Number throws
        // NumberFormatException before anything is added.
        return JsonHelper.newtoJson(Contmag(200, ""))
    }

    fun getEditGroup(
        id: Int,
        name: String,
        Number: String,
        listString: String
    ): String {
        val contactsdatadao = AppDataBaseModel.getInstance().contactsdatadao
        // copy keeps every other column of the existing group row, replacing only the name, member
        // list and interval.
        contactsdatadao.update(
            AppDataBaseModel.getInstance().contactsdatadao.getContactsDataID(id).copy(
                contactsName = name,
                groupInfo = listString,
                callInterval = Number.toInt()
            )
        )
        return JsonHelper.newtoJson(Contmag(200, ""))
    }

    fun getEditContact(body: String): String {
        val obj: ContactBean = JsonHelper.newfromJson(body, ContactBean::class.java)
        val contactsdatadao = AppDataBaseModel.getInstance().contactsdatadao
        // The row to edit is chosen by the id inside the body. copy keeps monitor, blacklist and
        // group fields and replaces the six contact fields.
        val contactsDataID = AppDataBaseModel.getInstance().contactsdatadao.getContactsDataID(obj!!.getContactsid())
        contactsdatadao.update(
            contactsDataID.copy(
                contactsName = obj!!.getContactname(),
                sipName1 = obj!!.getSipnameone(),
                sipName2 = obj!!.getSipnametwo(),
                contactsIpAdress = obj!!.getIpaddress(),
                contactsSerialNumber = obj!!.getSerialnumber(),
                callMethod = obj!!.getCallmethod()
            )
        )
        return JsonHelper.newtoJson(Contmag(200, "Successful"))
    }

    fun getFrontDeskViewData(): String {
        val bean = FrontDeskBean(
            IntentJumpUtils.getFrontDeskMode(),
            AppDataBaseModel.getInstance().outdoorDataDao.getAllOutdoorData()
        )
        return JsonHelper.newtoJson(Contmag(200, bean))
    }

    fun AddtFrontDeskViewData(IPaddress: String, pin: String): String {
        // The response status code is whatever Constane.setVerifyFrontDesk returns for the address
        // and pin, so it need not be 200.
        return JsonHelper.newtoJson(
            Contmag(
                Constane.setVerifyFrontDesk(IPaddress, pin),
                ""
            )
        )
    }

    fun deleteSerialnumberFrontdesk(Serialnumber: String): String {
         var listt=  AppDataBaseModel.getInstance().outdoorDataDao.getAllOutdoorData()
        // Deletes every outdoor row whose stored station serial equals the argument, so duplicates
        // all go. With no match, nothing is deleted and success is still returned.
        listt.forEach{
            if (Serialnumber==it.outdoorInfo.userBane.serialnumber){
                AppDataBaseModel.getInstance().outdoorDataDao
                    .deleteOutdoorDataById(it.id!!)
            }
        }
        return JsonHelper.newtoJson( Contmag(200, "success"))
    }

    @Synchronized
    fun getDeleteOut(IPaddress: String, id: Int): String {
        val serialnumber: String =
            if (Build.VERSION.SDK_INT >= 26) Build.getSerial() else Build.SERIAL
        return JsonHelper.newtoJson(
            Contmag(
                Constane.setnotifyOutdoorUnregister(IPaddress, serialnumber, id),
                "Successful"
            )
        )
    }

    fun setNtpServer(body: String): String {
        // The raw body is stored as the alternate NTP server, the same value getNtpServer and
        // getDeviceInfo read back.
        IntentJumpUtils.setNtpAlternate(body.toString())
        return JsonHelper.newtoJson(Contmag(200, "success"))
    }

    fun getNtpServer(): String {
        return JsonHelper.newtoJson(
            Contmag(
                200,
                IntentJumpUtils.getNtpAlternate()
            )
        )
    }

    fun setMonitoring(Monitoring: Boolean): String {
        // Writes the same preference that setDialCall sets from its enable-camera field, so
        // whichever call runs last decides the value.
        IntentJumpUtils.setMonitor(Monitoring)
        LiveDataBus.get().with("Language").postValue("refresh_language")
        return JsonHelper.newtoJson(Contmag(200, "Successful"))
    }

    fun getMonitoring(): String {
        return JsonHelper.newtoJson(Contmag(200,
            MonitoringBean(IntentJumpUtils.getMonitor(),
                AppDataBaseModel.getInstance().monitorDao.getAllMonitorData())
        ))
    }

    /**
     * Upserts a monitor device. If the lookup by the body's id returns null, the !! throws and the
     * catch inserts the body as a new row. Any other exception during the update also leads to the
     * insert.
     */
    fun addRegisterdevice(body: String): String {
        val obj = JsonHelper.newfromJson(body, MonitorData::class.java)
        try {
            val id = AppDataBaseModel.getInstance().monitorDao.getMonitorDataById(obj.id)!!
            AppDataBaseModel.getInstance().monitorDao
                .update(
                    id.copy(
                        obj.id,
                        obj.name, obj.rtspAddress, obj.port,
                        obj.account,
                        obj.password
                    )
                )
        } catch (e: Exception) {
            AppDataBaseModel.getInstance().monitorDao.insert(obj)
        }
        return JsonHelper.newtoJson(Contmag(200, "Successful"))
    }

    fun daleteRegisterdevice(id: Int): String {
        AppDataBaseModel.getInstance().monitorDao.deleteMonitorDataById(id)
        return JsonHelper.newtoJson(Contmag(200, "Successful"))
    }

    fun setExigency(id: Int, type: Boolean): String {
        if (type) {
            // All emergency flags are cleared before the chosen id is set, so earlier emergency
            // contacts lose theirs.
            AppDataBaseModel.getInstance().contactsdatadao.setConteactsExigency(false)
            AppDataBaseModel.getInstance().contactsdatadao.setExigency(true, id)
            AppDataBaseModel.getInstance().contactsdatadao
                .update(
                    AppDataBaseModel.getInstance().contactsdatadao.getContacsCallID(id)
                        .copy(blackListType = 0)
                )
        } else {
            AppDataBaseModel.getInstance().contactsdatadao.setConteactsExigency(false)
        }
        return JsonHelper.newtoJson(Contmag(200, "Successful"))
    }

    @Throws(IOException::class)
    fun getUpgradesApp(): String {
        return JsonHelper.newtoJson(Contmag(200, Constane.getUpdata()))
    }

    fun getSchedule(): String {
        // Returns the shared MyApplication.schedule value, which getFileApp also returns right
        // after starting a download.
        return JsonHelper.newtoJson(
            Contmag(
                200,
                MyApplication.schedule
            )
        )
    }

    fun getFileApp(url: String): String {
        // The package is downloaded as Indoor.apk into a fixed folder under external storage. The
        // response carries MyApplication.schedule as it is at the moment the download is started.
        val filePath = Environment.getExternalStorageDirectory()
            .toString() + File.separator + "CowcatServer"
        Constane.dowUptFile(url, "Indoor.apk", filePath)
        return JsonHelper.newtoJson(Contmag(200, MyApplication.schedule))
    }

    fun getFrontData() {
        return
    }

    fun setUserName(body: String): String {
        var result: String
        val obj: User = JsonHelper.newfromJson(body, User::class.java)
        // Changing the web login name requires the current settings PIN in the password field. A
        // mismatch returns 201, still with the text success.
        result = if (obj!!.password == IntentJumpUtils.getSettingPin()) {
            IntentJumpUtils.setWebLoginUsernama(obj!!.username)
            JsonHelper.newtoJson(Contmag(200, "success"))
        } else {
            JsonHelper.newtoJson(Contmag(201, "success"))
        }
        return result
    }

    fun setAdminRelay(body: String): String {
        println(body)
        // Expects a body whose masg object holds a userBane object, a relay array and an ip
        // string. If any of them is missing, the !! calls or getJSONArray throw.
        val payload = JSON.parseObject(body).getJSONObject("masg")
        val userBane: UserBane =
            JSONObject.toJavaObject(payload!!.getJSONObject("userBane"), UserBane::class.java)
        val relays: List<RelayBean> = JSONObject.parseArray(
            payload!!.getJSONArray("relay").toJSONString(),
            RelayBean::class.java
        )
        val stationInfo = UserBaneNuber(userBane, relays)
        val outdoor: OutdoorData =
            AppDataBaseModel.getInstance().outdoorDataDao.getIpOutdoorData(payload!!.getString("ip"))!!
        AppDataBaseModel.getInstance().outdoorDataDao
            .update(outdoor.copy(outdoorInfo = stationInfo))
        // Event code 8 is posted after the row update, so listeners read the new relay data.
        EventBus.getDefault().post(MyUserEvent(8, "", ""))
        return JsonHelper.newtoJson(
            Contmag(
                200,
                "success"
            )
        )
    }

    fun setCallSettings(body: String): String {
        println(body)
        return JsonHelper.newtoJson(
            Contmag(
                200,
                "success"
            )
        )
    }

    fun getCallSetings(): String {
        return JsonHelper.newtoJson(
            Contmag(
                200,
                "success"
            )
        )
    }

    fun getSipSeve(): String {
        // Reads the acache field without re-fetching it. With nothing cached, it returns the same
        // default server block as getDialCall.
        val dialCall: String? = if (acache.getAsString("DIAL_CALL_DATA") != null) {
            acache.getAsString("DIAL_CALL_DATA")
        } else {
            "{\n  \"isSIP1\": false,\n  \"isSIP2\": false,\n  \"activeName\": \" \",\n  \"displayname1\": \"\",\n  \"Server_address1\": \"\",\n  \"Port1\": \"\",\n  \"Username1\": \"\",\n  \"Password1\": \"\",\n  \"displayname2\": \"\",\n  \"Server_address2\": \"\",\n  \"Port2\": \"\",\n  \"Username2\": \"\",\n  \"Password2\": \"\"\n}"
        }
        val server = JsonHelper.newfromJson(dialCall, DialCallBean.Server::class.java)
        return JsonHelper.newtoJson(
            Contmag(
                200,
                server
            )
        )
    }

    fun setSipSeve(body: String): String {
        val server: DialCallBean.Server = JsonHelper.newfromJson(body, DialCallBean.Server::class.java)
        // Applies only the server part of setDialCall: same active-index rule, SIP login and
        // DIAL_CALL_DATA cache write, with no call-behavior fields.
        IntentJumpUtils.setSipInfo(if (server!!.getIsSIP1()) 1 else if (server!!.getIsSIP2()) 2 else 0,
            server!!.getIsSIP1(),
            server!!.getDisplayname1(),
            server!!.getServer_address1(),
            server!!.getPort1(),
            server!!.getUsername1(),
            server!!.getPassword1(),
            server!!.getIsSIP2(),
            server!!.getDisplayname2(),
            server!!.getServer_address2(),
            server!!.getPort2(),
            server!!.getUsername2(),
            server!!.getPassword2(),
            server!!.isTCP(),
            server!!.isTCP2()
        )
        Constane.sipLogin()
        acache!!.put("DIAL_CALL_DATA", JsonHelper.newtoJson(server))
        return JsonHelper.newtoJson(
            Contmag(
                200,
                "success"
            )
        )
    }

    fun getQRCodeID(qr: String, name: String): String {
        return try {
            // Looks up a code that is valid at the current time stamp. When none exists, the !!
            // throws and the catch returns 201 with its message.
            val id: QRCodeData =
                AppDataBaseModel.getInstance().qrCodeDao
                    .getValidRQCodeDataByCode(TimeUtil.stampToDate(), qr)!!
            val sa: QRCodeUsageData = QRCodeUsageData(
                null,
                id!!.id!!,
                TimeUtil.stampToDate(),
                name
            )
            // Uses are counted up to qrAvailability. For example, availability 5 with 4 used
            // leaves 1, so the code is accepted and qrUsed becomes 5; the next scan leaves 0 and
            // gets 201 with an empty payload.
            if (id!!.qrAvailability - id!!.qrUsed > 0) {
                AppDataBaseModel.getInstance().qrCodeDao
                    .updateQRCodeData(id!!.copy(qrUsed = id!!.qrUsed + 1))
                // Each accepted scan is logged with the QR id, the time stamp and the scanner's
                // name, after the counter update.
                AppDataBaseModel.getInstance().qrCodeUsageDao.insert(sa)
                JsonHelper.newtoJson(
                    Contmag(
                        200,
                        id
                    )
                )
            } else {
                JsonHelper.newtoJson(
                    Contmag(
                        201,
                        ""
                    )
                )
            }
        } catch (e: Exception) {
            JsonHelper.newtoJson(
                Contmag(
                    201,
                    "二维码过期或次数用完"
                )
            )
        }
    }

    fun getQRCodeUsageInfo(id: Int): String {
        // The !! throws when the DAO returns null rather than an empty list.
        val coDe: List<QRCodeUsageData> =
            AppDataBaseModel.getInstance().qrCodeUsageDao.getQRCodeUsageDataByQrId(id)!!
        return JsonHelper.newtoJson(
            Contmag(200, coDe)
        )
    }

    /**
     * Tags every stored code with 0 when it is in the valid list and 1 when it is in the invalid
     * list, keeping the order of getAllQRCodeData. A code found in neither list is left out, and
     * one found in both appears twice.
     */
    fun getAllQrCodeList(): String {
        val allbean = ArrayList<Any>()
        val allQrs: List<QRCodeData> = AppDataBaseModel.getInstance().qrCodeDao.getAllQRCodeData()
        val validCode: List<QRCodeData> =
            AppDataBaseModel.getInstance().qrCodeDao.getValidQRCodeData(TimeUtil.stampToDate())
        val inValidCode: List<QRCodeData> =
            AppDataBaseModel.getInstance().qrCodeDao.getInValidQRCodeData(TimeUtil.stampToDate())
        for (msg in allQrs) {
            for (msgValid in validCode) {
                if (msg.id == msgValid.id) {
                    allbean.add(Contmag(0, msg))
                }
            }
            for (msgind in inValidCode) {
                if (msg.id == msgind.id) {
                    allbean.add(Contmag(1, msg))
                }
            }
        }
        return JsonHelper.newtoJson(
            Contmag(200, allbean)
        )
    }

    fun setBootUpApplication(body: String): String {
        IntentJumpUtils.setDBootApplication(body)
        // The branches differ only in thread: an empty body posts the refresh from a GlobalScope
        // coroutine, and any other body posts it from the calling thread.
        if (body.length == 0) {
            GlobalScope.launch {
                LiveDataBus.get().with("Language").postValue("refresh_language")
            }
        } else {
            LiveDataBus.get().with("Language").postValue("refresh_language")
        }
        return JsonHelper.newtoJson(
            Contmag(
                200,
                ""
            )
        )
    }

    fun getBootUpApplication(): String {
        return JsonHelper.newtoJson(
            Contmag(
                200,
                IntentJumpUtils.getDBootApplication()
            )
        )
    }

    fun RefreshTime(): String {
        var timeNow: String? = ""
        // The 24-hour form puts spaces around the colon, such as "13 : 07". The 12-hour form
        // appends the AM/PM marker after a space.
        timeNow = if (IntentJumpUtils.getDataAndTime24H()) {
            TimeUtil.getAmin24Hour() + " : " + TimeUtil.getAminMin()
        } else {
            TimeUtil.getCurrentTime + " " + TimeUtil.adminAmPm
        }
        return JsonHelper.newtoJson(
            Contmag(
                200,
                timeNow
            )
        )
    }

    /**
     * A real name installs the app as shortcut slot id in a background coroutine, so the response
     * returns before the shortcut is stored. "null" clears slot 0 or slot 1 at once; other ids
     * change nothing.
     */
    fun getListApplica(name: String, id: Int): String {
        if (name != "null") {
            Log.e("getListApplica", "$name--->$id")
            GlobalScope.launch {
                // the shortcut as the home screen reads it: JSON of the app's name, icon, package and version
                com.fenravio.indoor.ui.service.getListApplica(name, id)
                LiveDataBus.get().with("Language").postValue("refresh_language")
            }
        } else {
            Log.e("getListApplica", "--else-->$name--->$id")
            if (id == 0) {
                IntentJumpUtils.setAppShortCut1("")
            } else if (id == 1) {
                IntentJumpUtils.setAppShortCut2("")
            }
        }
        return JsonHelper.newtoJson(
            Contmag(
                200,
                ""
            )
        )
    }

    fun getHomeScreenlist(): String {
        // The two shortcut strings are returned in slot order, with slot 0 first and slot 1
        // second.
        val dt: MutableList<String?> = ArrayList()
        dt.add(IntentJumpUtils.getAppShortCut1())
        dt.add(IntentJumpUtils.getAppShortCut2())
        return JsonHelper.newtoJson(
            Contmag(
                200,
                dt
            )
        )
    }

    fun setDoNotDisturb(
        startTime: String,
        endTime: String,
        schedule: Boolean
    ): String {
        // Writes the same start, end and daily-schedule preferences that setDialCall sets, which
        // getDoNotDistur and getDialCall read back.
        IntentJumpUtils.setStartTime(startTime)
        IntentJumpUtils.setEndTime(endTime)
        IntentJumpUtils.setDailySchedule(schedule)
        return JsonHelper.newtoJson(
            Contmag(
                200,
                ""
            )
        )
    }

    fun getDoNotDistur(): String {
        return JsonHelper.newtoJson(
            Contmag(
                200,
                Message(IntentJumpUtils.getStartTime(), IntentJumpUtils.getEndTime(), IntentJumpUtils.getDailySchedule())
            )
        )
    }
}
