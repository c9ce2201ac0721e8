/*
 * Checks the display page of settings: the brightness bar, the 24-hour switch, screen saver
 * choices, time zone, date, time and the light strip colour. Results are read back through
 * IntentJumpUtils, the system settings, the clock value kept by the SystemClockSetter shadow, and
 * the shell log that SettingsScreen reads. The default time zone is captured when the test
 * instance is built and put back after each test, because picking a zone changes it for the whole
 * JVM.
 */
package com.fenravio.indoor.settings

import android.app.AlarmManager
import android.provider.Settings
import android.view.View
import android.widget.CalendarView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import com.fenravio.indoor.FreshApp
import com.fenravio.indoor.R
import com.fenravio.indoor.settings.SettingsScreen.dialog
import com.fenravio.indoor.settings.SettingsScreen.idle
import com.fenravio.indoor.settings.SettingsScreen.pageAs
import com.fenravio.indoor.settings.SettingsScreen.pick
import com.fenravio.indoor.settings.SettingsScreen.popup
import com.fenravio.indoor.settings.SettingsScreen.tap
import com.fenravio.indoor.ui.dialog.DatePickerViewDialog
import com.fenravio.indoor.ui.dialog.TimePickerViewDialog
import com.fenravio.indoor.ui.fragment.DisplayFragment
import com.fenravio.indoor.ui.widget.AttachListPoView
import com.fenravio.indoor.ui.widget.TimeZonesPopView
import com.fenravio.indoor.util.IntentJumpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers
import java.util.Calendar
import java.util.TimeZone

/** Settings > Display and the light strip the panel drives through the root shell. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DisplaySettingsTest.SystemClockSetter::class])
class DisplaySettingsTest {

    /** The panel's system clock: AlarmManager.setTime moves it (Robolectric keeps no record of it). */
    @Implements(AlarmManager::class)
    class SystemClockSetter : ShadowAlarmManager() {
        /**
         * Replaces AlarmManager.setTime so the millis the page asks for are kept in clock and move
         * no real clock.
         */
        @Implementation
        protected fun setTime(millis: Long) {
            clock = millis
        }

        companion object {
            /**
             * This is static so the test can read what the page set; it is null until the first
             * setTime and is not cleared between tests.
             */
            var clock: Long? = null
        }
    }

    @get:Rule
    val fresh = FreshApp()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, before the test body changes the default.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun brightnessTwentyFourHourAndScreenSaver() {
        val settings = SettingsScreen.open(app)
        tap(settings.window.decorView, R.id.tab_rtel4)
        val display = pageAs<DisplayFragment>(settings).requireView()
        val brightness = display.findViewById<SeekBar>(R.id.brightness_iv)
        // The bar starts at 50 on a fresh app.
        assertEquals(50, brightness.progress)

        brightness.progress = 80
        // 204 is 80 × 255 / 100, the bar's 80 scaled to the 0 to 255 range of the system
        // brightness setting.
        assertEquals(204, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        assertEquals("80", display.findViewById<TextView>(R.id.current_brightness).text.toString())

        display.findViewById<Switch>(R.id.sw_24).performClick()
        // One click turns 24-hour display on, both in the app's store and in the system
        // "time_12_24" setting.
        assertTrue(IntentJumpUtils.getDataAndTime24H())
        assertEquals("24", Settings.System.getString(app.contentResolver, "time_12_24"))

        tap(display, R.id.fr_idle_time)
        // Index 2 picks the third idle option; the stored value is that index, and the label is
        // the matching array string.
        pick(popup<AttachListPoView>(settings), 2)
        assertEquals(2, IntentJumpUtils.getScreensaverIdleTime())
        assertEquals(app.resources.getStringArray(R.array.idle_option)[2],
            display.findViewById<TextView>(R.id.tv_idle_time).text.toString())

        tap(display, R.id.fr_mode)
        pick(popup<AttachListPoView>(settings), 2)
        assertEquals(2, IntentJumpUtils.getScreensaverMode())
        // Screen saver mode 2 shows the media hint.
        assertEquals(View.VISIBLE, display.findViewById<View>(R.id.linear_media_tip).visibility)
    }

    @Test
    fun timeZoneDateAndTimeSetTheSystemClock() {
        val settings = SettingsScreen.open(app)
        tap(settings.window.decorView, R.id.tab_rtel4)
        val display = pageAs<DisplayFragment>(settings).requireView()
        val zones = app.resources.getStringArray(R.array.time_zones)
        // The popup is picked by position, so the index of the zone id in the array is the row
        // tapped.
        val shanghai = zones.indexOf("Asia/Shanghai")

        tap(display, R.id.fr_timezone)
        pick(popup<TimeZonesPopView>(settings), shanghai)
        // The stored value is the row index, not the zone id.
        assertEquals(shanghai, IntentJumpUtils.getTimeZone(29))
        // Picking changes the JVM default zone, which restoreZone puts back after the test.
        assertEquals("Asia/Shanghai", TimeZone.getDefault().id)
        assertEquals("Asia/Shanghai", display.findViewById<TextView>(R.id.tv_timedate).text.toString())

        tap(display, R.id.fr_date)
        val unpicked = dialog<DatePickerViewDialog>(settings.supportFragmentManager)
        // The calendar's own date is read before confirming, so the recorded clock can be compared
        // with what was shown.
        val shown = Calendar.getInstance().apply { timeInMillis = unpicked.requireView().findViewById<CalendarView>(R.id.calender_view).date }
        unpicked.confirm.performClick()
        idle()
        val kept = Calendar.getInstance().apply { timeInMillis = SystemClockSetter.clock!! }
        // Only the year is compared.
        assertEquals("confirming without a pick keeps the shown date", shown[Calendar.YEAR], kept[Calendar.YEAR])

        tap(display, R.id.fr_date)
        val date = dialog<DatePickerViewDialog>(settings.supportFragmentManager)
        // CalendarView offers no public way to tap a day, so below the listener the dialog
        // registered is reached through the widget's private delegate field and called directly.
        val calendar = date.requireView().findViewById<CalendarView>(R.id.calender_view)
        // a tap on 9 March 2031 in the calendar
        ReflectionHelpers.getField<CalendarView.OnDateChangeListener>(
            ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener"
        ).onSelectedDayChange(calendar, 2031, Calendar.MARCH, 9)
        date.confirm.performClick()
        idle()
        // Calendar.getInstance reads in the default zone, now Asia/Shanghai, so these fields are
        // the date in the zone just picked.
        val set = Calendar.getInstance().apply { timeInMillis = SystemClockSetter.clock!! }
        assertEquals(listOf(2031, Calendar.MARCH, 9), listOf(set[Calendar.YEAR], set[Calendar.MONTH], set[Calendar.DATE]))

        tap(display, R.id.fr_time)
        val time = dialog<TimePickerViewDialog>(settings.supportFragmentManager)
        // The picker is set directly to 07:45 before confirming.
        time.requireView().findViewById<TimePicker>(R.id.time_picker_view).apply { hour = 7; minute = 45 }
        time.confirm.performClick()
        idle()
        val clock = Calendar.getInstance().apply { timeInMillis = SystemClockSetter.clock!! }
        // Seconds are expected to be 0 after the time is set.
        assertEquals(listOf(7, 45, 0), listOf(clock[Calendar.HOUR_OF_DAY], clock[Calendar.MINUTE], clock[Calendar.SECOND]))
    }

    @Test
    fun lightStripColourFollowsTheSettingAndTheCallState() {
        // The model is set before the screen opens.
        ShadowBuild.setModel("rk3568")
        val settings = SettingsScreen.open(app)
        tap(settings.window.decorView, R.id.tab_rtel4)
        val display = pageAs<DisplayFragment>(settings).requireView()
        // This is the log length before the change, so only lines written after it are checked.
        val mark = SettingsScreen.shellLog().size

        tap(display, R.id.fr_normal)
        pick(popup<AttachListPoView>(settings), 1)
        assertEquals(1, IntentJumpUtils.getLightStripNormal())
        assertEquals("Blue", display.findViewById<TextView>(R.id.tv_normal).text.toString())
        val blue = "su> i2ctransfer -y -f 5 w8@0x20 0xbc 0x04 0x06 0x00 0xf0 0x03 0xe8 0x55"
        // The filter keeps only commands sent through su; picking Blue writes these two, in this
        // order.
        assertEquals(listOf("su> i2ctransfer -y -f 5 w8@0x20 0xbc 0x01 0x01 0x01 0x55 0x00 0x00 0x00", blue),
            SettingsScreen.shellLog(mark).filter { it.startsWith("su> ") })

        // a call flashes the strip yellow, then it returns to the chosen colour
        val call = SettingsScreen.shellLog().size
        // Called directly with yellow and true, as the call path would call it.
        com.fenravio.indoor.config.constant.Constane.lightStripForCallState(app.getColor(R.color.yellow), true, 0)
        // The last line logged must become the blue command again.
        SettingsScreen.waitFor("strip back to blue") { SettingsScreen.shellLog(call).lastOrNull() == blue }
        // A different command also appears among the lines written since the call began.
        assertTrue(SettingsScreen.shellLog(call).contains("su> i2ctransfer -y -f 5 w8@0x20 0xbc 0x04 0x06 0x00 0x3c 0x03 0xe8 0x55"))
    }
}
