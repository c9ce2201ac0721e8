/*
 * Checks the two update paths from the General settings: an app update read from an update JSON on
 * a local file server, and a firmware update offered by a local Star Control cloud, each ending in
 * a root shell line. Each test sets up its server data before opening settings, takes the shell
 * log length after opening, taps the update button, confirms the offer and waits for the shell
 * line. Version ordering is checked directly on Constant.compareVersion. Both servers are closed
 * after each test.
 */
package com.fenravio.indoor.cloud

import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.config.constant.Constant
import com.fenravio.indoor.hosts.StarControlCloud
import com.fenravio.indoor.hosts.UpdateServer
import com.fenravio.indoor.settings.SettingsScreen
import com.fenravio.indoor.settings.SettingsScreen.dialog
import com.fenravio.indoor.settings.SettingsScreen.idle
import com.fenravio.indoor.settings.SettingsScreen.waitFor
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.indoor.util.IntentJumpUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import kotlin.random.Random

/** Settings > General: the app update (update JSON, APK, root install) and the firmware update (cloud). */
@RunWith(RobolectricTestRunner::class)
class UpdatesTest {

    @get:Rule
    val fresh = FreshApp()

    private val app = RuntimeEnvironment.getApplication()
    private val cloud = StarControlCloud(Panel.PIN, Panel.USER, Panel.PASSWORD)
    private val files = UpdateServer()

    @After
    fun stop() {
        cloud.close()
        files.close()
    }

    @Test
    fun appUpdateShowsTheNewVersionDownloadsAndInstallsIt() {
        Panel.prepare(cloud)
        // 120 KiB from seed 3, so the installed file can be compared byte for byte.
        val apk = Random(3).nextBytes(120 * 1024)
        val apkUrl = files.put("/app_storage/indoor.apk", apk, "application/vnd.android.package-archive")
        // The update JSON points at the APK's URL and offers 1.6.0; its URL is stored before
        // settings opens.
        IntentJumpUtils.setUpdateJsonUrl(files.putJson("/app_storage/indoor.json",
            """{"apkUrl":"$apkUrl","apkVersion":"1.6.0","updateInfo":"Faster calls"}"""))
        val settings = Panel.openSettings(app)
        // Taken after settings opens, so only lines caused by the tap are searched.
        val mark = SettingsScreen.shellLog().size

        SettingsScreen.tap(settings.window.decorView, R.id.ic_update)
        val offer = dialog<CommonDialog<*>>(settings.supportFragmentManager)
        assertEquals(app.getString(R.string.new_version, "1.6.0"), offer.tvContent.text.toString())
        offer.confirm.performClick()
        idle()

        val installed = File(Panel.storage, "Download/indoor.apk")
        // The APK is saved as Download/indoor.apk under Panel.storage and installed with pm
        // install -r through su.
        waitFor("install") { SettingsScreen.shellLog(mark).contains("su> pm install -r ${installed.path}") }
        assertArrayEquals(apk, installed.readBytes())
    }

    /** Versions compare segment by segment as numbers; missing segments count as zero. */
    @Test
    fun versionComparison() {
        assertEquals(1, Constant.compareVersion("1.6.0", "1.5.9.0"))
        // Segment 10 beats 9 as numbers, though as text "10" sorts before "9".
        assertEquals(1, Constant.compareVersion("1.5.10", "1.5.9"))
        // The missing fourth segment counts as 0, which is less than 1.
        assertEquals(-1, Constant.compareVersion("1.5.9", "1.5.9.1"))
        assertEquals(0, Constant.compareVersion("1.5.9", "1.5.9.0"))
        assertEquals(0, Constant.compareVersion("1.5.9.0", "1.5.9.0"))
        // A single 14-digit segment, past the Int range, still compares above 1.
        assertEquals(1, Constant.compareVersion("20250301120000", "1.5.9.0"))
    }

    @Test
    fun firmwareUpdateFromTheCloudDownloadsAndUpgrades() {
        Panel.prepare(cloud)
        val firmware = Random(5).nextBytes(200 * 1024)
        val source = File(Panel.root, "cloud/panel-firmware.zip").apply { parentFile.mkdirs(); writeBytes(firmware) }
        cloud.firmware(source.toPath(), "20250301120000")
        val settings = Panel.openSettings(app)
        val mark = SettingsScreen.shellLog().size

        SettingsScreen.tap(settings.window.decorView, R.id.firmware_update)
        val offer = dialog<CommonDialog<*>>(settings.supportFragmentManager)
        assertEquals(app.getString(R.string.new_version, "20250301120000"), offer.tvContent.text.toString())
        // By the time the offer shows, exactly one query has gone out, with the serial and the
        // current firmware version.
        val query = cloud.requests("queryDeviceFirmware").single().params
        assertEquals(listOf(Panel.SERIAL, Panel.FIRMWARE), listOf(query["serialNumber"], query["firmwareVersion"]))
        offer.confirm.performClick()
        idle()

        waitFor("upgrade and reboot") { SettingsScreen.shellLog(mark).contains("su> reboot") }
        // The package lands as Download/panel-firmware.zip under Panel.storage, byte for byte.
        assertArrayEquals(firmware, File(Panel.storage, "Download/panel-firmware.zip").readBytes())
    }
}
