/*
 * Drives the indoor station's web admin routes for monitoring cameras, QR codes, the screensaver
 * playlist, app and firmware upgrades, logs, reboot and factory reset. Each test then checks the
 * effect in the database, the stored settings, files on disk or the shell log. Every test starts
 * from a fresh app through the FreshApp rule, starts the server and logs in first, and stops the
 * server afterwards. Requests go through WebAdmin: ok() checks the status, 200 unless another code
 * is given, and returns the JSON reply, and shell() returns the commands the app has run. Work the
 * app finishes in the background is awaited with WebAdmin.waitUntil and a time limit in
 * milliseconds.
 */
package com.fenravio.indoor.web

import android.os.Environment
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.config.bean.QRCodeData
import com.fenravio.indoor.hosts.UpdateServer
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.util.FileUtils
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.TimeUtil
import com.fenravio.indoor.web.WebSettingsTest.Companion.md5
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
import java.io.File

/** Jobs L-R over HTTP: monitoring cameras, QR codes, screensaver playlist, app upgrade, firmware, logs, reboot and reset. */
@RunWith(RobolectricTestRunner::class)
class WebDeviceTest {

    @get:Rule
    val fresh = FreshApp()

    private val web = WebAdmin(RuntimeEnvironment.getApplication())
    /**
     * A getter, so each use calls getInstance() again instead of keeping the instance from when
     * the test object was built.
     */
    private val db get() = AppDataBaseModel.getInstance()

    @Before
    fun setUp() {
        web.start()
        // Most routes need the login token; tests that call open routes clear web.token first and
        // log in again when protected calls follow.
        web.login()
    }

    @After
    fun tearDown() {
        web.stop()
    }

    /**
     * Both cameras added below share id 7, so the test can check whether a second add with the
     * same id replaces the row or adds one.
     */
    private fun camera(name: String) =
        """{"id":7,"name":"$name","rtspAddress":"rtsp://127.0.0.1:8554/gate","port":"8554","account":"cam","password":"pw"}"""

    @Test
    fun monitoringCameras() {
        web.ok(web.post("/user/setMonitoring", mapOf("Monitoring" to true)))
        assertTrue(IntentJumpUtils.getMonitor())
        web.ok(web.post("/user/addRegisterdevice", body = camera("Gate")))
        web.ok(web.post("/user/addRegisterdevice", body = camera("Front gate")))
        // Two adds with id 7 leave a single row, which carries the later name.
        assertEquals("Front gate", db.monitorDao.getAllMonitorData().single().name)
        val listed = web.ok(web.post("/user/getMonitoring"))["masg"].asJsonObject
        assertTrue(listed["mode"].asBoolean)
        assertEquals("rtsp://127.0.0.1:8554/gate", listed["Monitoring"].asJsonArray.single().asJsonObject["rtspAddress"].asString)
        // Deleting id 7 removes the only row, so the table ends up empty.
        web.ok(web.post("/user/deleteRegisterdevice", mapOf("id" to 7)))
        assertTrue(db.monitorDao.getAllMonitorData().isEmpty())
    }

    @Test
    fun qrCodes() {
        val now = System.currentTimeMillis()
        // 86_400_000 ms is one day, so QR-1 runs from now until tomorrow and is still valid.
        db.qrCodeDao.insert(QRCodeData(null, "Guest", "QR-1", TimeUtil.stampToDate(now), TimeUtil.stampToDate(now + 86_400_000), 1, 0))
        // QR-2 ran from two days ago (172_800_000 ms) until one day ago, so it has expired.
        db.qrCodeDao.insert(QRCodeData(null, "Old", "QR-2", TimeUtil.stampToDate(now - 172_800_000), TimeUtil.stampToDate(now - 86_400_000), 1, 0))
        val guest = db.qrCodeDao.getQRCodeDataByCode("QR-1")!!.id!!

        val all = web.ok(web.get("/user/getAllQrCodeList"))["masg"].asJsonArray.map { it.asJsonObject }
        // The list reports code 0 for the valid QR-1 and code 1 for the expired QR-2.
        assertEquals(mapOf("QR-1" to 0, "QR-2" to 1), all.associate { it["masg"].asJsonObject["qrCode"].asString to it["code"].asInt })

        // the outdoor station asks whether a scanned code may open the door (open route)
        web.token = ""
        assertEquals("Guest", web.ok(web.post("/user/getQRCodeID", mapOf("qr" to "QR-1", "name" to "Gate")))["masg"].asJsonObject["qrName"].asString)
        // A successful scan marks the code as used, which is why the same scan answers 201 next
        // time.
        assertEquals(1, db.qrCodeDao.getQRCodeDataById(guest)!!.qrUsed)
        web.ok(web.post("/user/getQRCodeID", mapOf("qr" to "QR-1", "name" to "Gate")), 201) // used up
        web.ok(web.post("/user/getQRCodeID", mapOf("qr" to "QR-2", "name" to "Gate")), 201) // expired
        // Logs in again because the usage and log routes below need a token.
        web.login()

        val usage = web.ok(web.post("/user/getQRCodeUsageInfo", mapOf("id" to guest)))["masg"].asJsonArray.single().asJsonObject
        assertEquals("Gate", usage["doorName"].asString)
        // The log is CSV: a header row, then one row per use, with its time taken from the usage
        // entry just read.
        val log = web.get("/door/downloadQrcodeLog").use { it.body()!!.string() }.lines()
        assertEquals("name,code,time,door", log[0])
        assertEquals("Guest,QR-1,${usage["usageTime"].asString},Gate", log[1])
    }

    @Test
    fun screensaverPlaylist() {
        val a = ByteArray(500) { 1 }
        val b = ByteArray(700) { 2 }
        web.ok(web.upload("/dislay/upgradeVideo", "a.jpg", a))
        web.ok(web.upload("/dislay/upgradeVideo", "b.png", b))
        // Only image files are accepted: the .txt upload answers 202 and nothing is written to the
        // media folder.
        web.ok(web.upload("/dislay/upgradeVideo", "notes.txt", a), 202)
        assertFalse(File(FileUtils.filePath, "notes.txt").exists())
        val rows = db.mediaListDao.getAllData()
        assertEquals(listOf("a.jpg", "b.png"), rows.map { it.MediaName })
        // rows[1] is b.png, so its stored file must hold b's 700 bytes of value 2.
        assertArrayEquals(b, File(rows[1].mediaPath).readBytes())
        assertEquals(2, web.ok(web.post("/dislay/AllMediaList"))["masg"].asJsonArray.size())

        val (ia, ib) = rows.map { it.ID!! }
        // Sending b's ID before a's reverses the playlist, and the string "15" becomes the play
        // interval; only the status code is checked here.
        web.post("/dislay/putEditVideo", body = """{"time":"15","data":[{"ID":$ib},{"ID":$ia}]}""").use { assertEquals(200, it.code()) }
        assertEquals(listOf("b.png", "a.jpg"), db.mediaListDao.getAllData().map { it.MediaName })
        assertEquals(15, IntentJumpUtils.getPlayinterval())

        web.ok(web.post("/dislay/deleteVideo", mapOf("ID" to ia)))
        assertEquals(listOf("b.png"), db.mediaListDao.getAllData().map { it.MediaName })
        // rows[0] still holds a.jpg's path from before the delete, so this checks that the file
        // itself was removed.
        assertFalse(File(rows[0].mediaPath).exists())
    }

    @Test
    fun appSelfUpgrade() {
        UpdateServer().use { server ->
            val apk = ByteArray(4096) { (it % 31).toByte() }
            // The update server offers a descriptor at /indoor.json whose apkUrl points back at
            // the APK it serves, with version 99.0.0.
            server.put("/Indoor.apk", apk, "application/vnd.android.package-archive")
            server.putJson("/indoor.json", """{"apkUrl":"${server.url("/Indoor.apk")}","apkVersion":"99.0.0","updateInfo":"fixes"}""")
            IntentJumpUtils.setUpdateJsonUrl(server.url("/indoor.json"))
            // The token is cleared, so the calls from here on run without a login.
            web.token = ""
            val offer = web.ok(web.get("/user/getUpgradesApp"))["masg"].asJsonObject
            assertEquals("99.0.0", offer["masg"].asJsonObject["apkVersion"].asString)

            web.ok(web.post("/user/fileApp", mapOf("url" to server.url("/Indoor.apk"))))
            // The download and install finish in the background, so the test polls for up to 10 s
            // for a pm install of the saved file.
            assertTrue(WebAdmin.waitUntil(10_000) { web.shell().contains(Regex("su> pm install -r \\S*/CowcatServer/Indoor.apk")) })
            assertArrayEquals(apk, File(Environment.getExternalStorageDirectory(), "CowcatServer/Indoor.apk").readBytes())
            // After the download, the reported progress is above zero.
            assertTrue(web.ok(web.get("/user/getUpgradesSchedule"))["masg"].asDouble > 0)
        }
    }

    @Test
    fun firmwareUpload() {
        // a package whose MD5 starts with 0, as one in sixteen do
        val zip = generateSequence(0) { it + 1 }.map { "firmware $it".toByteArray() }.first { md5(it).startsWith("0") }
        // A plain form post with no file attached is refused with 400.
        web.post("/door/firmwareupgrade", mapOf("md5" to md5(zip))).use { assertEquals(400, it.code()) }
        // A well-formed digest of 32 f's that does not match the upload answers 202, and no
        // package is saved.
        web.ok(web.upload("/door/firmwareupgrade", "update.zip", zip, mapOf("md5" to "f".repeat(32))), 202)
        assertFalse(File(FileUtils.filePath, "fenravio.zip").exists())
        // Reboots are counted before the good upload, so the wait below can look for exactly one
        // more.
        val before = web.shell().lines().count { it == "su> reboot" }
        web.ok(web.upload("/door/firmwareupgrade", "update.zip", zip, mapOf("md5" to md5(zip))))
        assertArrayEquals(zip, File(FileUtils.filePath, "fenravio.zip").readBytes())
        // the OTA library applies the package and the app restarts the device
        assertTrue(WebAdmin.waitUntil(10_000) { web.shell().lines().count { it == "su> reboot" } > before })
    }

    @Test
    fun logs() {
        // the capture runs on its own: a fault there would end the app
        val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        // The previous handler is kept and put back before the assertions; meanwhile a fault on
        // the capture thread lands in crashes instead of ending the run.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        for (route in listOf("/user/printLog", "/door/printLog")) {
            val url = web.ok(web.post(route, mapOf("second" to 1)))["masg"].asString
            // Both routes answer with the same download link to Log.txt on port 8080.
            assertEquals("http://127.0.0.1:8080/user/downloadLogFile?fileName=Log.txt", url)
        }
        assertTrue(web.shell().contains("logcat *:e *:w *:i"))
        // The condition is never true, so this just waits the full 1500 ms for the capture to run.
        WebAdmin.waitUntil(1500) { false }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), crashes)
        web.token = ""
        // The log download answers without a token.
        web.get("/user/downloadLogFile", mapOf("fileName" to "Log.txt")).use {
            assertEquals(200, it.code())
            assertEquals("attachment;filename=Log.txt", it.header("Content-Disposition"))
        }
    }

    @Test
    fun rebootAndFactoryReset() {
        // Counts lines that start with reboot, a different prefix from the su> reboot lines that
        // the reset waits for.
        val before = web.shell().lines().count { it.startsWith("reboot") }
        web.ok(web.get("/user/rebootdeivce"))
        assertEquals(before + 1, web.shell().lines().count { it.startsWith("reboot") })

        db.contactsdatadao.insert(ContactsData(null, "Anna", "", "", "127.0.0.21", "", "", 0, 0, 0, 0, false, "", 0))
        IntentJumpUtils.setSettingsPin("2468")
        IntentJumpUtils.setWebLoginUsernama("desk")
        File(FileUtils.filePath).mkdirs()
        File(FileUtils.filePath, "bell.mp3").writeText("x")
        // Logging in with the changed name and PIN shows they were in force before the reset puts
        // back admin and 0000.
        web.login("desk", "2468")
        val reboots = web.shell().lines().count { it == "su> reboot" }
        web.ok(web.post("/user/RestoreSettings"))
        assertTrue(db.contactsdatadao.getAllContacts(true).isEmpty())
        assertEquals("0000", IntentJumpUtils.getSettingPin())
        assertEquals("admin", IntentJumpUtils.getWebLoginUsernama())
        assertFalse(File(FileUtils.filePath, "bell.mp3").exists())
        assertTrue("restarts after the reset", WebAdmin.waitUntil(10_000) { web.shell().lines().count { it == "su> reboot" } > reboots })
    }
}
