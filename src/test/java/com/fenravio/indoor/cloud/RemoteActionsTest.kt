/*
 * Links a panel to a local Star Control cloud, then has that cloud send JSON commands to the
 * panel's register id and checks what the panel sends back: action notices, progress reports,
 * shell lines such as reboot, and the firmware file written to disk. Each test calls linkedPanel
 * first, takes the shell log length as a mark so only later lines count, and then issues commands
 * through command. Firmware pushes go through pushFirmware, which also runs the download service
 * by hand. The cloud is closed after each test.
 */
package com.fenravio.indoor.cloud

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.hosts.StarControlCloud
import com.fenravio.indoor.settings.SettingsScreen
import com.fenravio.indoor.settings.SettingsScreen.waitFor
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.IotManager
import com.fenravio.otasdk.services.DownloadFileService
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import kotlin.random.Random

/** Commands of the Star Control cloud on aws/star/things/<registerId>, handled by the home screen. */
@RunWith(RobolectricTestRunner::class)
class RemoteActionsTest {

    @get:Rule
    val fresh = FreshApp()

    private val app = RuntimeEnvironment.getApplication()
    private val cloud = StarControlCloud(Panel.PIN, Panel.USER, Panel.PASSWORD)
    /**
     * Fixed seed 7 gives the same 307,200 bytes (300 × 1024) on every run, so the file on the
     * panel can be compared byte for byte with this array.
     */
    private val firmware = Random(7).nextBytes(300 * 1024)

    @After
    fun stop() = cloud.close()

    private fun linkedPanel() {
        // The package is placed under Panel.root and handed to the cloud with its version before
        // linking, so each test starts from a linked panel whose cloud already has a package to
        // serve.
        Panel.prepare(cloud)
        // The parent directory is created first, because writeBytes does not create missing
        // directories.
        val file = File(Panel.root, "cloud/panel-firmware.zip").apply { parentFile.mkdirs(); writeBytes(firmware) }
        cloud.firmware(file.toPath(), "20250301120000")
        Panel.link(Panel.openSettings(app))
    }

    private fun command(code: Int, actionId: Long, extra: JsonObject.() -> Unit = {}): Boolean {
        val json = JsonObject().apply {
            // The command id is 40 + actionId, e.g. actionId 5 gives id 45; userId 7 is the value
            // later expected back in notices and progress reports.
            addProperty("id", 40 + actionId); addProperty("userId", 7); addProperty("actionId", actionId)
            // extra runs on the same JsonObject after the common fields, so a command can add
            // fields such as type or content, or overwrite one, before it is serialised.
            addProperty("code", code); extra()
        }
        // The restart test expects this to return false once the panel has disconnected.
        return cloud.command(IotManager.registerId, json.toString())
    }

    /** Runs the firmware download the home screen started, as the system runs an IntentService. */
    private fun runDownloadService() {
        // Holds the last DownloadFileService intent seen; it stays null until the home screen has
        // started the download.
        var intent: Intent? = null
        waitFor("download service start") {
            // Each poll drains every service started since the previous poll, so no intent is seen
            // twice, and keeps the last one aimed at DownloadFileService.
            generateSequence { shadowOf(app).nextStartedService }
                .lastOrNull { it.component?.className == DownloadFileService::class.java.name }?.let { intent = it }
            intent != null
        }
        // Robolectric records startService calls without running the service, so the recorded
        // intent is delivered here by creating the IntentService and starting it with start id 1.
        Robolectric.buildIntentService(DownloadFileService::class.java, intent).create().startCommand(0, 1)
    }

    private fun pushFirmware(actionId: Long, md5: String? = null) {
        // Command 13 carries the cloud's firmware description as content; when md5 is given,
        // addProperty sets or replaces that field, so a test can force a digest the package does
        // not match.
        assertTrue(command(13, actionId) {
            add("content", cloud.firmwareContent().apply { if (md5 != null) addProperty("md5", md5) })
        })
        runDownloadService()
    }

    /**
     * Keeps only reports whose actionProgress is "0", the ones carrying a percent here, and
     * returns their percents in order.
     */
    private fun percents() = cloud.actionProgress().filter { it.get("actionProgress").asString == "0" }
        .map { it.get("percent").asInt }

    @Test
    fun restartWithItsActionNoticeThenDisconnect() {
        linkedPanel()
        val mark = SettingsScreen.shellLog().size

        assertTrue(command(2, 3) { addProperty("type", "1") })
        waitFor("action notice") { cloud.requests("actionNotice").isNotEmpty() }
        val report = cloud.actionProgress().single()
        // Exactly one progress report so far, for action 3 with actionProgress "1".
        assertEquals(listOf(3L, "1"), listOf(report.get("actionId").asLong, report.get("actionProgress").asString))
        val notice = cloud.requests("actionNotice").single().params
        assertEquals("7", notice["userId"])
        assertTrue(notice["info"]!!.contains("\"actionId\":3"))
        val notes = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(app.getString(R.string.message_updating),
            notes.single().extras.getCharSequence("android.text").toString())
        // Advances the main looper's clock 2.6 s, so work posted with a delay up to that span runs
        // before the reboot line is awaited.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        waitFor("reboot") { SettingsScreen.shellLog(mark).any { it.trim() == "reboot" } }

        // Code 9 unlinks the panel: the connect flag clears and the MQTT manager is dropped.
        assertTrue(command(9, 4))
        assertFalse(IntentJumpUtils.getConnectStarControl())
        assertNull(IotManager.mqttManager)
        assertFalse("the panel no longer listens", command(2, 5) { addProperty("type", "1") })
    }

    @Test
    fun firmwarePushDownloadsReportsProgressUpgradesAndReboots() {
        linkedPanel()
        val mark = SettingsScreen.shellLog().size

        pushFirmware(5)
        // Waiting for the reboot line gives the download and upgrade time to finish before the
        // file and reports are checked.
        waitFor("reboot") { SettingsScreen.shellLog(mark).contains("su> reboot") }
        assertArrayEquals(firmware, Panel.romFile.readBytes())
        assertEquals(100, percents().last())
        // The last report carries back userId 7 from the command.
        assertEquals(7L, cloud.actionProgress().last().get("userId").asLong)
        assertTrue(File(app.filesDir, "update_file.txt").readText().contains(Panel.FIRMWARE))
    }

    /** A package whose MD5 differs from the cloud's is thrown away; a part on disk is resumed with Range. */
    @Test
    fun md5MismatchDropsThePackageAndAPartialDownloadResumes() {
        linkedPanel()
        val mark = SettingsScreen.shellLog().size
        // The package's download path on the cloud, used at the end to pick out the GET requests
        // for it.
        val path = cloud.firmwareContent().get("starosPath").asString

        // A 32-hex-digit digest given in place of the package's own, which the downloaded bytes
        // are expected not to match.
        pushFirmware(6, md5 = "0123456789abcdef0123456789abcdef")
        // Progress still reaches 100, but the ROM file is then removed and no reboot follows.
        waitFor("package dropped") { percents().lastOrNull() == 100 && !Panel.romFile.exists() }
        assertFalse(SettingsScreen.shellLog(mark).contains("su> reboot"))

        // half = 307200 / 2 = 153600 bytes, written as a partial file before the second push.
        val half = firmware.size / 2
        Panel.romFile.writeBytes(firmware.copyOf(half))
        // Counts the reports so far, so only those from the second push are looked at.
        cloud.actionProgress().size.let { before ->
            pushFirmware(7)
            waitFor("reboot") { SettingsScreen.shellLog(mark).contains("su> reboot") }
            // With half the file already on disk, the first new report is at 50 percent or more.
            assertTrue(cloud.actionProgress().drop(before).first().get("percent").asInt >= 50)
        }
        // The resumed GET asks for the rest with Range bytes=153600-, and the result equals the
        // whole package, so the new bytes were added after the half on disk.
        assertEquals("bytes=$half-", cloud.requests(path).last { it.method == "GET" }.params["Range"])
        assertArrayEquals(firmware, Panel.romFile.readBytes())
    }
}
