/*
 * Lets the user pick a date in a CalendarView and writes it to the system clock. The three date
 * fields start from the date the calendar shows and follow each change. Confirm dismisses the
 * dialog, builds a Calendar from now with its year, month and day replaced, passes the millis to
 * AlarmManager.setTime and posts event 4759. Cancel only dismisses.
 */
package com.fenravio.indoor.ui.dialog

import android.app.AlarmManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CalendarView
import android.widget.TextView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.event.MyUserEvent
import java.util.Calendar
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus

class DatePickerViewDialog : BaseDialogFramene(), CustomAdapt {
    companion object {
        fun newInstance(): DatePickerViewDialog = DatePickerViewDialog()
    }

    private val layoutId: Int = R.layout.dialog_date_picker
    lateinit var confirm: TextView
    lateinit var calendarView: CalendarView
    /**
     * These are filled from the date the calendar shows when the view is set up, and change when
     * the user picks a date.
     */
    var mYear: Int = 0
    var mMonth: Int = 0
    var mDay: Int = 0
    lateinit var tvCancel: TextView
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // A missing view makes initView throw NullPointerException at once rather than fail later
        // on a click.
        confirm = view?.findViewById(R.id.confirm) ?: throw NullPointerException()
        tvCancel = view?.findViewById(R.id.cancel) ?: throw NullPointerException()
        calendarView = view?.findViewById(R.id.calender_view) ?: throw NullPointerException()
        val shown = Calendar.getInstance().apply { timeInMillis = calendarView.date }
        mYear = shown[Calendar.YEAR]
        mMonth = shown[Calendar.MONTH]
        mDay = shown[Calendar.DAY_OF_MONTH]
        // month is zero-based in both CalendarView and Calendar, so it is stored and later applied
        // unchanged. Picking the third month stores 2 and sets Calendar.MONTH to 2.
        calendarView.setOnDateChangeListener(CalendarView.OnDateChangeListener { view, year, month, dayOfMonth ->
            mYear = year
            mMonth = month
            mDay = dayOfMonth
        },)
        tvCancel.setOnClickListener {
            dismiss()
        }
        confirm.setOnClickListener {
            dismiss()
            setSysData(mYear, mMonth, mDay)
        }
    }



    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && activity != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val params = dialog.window!!.attributes
            params.gravity = Gravity.CENTER
            params.dimAmount = 0.8f
            dialog.window!!.attributes = params
            // Back press and outside touch are blocked, leaving cancel and confirm as the only
            // ways out.
            dialog.setCancelable(false)
        }
    }

    /**
     * With AutoSize, this dialog scales against a design height of 400 dp, because isBaseOnWidth
     * returns false.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 400f
    }

    /**
     * Changing the clock through AlarmManager.setTime requires the SET_TIME permission. The !!
     * throws NullPointerException if the fragment has no activity when this runs.
     */
    private fun setSysData(yy: Int, mm: Int, dd: Int) {
        // This starts from the current instant, so the clock keeps the present hour, minute and
        // second and only the date moves.
        val c = Calendar.getInstance()
        c[Calendar.YEAR] = yy
        c[Calendar.MONTH] = mm
        c[Calendar.DATE] = dd
        val time = c.timeInMillis
        // the system clock is only set while the seconds value still fits in an Int
        if (time / 1000 < Int.MAX_VALUE) {
            ((activity?.getSystemService(Context.ALARM_SERVICE)) as AlarmManager?)!!.setTime(time)
        }
        // The event is posted even when the seconds check skipped setTime.
        EventBus.getDefault().post(MyUserEvent(4759, "", ""))

    }

}
