/*
 * Starts the home screen the way the device does, through Home.start, after writing the data each
 * test needs: database rows, system settings, installed packages and stored preferences. Taps go
 * through Home's helpers, which idle the main looper, and results are read from the views, the
 * system settings, the activities and services Robolectric records, and the shell log. Lists are
 * awaited through their adapter counts and then laid out with Home.rows before rows are read,
 * since a RecyclerView creates row views only during layout.
 */
package com.fenravio.indoor.home

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.media.AudioManager
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.MyApplication
import com.fenravio.indoor.config.base.RelayBean
import com.fenravio.indoor.config.base.UserBaneNuber
import com.fenravio.indoor.config.bean.OutdoorData
import com.fenravio.indoor.config.bean.UserBane
import com.fenravio.indoor.home.Home.dialog
import com.fenravio.indoor.home.Home.idle
import com.fenravio.indoor.home.Home.rows
import com.fenravio.indoor.home.Home.showing
import com.fenravio.indoor.home.Home.tap
import com.fenravio.indoor.home.Home.waitFor
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.activity.NewMainActivity
import com.fenravio.indoor.ui.activity.NewStringActivity
import com.fenravio.indoor.ui.dialog.CleanModeConfirmDialog
import com.fenravio.indoor.ui.dialog.CleanModeDialog
import com.fenravio.indoor.ui.dialog.DarkModeDialog
import com.fenravio.indoor.ui.dialog.DisturbModeDialog
import com.fenravio.indoor.ui.dialog.DoorDrawerDialog
import com.fenravio.indoor.ui.dialog.HomeScreenDialog
import com.fenravio.indoor.ui.dialog.MediaPlayListDialog
import com.fenravio.indoor.ui.fragment.GeneralFragment
import com.fenravio.indoor.ui.service.CoreService
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.TimeUtil
import com.fenravio.indoor.util.db.MediaListData
import com.fenravio.indoor.util.db.RecentCall
import com.fenravio.indoor.util.db.VoiceDate
import com.fenravio.indoor.util.linphone.LinphoneService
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
import org.robolectric.shadows.ShadowBuild
import java.io.ByteArrayOutputStream
import java.io.File

/** The start and the home screen's jobs, each from the launcher on data made here. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @get:Rule
    val fresh = FreshApp()

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun text(home: NewMainActivity, id: Int) = home.findViewById<TextView>(id).text.toString()

    /** A user app with a launcher entry, as installed on the panel. */
    private fun installApp(pkg: String, label: String) {
        // Registers the package with a label, so the app grid can show its name.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        // A MAIN/LAUNCHER resolve entry for the package naming activity "<pkg>.Main"; the launch
        // test expects exactly that component.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg)
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
        })
    }

    private fun iconBase64(): String {
        val png = ByteArrayOutputStream()
        // An 8 × 8 PNG, encoded with NO_WRAP so the Base64 has no line breaks inside the JSON
        // strings it goes into.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)
    }

    @Test
    fun startBootsTheAppOpensHomeAndTheNetworkBringsTilesAndWebServer() {
        // These two checks run before Home.start, so the application and the SIP service come from
        // the app's own creation.
        assertTrue(app is MyApplication)
        assertTrue("SIP service asked for", shadowOf(app).allStartedServices.any { it.component?.className == LinphoneService::class.java.name })

        val home = Home.start(app)
        assertEquals("On", text(home, R.id.tv_lan))
        assertEquals("Off", text(home, R.id.tv_wifi))
        // With the wired network up, the LAN tile reads On, Wi-Fi reads Off, the stored network
        // type is Ethernet and the network tip is hidden.
        assertEquals("Ethernet", IntentJumpUtils.getNetwork())
        assertEquals(View.GONE, home.findViewById<View>(R.id.relative_network_tip).visibility)
        assertTrue("web server asked for", shadowOf(app).allStartedServices.any { it.component?.className == CoreService::class.java.name })
    }

    @Test
    fun homeShowsClockTilesTenLatestCallsAndMessagesAppsShortcutsAndLight() {
        val db = AppDataBaseModel.getInstance()
        // Twelve calls, one per day, with the day padded to two digits; only ten are expected,
        // newest first, so Caller 12 heads the list.
        for (day in 1..12) db.recentdao.insert(RecentCall("Caller $day", "10.0.0.$day", 0, "2026-01-%02d 10:00".format(day), "0", 0, 0))
        // Eleven voice messages, of which ten are expected on screen.
        for (n in 1..11) db.voiceDao.insert(VoiceDate(null, "Visitor $n", "10$n", "v$n.amr", "/data/v$n.amr", "2026-01-01 10:$n", "5", "1k"))
        // Brightness 128 of 255 shows as 50, since 128 × 100 / 255 ≈ 50.2.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        // Do-not-disturb on makes the disturb tile read On.
        IntentJumpUtils.setPhoneMode(true)
        installApp("com.example.notes", "Notes")
        // Only shortcut 1 is set, so shortcut 2 stays hidden.
        IntentJumpUtils.setAppShortCut1("""{"packageName":"com.example.notes","drawable":"${iconBase64()}"}""")
        // The board model and the light-strip setting are set before start; the strip is driven
        // through a shell line checked at the end.
        ShadowBuild.setModel("rk3568")
        IntentJumpUtils.setLightStripNormal(1)
        // Shell log length before start, so shellLines returns only lines written from start on.
        val shell = Home.shellLogSize()

        val home = Home.start(app)
        val calls = home.findViewById<RecyclerView>(R.id.recyclerView_call)
        val voices = home.findViewById<RecyclerView>(R.id.recyclerView_voice)
        waitFor("ten calls and ten messages") { calls.adapter?.itemCount == 10 && voices.adapter?.itemCount == 10 }
        assertEquals("Caller 12", rows(calls)[0].findViewById<TextView>(R.id.tv_contact_name).text.toString())
        assertEquals(View.GONE, home.findViewById<View>(R.id.tv_no_records).visibility)
        // The date tile is awaited because the clock updates through the main looper; the time
        // reads as H:MM or HH:MM.
        waitFor("the clock") { text(home, R.id.tv_date) == TimeUtil.homeDate }
        assertTrue(text(home, R.id.tv_time).matches(Regex("\\d{1,2}:\\d{2}")))
        assertEquals("50", text(home, R.id.tv_brightness))
        assertEquals("5", text(home, R.id.tv_volume))
        assertEquals("On", text(home, R.id.tv_disturb_status))
        val apps = home.findViewById<RecyclerView>(R.id.recyclerView_app)
        waitFor("the app grid") { apps.adapter?.itemCount == 1 }
        assertEquals("Notes", rows(apps)[0].findViewById<TextView>(R.id.tv_app_name).text.toString())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.iv_shortcut_1).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.iv_shortcut_2).visibility)
        // blue (hue 240, saturation 1.0) on the strip
        assertTrue(Home.shellLines(shell).contains("su> i2ctransfer -y -f 5 w8@0x20 0xbc 0x04 0x06 0x00 0xf0 0x03 0xe8 0x55"))
    }

    @Test
    fun tappingAnAppOrAShortcutLaunchesIt() {
        installApp("com.example.notes", "Notes")
        IntentJumpUtils.setAppShortCut2("""{"packageName":"com.example.notes","drawable":"${iconBase64()}"}""")
        // a boot app and a shortcut whose app is gone start nothing
        IntentJumpUtils.setAppShortCut1("""{"packageName":"com.example.gone","drawable":"${iconBase64()}"}""")
        // Shortcut 1 and the boot app both name a package that is not installed.
        IntentJumpUtils.setDBootApplication("com.example.gone")
        val home = Home.start(app)
        tap(home, R.id.iv_shortcut_1)
        // null also shows that start launched no boot app, since nextStartedActivity would
        // otherwise still hold it.
        assertNull(shadowOf(home).nextStartedActivity)
        val apps = home.findViewById<RecyclerView>(R.id.recyclerView_app)
        waitFor("the app grid") { apps.adapter?.itemCount == 1 }
        // A grid row and shortcut 2 both launch the Main activity of the installed package.
        rows(apps)[0].performClick()
        val notes = ComponentName("com.example.notes", "com.example.notes.Main")
        assertEquals(notes, shadowOf(home).nextStartedActivity.component)
        tap(home, R.id.iv_shortcut_2)
        assertEquals(notes, shadowOf(home).nextStartedActivity.component)
    }

    @Test
    fun wifiTileOpensWifiSettings() {
        val home = Home.start(app)
        tap(home, R.id.relative_wifi)
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(home).nextStartedActivity.action)
    }

    @Test
    fun doNotDisturbTurnsOnAndOff() {
        // The daily schedule starts on, to show that turning do-not-disturb on switches it off.
        IntentJumpUtils.setDailySchedule(true)
        val home = Home.start(app)
        tap(home, R.id.relative_disturb)
        dialog<DisturbModeDialog>(home).requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        assertTrue(IntentJumpUtils.getPhoneMode())
        assertFalse("the daily schedule is switched off", IntentJumpUtils.getDailySchedule())
        assertEquals("On", text(home, R.id.tv_disturb_status))

        // The same tile and dialog turn do-not-disturb off again.
        tap(home, R.id.relative_disturb)
        dialog<DisturbModeDialog>(home).requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        assertFalse(IntentJumpUtils.getPhoneMode())
        assertEquals("Off", text(home, R.id.tv_disturb_status))
    }

    @Test
    fun cleanModeLocksTheScreenUntilThreeQuickTaps() {
        val home = Home.start(app)
        // Two seconds of uptime pass before the taps, as in the clean-mode rule test.
        Home.upFor(2)
        tap(home, R.id.relative_clean_mode)
        dialog<CleanModeConfirmDialog>(home).requireView().findViewById<View>(R.id.tv_confirm).performClick()
        val clean = dialog<CleanModeDialog>(home)
        val root = clean.requireView().findViewById<View>(R.id.root)
        // Two quick taps leave the screen locked; the third closes the dialog.
        root.performClick(); root.performClick(); idle()
        assertTrue(clean.dialog!!.isShowing)
        root.performClick(); idle()
        assertNull(showing<CleanModeDialog>(home))
    }

    @Test
    fun screenOffDimsUntilATap() {
        // 200 is the level expected back after the screen wakes.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 200)
        val home = Home.start(app)
        tap(home, R.id.relative_screen_off)
        val dark = dialog<DarkModeDialog>(home)
        // While dark the brightness is 1; a tap puts back 200 and closes the dialog.
        assertEquals(1, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        dark.requireView().findViewById<View>(R.id.root).performClick()
        idle()
        assertEquals(200, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        assertNull(showing<DarkModeDialog>(home))
    }

    @Test
    fun brightnessAndVolumeDialogsSetTheDeviceAndTheTiles() {
        val home = Home.start(app)
        tap(home, R.id.relative_brightness)
        val brightness = dialog<HomeScreenDialog>(home)
        // Progress 40 sets brightness 102, as 40% of 255 = 102, and the tile shows the progress.
        brightness.requireView().findViewById<SeekBar>(R.id.seek_bar).progress = 40
        idle()
        assertEquals(102, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        assertEquals("40", text(home, R.id.tv_brightness))
        brightness.requireView().findViewById<View>(R.id.iv_close).performClick()
        idle()

        tap(home, R.id.relative_volume)
        // Volume progress maps directly: 3 sets the music stream to 3.
        dialog<HomeScreenDialog>(home).requireView().findViewById<SeekBar>(R.id.seek_bar).progress = 3
        idle()
        assertEquals(3, app.getSystemService(AudioManager::class.java).getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("3", text(home, R.id.tv_volume))
    }

    /** The idle counter ticks once a second; it is set a tick short of the 30 s so the test waits one tick. */
    @Test
    fun screensaverPlaysTheMediaListAfterTheIdleTimeAndATapEndsIt() {
        val image = File(app.filesDir, "poster.png").apply { writeBytes(Base64.decode(iconBase64(), Base64.DEFAULT)) }
        // One image entry in the media list, pointing at a PNG written to the files directory.
        AppDataBaseModel.getInstance().mediaListDao.insert(MediaListData(null, "poster", image.path, "1", 1, 0))
        // Idle setting 0 and mode 2: the media list after 30 s.
        IntentJumpUtils.setScreensaverIdleTime(0)
        IntentJumpUtils.setScreensaverMode(2)
        val home = Home.start(app)
        home.mainmodel.number.value = 29
        val saver = dialog<MediaPlayListDialog>(home)
        val root = saver.requireView().findViewById<android.view.ViewGroup>(R.id.root)
        // The first child of root is an ImageView, so the image entry is what plays.
        assertTrue("the image plays", root.getChildAt(0) is ImageView)
        root.performClick()
        idle()
        assertNull(showing<MediaPlayListDialog>(home))
        // After the tap closes the saver, the run flag still reads true.
        assertEquals(true, home.mainmodel.isRunScreenSaver.value)
    }

    @Test
    fun settingsButtonOpensTheGeneralSettings() {
        val home = Home.start(app)
        tap(home, R.id.iv_setting)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(NewStringActivity::class.java.name, started.component?.className)
        // The recorded intent is used to build and set up the settings activity.
        val settings = Robolectric.buildActivity(NewStringActivity::class.java, started).setup().get()
        idle()
        // The page shown is the last child of the nav host fragment.
        val page = settings.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.fragments.last()
        assertTrue(page is GeneralFragment)
    }

    /**
     * One UserBaneNuber per station, whose relays are numbered from 0 and all carry the station's
     * ip.
     */
    private fun relays(ip: String, vararg names: String) =
        UserBaneNuber(UserBane("Gate", "1", "SN", "", 1), names.mapIndexed { i, n -> RelayBean(i, n, true, ip, "Gate") })

    @Test
    fun doorButtonListsTheRelaysOfEveryStation() {
        // Two stations, with two relays and one relay.
        AppDataBaseModel.getInstance().outdoorDataDao.insert(OutdoorData(1, "127.0.0.2", relays("127.0.0.2", "Front", "Garage")))
        AppDataBaseModel.getInstance().outdoorDataDao.insert(OutdoorData(2, "127.0.0.3", relays("127.0.0.3", "Back")))
        IntentJumpUtils.setFrontDeskMode(true)
        val home = Home.start(app)
        tap(home, R.id.linear_door)
        val drawer = dialog<DoorDrawerDialog>(home)
        val list = drawer.requireView().findViewById<RecyclerView>(R.id.rec_relay)
        // Relays of both stations appear in one list, in the order the stations were stored.
        assertEquals(listOf("Front", "Garage", "Back"),
            rows(list).map { it.findViewById<TextView>(R.id.name_ralay).text.toString() })
    }
}
