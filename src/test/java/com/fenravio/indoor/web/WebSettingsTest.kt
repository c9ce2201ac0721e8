/*
 * Drives the web admin routes for device info, language and name, display and time, home screen,
 * NTP, apps, sound and ringtones, call settings, do-not-disturb and SIP. Each change is checked
 * where it lands: the settings kept by IntentJumpUtils, Android system settings, the audio
 * service, the database, the Robolectric package manager or static fields of EasyLinphone. Every
 * test gets a fresh app from FreshApp, and the server is started and logged into before each test
 * and stopped after it. Changes that rebuild the screen or finish in the background are awaited
 * with WebAdmin.waitUntil, and the visible activity is read through WebAdmin.resumed(). The
 * companion md5 supplies the digests that the upload routes compare against.
 */
package com.fenravio.indoor.web

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.content.pm.PackageInfo
import android.media.AudioManager
import android.os.Environment
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.config.bean.UserBane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.dialog.LoadingDialog
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.linphone.EasyLinphone
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.security.MessageDigest
import java.util.TimeZone

/** Jobs B-G over HTTP: device info and general settings, display/time/home screen/NTP, apps, sound, call settings, SIP. */
@RunWith(RobolectricTestRunner::class)
class WebSettingsTest {

    @get:Rule
    val fresh = FreshApp()

    /**
     * The same application feeds WebAdmin and gives the tests its content resolver, package
     * manager, audio service and resources.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val web = WebAdmin(app)

    @Before
    fun setUp() {
        web.start()
        web.login()
    }

    @After
    fun tearDown() {
        web.stop()
    }

    /**
     * Parses the stored user info JSON into UserBane and returns its accountName, which the
     * general and front-door routes change.
     */
    private fun deviceName() = JsonHelper.newfromJson(IntentJumpUtils.getUserInforData(), UserBane::class.java).accountName

    @Test
    fun deviceInfoAndGeneralSettings() {
        // Stores the name Flat 3 and the account number 301, which deviceinfo must report.
        IntentJumpUtils.setUserInforData("Flat 3", "301", "SN-3", 2)
        val info = web.ok(web.get("/user/deviceinfo"))["masg"].asJsonObject
        assertEquals("Flat 3", info["Devicenmae"].asString)
        assertEquals("127.0.0.1", info["IPAddress"].asString)
        // The raw brightness 128 is about half of 255, matching the 50 that /user/display reports
        // on a fresh app.
        assertEquals(128, info["brightness"].asInt)
        assertEquals("admin", info["adminUersName"].asString)

        // language and name: saved, and the screen is built again in the new language; a dialog open on it closes
        val before = WebAdmin.resumed() as FragmentActivity
        LoadingDialog.newInstance("Wait", "", "Close", 0, null, null, null, null).show(before.supportFragmentManager, "")
        // Language 1 should give a zh locale once the screen is rebuilt.
        web.ok(web.post("/user/general", mapOf("language" to 1, "name" to "Flat 4")))
        assertEquals(1, IntentJumpUtils.getLanguage())
        assertEquals("Flat 4", deviceName())
        // The rebuild happens after the reply, so the test polls until a different activity is
        // resumed.
        assertTrue("the screen is rebuilt", WebAdmin.waitUntil { WebAdmin.resumed() !== before })
        assertEquals("zh", WebAdmin.resumed().resources.configuration.locales[0].language)
        assertTrue((WebAdmin.resumed() as FragmentActivity).supportFragmentManager.fragments.none { it is LoadingDialog })

        web.ok(web.post("/user/setfrontdoor", mapOf("name" to "Flat 5")))
        assertEquals("Flat 5", deviceName())
        // setfrontdoor changes only the name; the account number 301 from setUserInforData stays.
        assertEquals("301", JsonHelper.newfromJson(IntentJumpUtils.getUserInforData(), UserBane::class.java).accountNumber)
    }

    @Test
    fun displayTimeHomeScreenAndNtp() {
        val resolver = app.contentResolver
        // The default time zone is saved and put back in finally, so a zone set by /user/systime
        // does not carry over into other tests.
        val zone = TimeZone.getDefault()
        try {
            assertEquals(50, web.ok(web.post("/user/display"))["masg"].asJsonObject["brightness"].asInt)
            web.ok(web.post("/user/systime", body = """{"brightness":80,"timeZone":"America/Denver","hour":"2031-05-06",
                "minute":"07:08","ampm":true,"light":{"Green":"1","Red":"2"},"screensaver":{"Idletime":"1","Mode":"0"}}"""))
            // Brightness is sent in percent: 80 percent of 255 gives 204 in the system setting.
            assertEquals(204, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS))
            // "ampm":true is stored as the 24-hour format.
            assertEquals("24", Settings.System.getString(resolver, Settings.System.TIME_12_24))
            assertTrue(IntentJumpUtils.getDataAndTime24H())
            // The stored zone is an index into the time_zones array, here the position of
            // America/Denver.
            assertEquals(app.resources.getStringArray(com.fenravio.indoor.R.array.time_zones).indexOf("America/Denver"),
                IntentJumpUtils.getTimeZone(29))
            assertEquals(1, IntentJumpUtils.getLightStripGreen())
            assertEquals(2, IntentJumpUtils.getLightStripNormal())
            val light = web.ok(web.post("/user/display"))["masg"].asJsonObject["light"].asJsonObject
            // The display reply names the strip colours green and red in lower case, though they
            // were sent as Green and Red.
            assertEquals("1" to "2", light["green"].asString to light["red"].asString)
            assertEquals(1, IntentJumpUtils.getScreensaverIdleTime())
            assertEquals(0, IntentJumpUtils.getScreensaverMode())
            // The refreshed time comes back as a two-digit hour and minute separated by " : ".
            assertTrue(web.ok(web.get("/user/RefreshTime"))["masg"].asString.matches(Regex("\\d\\d : \\d\\d")))

            val home = web.ok(web.get("/user/getHomeScreen"))["masg"].asJsonObject
            // The home screen reports the brightness of 80 set just above.
            assertEquals(80, home["building"].asInt)
            web.ok(web.post("/user/setHomeScreen", body = """{"building":30,"Namebuilding":30,"displaytime":false,
                "light":{"Green":"0","Red":"4"},"screensaver":{"Idletime":"2","Mode":"1"}}"""))
            // 30 percent of 255 is 76.5, and the system setting holds 77.
            assertEquals(77, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS))
            assertEquals(4, IntentJumpUtils.getLightStripNormal())
            assertEquals(2, IntentJumpUtils.getScreensaverIdleTime())
            assertEquals(1, IntentJumpUtils.getScreensaverMode())

            // The NTP host is sent as the raw body, not as JSON.
            web.ok(web.post("/user/setNtpServer", body = "ntp.lan.example"))
            assertEquals("ntp.lan.example", IntentJumpUtils.getNtpAlternate())
            assertEquals("ntp.lan.example", web.ok(web.post("/user/getNtpServer"))["masg"].asString)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun apps() {
        // Registers a fake app with the Robolectric package manager, so the app routes can list,
        // pin, launch and uninstall it.
        val notes = PackageInfo().apply {
            packageName = "com.example.notes"
            versionName = "2.0"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; nonLocalizedLabel = "Notes" }
        }
        shadowOf(app.packageManager).installPackage(notes)
        // its launcher activity, which the home screen's shortcut and the boot-up setting start
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.notes"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.notes"; name = "com.example.notes.Main" } })

        // "null" as the name lists every app, while the filter Calc matches none.
        val all = web.ok(web.post("/user/Applicationslist", mapOf("name" to "null")))["masg"].asJsonArray
        assertTrue(all.toString(), all.any { it.asJsonObject["packageName"].asString == "com.example.notes" })
        assertEquals(0, web.ok(web.post("/user/Applicationslist", mapOf("name" to "Calc")))["masg"].asJsonArray.size())

        // home-screen shortcut: the home screen shows it
        web.ok(web.post("/user/ApplicaLists", mapOf("packageName" to "com.example.notes", "id" to 0)))
        // Pinning finishes in the background, so the test waits for shortcut 1 to hold the
        // package; id 0 fills that first shortcut.
        assertTrue(WebAdmin.waitUntil { IntentJumpUtils.getAppShortCut1().contains("com.example.notes") })
        val shortcuts = web.ok(web.post("/user/getHomeScreenlist"))["masg"].asJsonArray
        // Each entry of the list is itself a JSON string and is parsed again to read packageName.
        assertEquals("com.example.notes", JsonParser.parseString(shortcuts[0].asString).asJsonObject["packageName"].asString)
        assertTrue("the home screen shows the shortcut", WebAdmin.waitUntil {
            WebAdmin.resumed().findViewById<android.view.View>(com.fenravio.indoor.R.id.iv_shortcut_1)?.visibility == android.view.View.VISIBLE
        })

        web.ok(web.post("/user/setBootUpApplication", body = "com.example.notes"))
        assertEquals("com.example.notes", IntentJumpUtils.getDBootApplication())
        // the home screen, built again, starts the boot-up app
        assertTrue(WebAdmin.waitUntil {
            // nextStartedActivity hands out each started intent in turn and null once drained, so
            // the sequence ends at that null unless a match comes first.
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.packageName == "com.example.notes" }
        })
        assertEquals("com.example.notes", web.ok(web.get("/user/getBootUpApplication"))["masg"].asString)

        // Uninstalling runs pm uninstall through the root shell and clears the shortcut that
        // pointed at the app.
        web.ok(web.post("/user/UninstallApp", mapOf("name" to "com.example.notes")))
        assertTrue(web.shell().contains("su> pm uninstall --user 0 com.example.notes"))
        assertEquals("", IntentJumpUtils.getAppShortCut1())

        // install an uploaded APK: checked against its MD5, then installed through the root shell
        val apk = "PK apk bytes".toByteArray()
        // A digest of 32 zeros does not match, so the upload answers 202 and no install command
        // reaches the shell.
        web.ok(web.upload("/door/installApp", "Notes.apk", apk, mapOf("md5" to "0".repeat(32))), 202)
        assertFalse(web.shell().contains("Notes.apk"))
        web.ok(web.upload("/door/installApp", "Notes.apk", apk, mapOf("md5" to md5(apk))))
        assertTrue(web.shell().contains(Regex("su> pm install -r \\S*/CowcatServer/Notes.apk")))
        // The app's own APK is installed in the background, so its install command is awaited.
        web.ok(web.upload("/door/uploadInstallApp", "Indoor.apk", apk, mapOf("md5" to md5(apk))))
        assertTrue(WebAdmin.waitUntil { web.shell().contains(Regex("su> pm install -r \\S*/CowcatServer/Indoor.apk")) })
    }

    @Test
    fun soundAndRingtones() {
        // systemvolume sets the music stream and tallkVolume sets the voice-call stream.
        web.ok(web.post("/user/SouundVolume", mapOf("systemvolume" to 5, "tallkVolume" to 3, "doorsound" to 1)))
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL))

        // a ringtone upload: the upload must be multipart
        web.post("/door/uploadringtone", mapOf("fileName" to "chime.mp3")).use { assertEquals(400, it.code()) }
        // With storage unmounted the upload answers 201; storage is mounted again before the good
        // upload.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED) // no storage to keep it on
        web.ok(web.upload("/door/uploadringtone", "chime.mp3", byteArrayOf(1)), 201)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val tone = ByteArray(2000) { (it % 7).toByte() }
        web.ok(web.upload("/door/uploadringtone", "chime.mp3", tone))
        // A saved ringtone is one database row holding its name and the path of the stored bytes.
        val row = AppDataBaseModel.getInstance().ringtoneDao.getAllRintone().single()
        assertEquals("chime.mp3", row.ringtoneName)
        assertArrayEquals(tone, File(row.pathname).readBytes())

        val listed = web.ok(web.post("/user/ringtonelist"))["masg"].asJsonArray.single().asJsonObject
        val url = listed["pathname"].asString
        assertEquals("http://127.0.0.1:8080/user/downloadFile?fileName=chime.mp3", url)
        // Fetches the listed link with the raw client, passing the token in the authorization
        // header.
        web.client.newCall(okhttp3.Request.Builder().url(url).header("authorization", web.token).build()).execute().use {
            assertArrayEquals(tone, it.body()!!.bytes())
        }

        // choose it: it rings for calls; then delete it
        web.ok(web.post("/user/chooseRingtone", mapOf("id" to row.id!!, "value" to 1)))
        // value 1 marks the ringtone as chosen (teyp) and points EasyLinphone's static ring at its
        // file.
        assertTrue(AppDataBaseModel.getInstance().ringtoneDao.getRintoneID(row.id!!).teyp)
        assertEquals(row.pathname, ReflectionHelpers.getStaticField<String>(EasyLinphone::class.java, "ring"))
        val sound = web.ok(web.post("/user/VolumeView"))["masg"].asJsonObject.toString()
        // The sound view holds the ringtone name and the volumes 5 and 3 set above.
        assertTrue(sound, sound.contains("chime.mp3") && sound.contains(":5") && sound.contains(":3"))
        // value 3 deletes the ringtone, removing both the row and its file.
        web.ok(web.post("/user/chooseRingtone", mapOf("id" to row.id!!, "value" to 3)))
        assertTrue(AppDataBaseModel.getInstance().ringtoneDao.getAllRintone().isEmpty())
        assertFalse(File(row.pathname).exists())
    }

    @Test
    fun callSettingsAndDoNotDisturb() {
        // The Server block, with both SIP accounts off, is sent along with the call settings.
        web.ok(web.post("/user/dialcall", body = """{"AllowCamera":true,"DailySchedule":true,"EnableCamera":true,
            "Missedcall":2,"RedireCtaction":1,"Maxinmun":3,"Start_Time":"22:00","End_Time":"06:30",
            "Server":{"isSIP1":false,"isSIP2":false,"activeName":"","displayname1":"","Server_address1":"","Port1":"",
            "Username1":"","Password1":"","displayname2":"","Server_address2":"","Port2":"","Username2":"","Password2":"",
            "isTCP":false,"isTCP2":false}}"""))
        // RedireCtaction, Maxinmun and Missedcall map to the redirect action, call time and
        // missed-call time, and AllowCamera to monitor access.
        assertEquals(1, IntentJumpUtils.getRedirectAction())
        assertEquals(3, IntentJumpUtils.getCallTime())
        assertEquals(2, IntentJumpUtils.getMissedCallTime())
        assertTrue(IntentJumpUtils.getAllowMonitorAccess())
        val dial = web.ok(web.post("/user/getdialcall"))["masg"].asJsonObject
        assertEquals("22:00", dial["Start_Time"].asString)
        assertEquals(3, dial["Maxinmun"].asInt)

        // CallSett uses other keys: Redirect for the redirect action and DefaultCamera for the
        // default camera.
        web.ok(web.post("/user/CallSett", mapOf("Maxinmun" to 4, "Missedcall" to 1, "Redirect" to 2, "DefaultCamera" to 1)))
        assertEquals(4, IntentJumpUtils.getCallTime())
        assertEquals(1, IntentJumpUtils.getDefaultcamera())
        assertEquals(2, IntentJumpUtils.getRedirectAction())

        // schedule false turns off the daily do-not-disturb schedule, while the times are still
        // stored.
        web.ok(web.post("/user/setDoNotDisturb", mapOf("startTime" to "23:15", "endTime" to "07:45", "schedule" to false)))
        assertEquals("23:15", IntentJumpUtils.getStartTime())
        assertFalse(IntentJumpUtils.getDailySchedule())
        val dnd = web.ok(web.get("/user/getDoNotDisturb"))["masg"].asJsonObject
        assertEquals("07:45", dnd["endTime"].asString)

        // The emergency contact is an index plus a number, read back through getContactview.
        web.ok(web.post("/user/EmergencyContact", mapOf("contact" to 2, "number" to "127.0.0.9")))
        assertEquals(2, IntentJumpUtils.getEmergencyContact())
        assertEquals("127.0.0.9", web.ok(web.post("/user/getContactview"))["masg"].asJsonObject["number"].asString)
    }

    @Test
    fun sipServer() {
        // A fresh app reports SIP account 1 as disabled.
        val empty = web.ok(web.get("/user/getSipSeve"))["masg"].asJsonObject
        assertFalse(empty["isSIP1"].asBoolean)
        web.ok(web.post("/user/setSipSeve", body = """{"isSIP1":true,"isSIP2":false,"activeName":"one","displayname1":"Flat",
            "Server_address1":"127.0.0.1","Port1":"5060","Username1":"1001","Password1":"pw1","displayname2":"",
            "Server_address2":"","Port2":"","Username2":"","Password2":"","isTCP":true,"isTCP2":true}"""))
        val sip = JsonParser.parseString(IntentJumpUtils.getSipInfo()).asJsonObject
        // activeName "one" is stored as currentActive 1.
        assertEquals(1, sip["currentActive"].asInt)
        assertEquals("1001", sip["sipOne"].asJsonObject["userName"].asString)
        // Saving also sets EasyLinphone's static user and domain to the values of account 1.
        assertEquals("1001", ReflectionHelpers.getStaticField<String>(EasyLinphone::class.java, "user"))
        assertEquals("127.0.0.1", ReflectionHelpers.getStaticField<String>(EasyLinphone::class.java, "domain"))
        assertEquals("1001", web.ok(web.get("/user/getSipSeve"))["masg"].asJsonObject["Username1"].asString)
    }

    companion object {
        /**
         * Lowercase hex with two digits per byte gives 32 characters; "%02x" keeps leading zeros,
         * so a digest can begin with 0. WebDeviceTest imports this too.
         */
        fun md5(bytes: ByteArray): String =
            MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
    }
}
