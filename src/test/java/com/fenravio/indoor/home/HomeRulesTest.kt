/*
 * Checks the rules under the home screen's timed and call-handling behaviour by setting state
 * directly instead of waiting for it. The screensaver tests stop the idle ticker, write the idle
 * counter, idle the main looper so observers react, and look for any of the three screensaver
 * dialogs. The clean-mode test moves the clock between taps, the call test feeds incoming calls
 * straight into the home's event callback and counts rows in the recent-call table, and the last
 * test checks the placeholders on an empty database.
 */
package com.fenravio.indoor.home

import android.view.View
import androidx.fragment.app.DialogFragment
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.home.Home.dialog
import com.fenravio.indoor.home.Home.idle
import com.fenravio.indoor.home.Home.showing
import com.fenravio.indoor.home.Home.tap
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.activity.NewMainActivity
import com.fenravio.indoor.ui.dialog.CleanModeConfirmDialog
import com.fenravio.indoor.ui.dialog.CleanModeDialog
import com.fenravio.indoor.ui.dialog.DarkModeDialog
import com.fenravio.indoor.ui.dialog.HomeScreenDialog
import com.fenravio.indoor.ui.dialog.MediaPlayListDialog
import com.fenravio.indoor.ui.widget.CustomFullScreenPopup
import com.fenravio.indoor.ui.viewmodel.MainModel
import com.fenravio.indoor.util.IntentJumpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import java.util.Timer

/** The rules the home jobs rest on: screensaver thresholds and modes, clean-mode taps, the call drop window, empty lists. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {

    @get:Rule
    val fresh = FreshApp()

    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the first of the three screensaver dialogs that is showing, or null when none is.
     */
    private fun saver(home: NewMainActivity): DialogFragment? =
        showing<DarkModeDialog>(home) ?: showing<CustomFullScreenPopup>(home) ?: showing<MediaPlayListDialog>(home)

    /** Starts the home screen with its 1-s idle ticker stopped: the tests set the counter the ticks would reach. */
    private fun start(): NewMainActivity {
        // The private timer is read by reflection and cancelled after start, so the counter only
        // changes where a test writes it and each threshold is hit exactly.
        val home = Home.start(app)
        (MainModel::class.java.getDeclaredField("timer").apply { isAccessible = true }.get(home.mainmodel) as Timer).cancel()
        return home
    }

    /** Sets the idle counter as the ticks would and returns the screensaver that shows, if any. */
    private fun idleFor(home: NewMainActivity, seconds: Int): DialogFragment? {
        // Writes the value the ticks would reach; idle then lets its observers run before the
        // dialogs are checked.
        home.mainmodel.number.value = seconds
        idle()
        return saver(home)
    }

    @Test
    fun screensaverWaitsTheSetIdleTimeAndShowsTheSetMode() {
        val home = start()
        // idle setting 0/1/2 = 30/60/300 s; mode 0/1/2 = screen off / clock / media list
        val cases = listOf(Triple(0, 30, DarkModeDialog::class.java), Triple(1, 60, CustomFullScreenPopup::class.java),
            Triple(2, 300, MediaPlayListDialog::class.java))
        for ((setting, seconds, shown) in cases) {
            IntentJumpUtils.setScreensaverIdleTime(setting)
            IntentJumpUtils.setScreensaverMode(setting)
            // One second short of the threshold no saver shows; at the threshold the mode's dialog
            // does. E.g. setting 1: nothing at 59 s, the clock popup at 60 s.
            assertNull("setting $setting at ${seconds - 1} s", idleFor(home, seconds - 1))
            val saver = idleFor(home, seconds)
            assertTrue("setting $setting at $seconds s shows ${shown.simpleName}", shown.isInstance(saver))
            // The clock popup is closed through masked_rl, the other two through their root view.
            val tapTarget = if (saver is CustomFullScreenPopup) R.id.masked_rl else R.id.root
            saver!!.requireView().findViewById<View>(tapTarget).performClick()
            idle()
            assertNull("a tap ends it", saver(home))
            // A tap also resets the idle counter to 0, so the next case starts from zero.
            assertEquals(0, home.mainmodel.number.value)
        }
        // 3 = never
        IntentJumpUtils.setScreensaverIdleTime(3)
        assertNull(idleFor(home, 30))
        // With setting 3 the run flag stays false even at 30 s.
        assertEquals(false, home.mainmodel.isRunScreenSaver.value)
    }

    @Test
    fun anOpenDialogHoldsTheScreensaverOff() {
        IntentJumpUtils.setScreensaverIdleTime(0)
        val home = start()
        tap(home, R.id.relative_volume)
        val volume = dialog<HomeScreenDialog>(home)
        // With the volume dialog open, reaching 30 s shows no saver.
        assertNull(idleFor(home, 30))
        volume.requireView().findViewById<View>(R.id.iv_close).performClick()
        idle()
        assertNotNull("after it closes the saver can come", idleFor(home, 30))
    }

    @Test
    fun cleanModeNeedsThreeTapsWithinOneSecond() {
        val home = Home.start(app)
        // Moves uptime on by 2 s, past one second, before the first tap is counted.
        Home.upFor(2)
        tap(home, R.id.relative_clean_mode)
        dialog<CleanModeConfirmDialog>(home).requireView().findViewById<View>(R.id.tv_confirm).performClick()
        val clean = dialog<CleanModeDialog>(home)
        val root = clean.requireView().findViewById<View>(R.id.root)
        // Taps 600 ms apart: the three span 1.2 s, so no one-second window holds all three.
        repeat(3) {
            root.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        assertTrue("three taps over 1.2 s leave it on", clean.dialog!!.isShowing)
        // These two fall 600 ms after the last spaced tap, so that tap and these two lie within
        // one second, and the dialog closes.
        root.performClick(); root.performClick()
        idle()
        assertNull(showing<CleanModeDialog>(home))
    }

    /** An incoming call is dropped with do-not-disturb on, or inside the daily window; otherwise it is logged. */
    @Test
    fun incomingCallsAreDroppedInDoNotDisturbAndInsideTheDailyWindow() {
        val home = Home.start(app)
        // Caller info in the form the callback takes: an account named Gate and no relays.
        val info = """{"userBane":{"accountName":"Gate","type":0},"relaybean":[]}"""
        // Counts rows in the recent-call table; a dropped call adds none.
        val calls = { AppDataBaseModel.getInstance().recentdao.getAllRecentCall().size }

        // Do-not-disturb on drops the call whatever the schedule.
        IntentJumpUtils.setPhoneMode(true)
        home.mEventUICallBack.callin("127.0.0.1", info)
        assertEquals(0, calls())

        IntentJumpUtils.setPhoneMode(false)
        IntentJumpUtils.setDailySchedule(true)
        // 00:00 to 23:59 covers almost the whole day, so the call falls inside the window.
        IntentJumpUtils.setStartTime("00:00")
        IntentJumpUtils.setEndTime("23:59")
        home.mEventUICallBack.callin("127.0.0.1", info)
        assertEquals(0, calls())

        // a window that has ended today lets the call through
        IntentJumpUtils.setEndTime("00:00")
        home.mEventUICallBack.callin("127.0.0.1", info)
        // Idle lets the accepted call be logged before the table is counted.
        idle()
        assertEquals(1, calls())
        assertFalse("the panel is now in a call", home.isIdle)
    }

    @Test
    fun emptyHomeShowsThePlaceholders() {
        val home = Home.start(app)
        // The lists load through the main looper, so the placeholders are awaited instead of
        // checked at once.
        Home.waitFor("placeholders") {
            home.findViewById<View>(R.id.tv_no_records).visibility == View.VISIBLE &&
                home.findViewById<View>(R.id.tv_no_voice).visibility == View.VISIBLE &&
                home.findViewById<View>(R.id.tv_no_application).visibility == View.VISIBLE
        }
        // With no data, the call loading image and the first shortcut stay hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.iv_call_loading).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.iv_shortcut_1).visibility)
    }
}
