/*
 * Lets the user pick an hour and minute, then either hands them back to the caller or sets the
 * device clock. The choice lives in mHour and mMinute, which start at the current time and follow
 * the picker's listener. On confirm, a non-empty dialog tag sends the result under QUEST_TIME,
 * keyed by that tag. An empty tag calls setSysTime instead.
 */
package com.fenravio.indoor.ui.dialog

import android.app.AlarmManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.util.IntentJumpUtils
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * 时间选择器
 */
class TimePickerViewDialog : BaseDialogFramene(), CustomAdapt {
    lateinit var timePickerView: TimePicker
    var mHour = 0
    var mMinute = 0
    lateinit var tagName: String
    lateinit var confirm: TextView
    lateinit var tvCancel: TextView
    private val layoutId = R.layout.dialog_time_picker
    override fun getLayoutId(): Int {
        return layoutId;
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        confirm = view!!.findViewById<TextView>(R.id.confirm)!!
        tvCancel = view.findViewById<TextView>(R.id.cancel)!!
        timePickerView = view.findViewById(R.id.time_picker_view)
        // Kotlin's toString on a null tag gives the text "null", which is not empty, so only a tag
        // of "" leads to setSysTime.
        tagName = tag.toString()
        tvCancel.setOnClickListener { dismiss() }
        confirm.setOnClickListener {
            dismiss()
            if (!TextUtils.isEmpty(tagName)) {
                // The value is hour and minute joined by a colon without zero padding, so 9:05 is
                // sent as "9:5".
                setFragmentResult(QUEST_TIME, bundleOf("" + tagName to mHour.toString() + ":" + mMinute))
            } else {
                setSysTime(mHour, mMinute)
            }
        }
        //初始化设置时间
        mHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        // Seeded with the current time so confirming without moving the picker returns the time
        // the dialog was built.
        mMinute = Calendar.getInstance()[Calendar.MINUTE]
        timePickerView.setIs24HourView(IntentJumpUtils.getDataAndTime24H())
        //设置监听
        timePickerView.setOnTimeChangedListener { view, hourOfDay, minute ->
            mHour = hourOfDay
            mMinute = minute
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Centred with 0.8 dim and not cancelable, so only the two buttons close it.
        if (dialog != null && activity != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent) //背景透明，不盖住圆角
            val lp = dialog.window!!.attributes
            lp.gravity = Gravity.CENTER
            lp.dimAmount = 0.8f
            dialog.window!!.attributes = lp
            dialog.setCancelable(false) //点击外部不消失
        }
    }

    /**
     * With this false, AutoSize scales the dialog against screen height, using the 400 dp design
     * size below.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 400f
    }

    /**
     * Keeps today's date, replaces the time of day with the chosen hour and minute, zeroes seconds
     * and milliseconds, and passes the epoch milliseconds to AlarmManager.setTime.
     */
    private fun setSysTime(hour: Int, minute: Int) {
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = hour //设置现在的小时
        c[Calendar.MINUTE] = minute //设置现在的分钟
        c[Calendar.SECOND] = 0 //设置现在的秒
        c[Calendar.MILLISECOND] = 0 //设置毫秒级
        val testTime = c.timeInMillis //这里huo返回位毫秒
        val SHRT_MAX = Int.MAX_VALUE
        // The clock is set only while the time in seconds stays below Int.MAX_VALUE (2147483647);
        // the event below is posted either way.
        if (testTime / 1000 < SHRT_MAX) {
            val am = activity?.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            am!!.setTime(testTime)
        }
        EventBus.getDefault().post(MyUserEvent(4785, "", ""))
    }

    companion object {
        /**
         * Request key for the picked time; a listener must register under this same key to receive
         * it.
         */
        const val QUEST_TIME = "0x01"

        /**
         * 实例化一个不带参数的弹窗
         */
        fun newInstance(): TimePickerViewDialog {
            val dialog = TimePickerViewDialog()
            return dialog
        }
    }
}
