/*
 * Checks Settings > Call on the page that tab_rtel5 opens. A fresh app shows redirect action index
 * 2 and a missed-call ring time of 20. Each control is then changed, and the value stored in
 * IntentJumpUtils is compared with the shown text. List choices go through an AttachListPoView
 * popup and times through a TimePickerViewDialog on the page's child manager. The stored times are
 * then turned back into timestamps with TimeUtil.dateToStamp.
 */
package com.fenravio.indoor.settings

import android.view.View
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
import com.fenravio.indoor.ui.dialog.TimePickerViewDialog
import com.fenravio.indoor.ui.fragment.DialAndCallFragment
import com.fenravio.indoor.ui.widget.AttachListPoView
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** Settings > Call: redirect action, ring time of a missed call, daily do-not-disturb hours. */
@RunWith(RobolectricTestRunner::class)
class CallSettingsTest {

    /**
     * JUnit runs this rule around the test.
     */
    @get:Rule
    val fresh = FreshApp()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun redirectRingTimeAndDailyScheduleAreStored() {
        val settings = SettingsScreen.open(app)
        tap(settings.window.decorView, R.id.tab_rtel5)
        val page = pageAs<DialAndCallFragment>(settings)
        val call = page.requireView()
        // These are the defaults on a fresh app: the third redirect_action entry and 20 seconds.
        assertEquals(app.resources.getStringArray(R.array.redirect_action)[2], call.text(R.id.redirect_action))
        assertEquals("20", call.text(R.id.tv_miss_call))

        tap(call, R.id.fr_redirect)
        // Picking popup row 0 stores redirect action 0 and shows the first array entry.
        pick(popup<AttachListPoView>(settings), 0)
        assertEquals(0, IntentJumpUtils.getRedirectAction())
        assertEquals(app.resources.getStringArray(R.array.redirect_action)[0], call.text(R.id.redirect_action))

        // The stored missed-call time is the chosen miss_call_second entry read as an integer, so
        // entry 3 must parse as a number.
        val seconds = app.resources.getStringArray(R.array.miss_call_second)
        tap(call, R.id.fr_miss_call)
        pick(popup<AttachListPoView>(settings), 3)
        assertEquals(seconds[3].toInt(), IntentJumpUtils.getMissedCallTime())
        assertEquals(seconds[3], call.text(R.id.tv_miss_call))

        // The hour rows stay hidden until the schedule switch is on.
        assertEquals(View.GONE, call.findViewById<View>(R.id.linear_schedule).visibility)
        tap(call, R.id.sw_schedule)
        assertTrue(IntentJumpUtils.getDailySchedule())
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.linear_schedule).visibility)

        // Sets the hour and minute on the dialog's TimePicker directly, confirms, and idles so the
        // page shows the new time before the checks.
        fun pickTime(row: Int, hour: Int, minute: Int) {
            tap(call, row)
            val picker = dialog<TimePickerViewDialog>(page.childFragmentManager)
            picker.requireView().findViewById<TimePicker>(R.id.time_picker_view).apply { this.hour = hour; this.minute = minute }
            picker.confirm.performClick()
            idle()
        }
        pickTime(R.id.fr_startTime, 22, 30)
        // 6:05 is stored and shown as "6:5", because hour and minute are written without zero
        // padding.
        pickTime(R.id.fr_endTime, 6, 5)
        assertEquals("22:30", IntentJumpUtils.getStartTime())
        assertEquals("6:5", IntentJumpUtils.getEndTime())
        assertEquals("22:30", call.text(R.id.tv_start_time))
        assertEquals("6:5", call.text(R.id.tv_end_time))

        // the stored times are read back as those times of today where calls are checked
        val start = Calendar.getInstance().apply { timeInMillis = TimeUtil.dateToStamp(IntentJumpUtils.getStartTime()) }
        // dateToStamp reads an "H:m" string as that time of today. For example, "6:5" gives 06:05
        // on the current day, which Calendar then splits back into 6 and 5.
        val end = Calendar.getInstance().apply { timeInMillis = TimeUtil.dateToStamp(IntentJumpUtils.getEndTime()) }
        assertEquals(listOf(22, 30, 6, 5), listOf(start[Calendar.HOUR_OF_DAY], start[Calendar.MINUTE], end[Calendar.HOUR_OF_DAY], end[Calendar.MINUTE]))
        // Only the start time is checked for the day, which must match today's day of the year.
        assertEquals(Calendar.getInstance()[Calendar.DAY_OF_YEAR], start[Calendar.DAY_OF_YEAR])

        // switching the schedule off keeps the hours
        tap(call, R.id.sw_schedule)
        // Switching off only clears the flag; the start time stays stored.
        assertEquals(false, IntentJumpUtils.getDailySchedule())
        assertEquals("22:30", IntentJumpUtils.getStartTime())
    }

    /**
     * Reads the text of the TextView with this id as a String.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
