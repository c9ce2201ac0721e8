/*
 * Shows and edits the dial and call settings: the redirect action, the missed-call seconds and a
 * daily schedule with start and end times. initView first reads each stored value from
 * IntentJumpUtils into the views, then attaches listeners that write each change back and update
 * the matching label. The start and end time rows open a TimePickerViewDialog as a child dialog.
 * Results that reach the child fragment manager under key "0x01" supply the new times.
 */
package com.fenravio.indoor.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BasePoup
import com.fenravio.indoor.ui.dialog.TimePickerViewDialog
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.outdoor.config.base.BaseFragment
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * All view fields are lateinit and bound in initView, so touching them before initView runs throws
 * UninitializedPropertyAccessException.
 */
class DialAndCallFragment : BaseFragment() {
    private val layoutId: Int = R.layout.fragment_dial_and_call
    lateinit var swSchedule: Switch
    lateinit var line: View
    lateinit var linearSchedule: LinearLayout
    lateinit var frRedirect: FrameLayout
    lateinit var redirectAction: TextView
    lateinit var frStartTime: FrameLayout
    lateinit var frEndTime: FrameLayout
    lateinit var tvStartTime: TextView
    lateinit var tvEndTime: TextView
    lateinit var frMissCall: FrameLayout
    lateinit var missSecond: TextView

    override fun getLayoutId(): Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(v: View?, savedInstanceState: Bundle?) {
        // A null root view throws here; after the !! the compiler treats v as non-null, so the
        // later lookups need no safe calls.
        swSchedule = v?.findViewById<Switch>(R.id.sw_schedule)!!
        linearSchedule = v.findViewById(R.id.linear_schedule)
        line = v.findViewById(R.id.view_line)
        frRedirect = v.findViewById(R.id.fr_redirect)
        redirectAction = v.findViewById(R.id.redirect_action)
        frStartTime = v.findViewById(R.id.fr_startTime)
        frEndTime = v.findViewById(R.id.fr_endTime)
        tvStartTime = v.findViewById(R.id.tv_start_time)
        tvEndTime = v.findViewById(R.id.tv_end_time)
        frMissCall = v.findViewById(R.id.fr_miss_call)
        missSecond = v.findViewById(R.id.tv_miss_call)

        // The stored redirect action is an index into R.array.redirect_action, for example 1
        // selects the second entry; an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        redirectAction.text = resources.getStringArray(R.array.redirect_action)[IntentJumpUtils.getRedirectAction()]
        missSecond.text = IntentJumpUtils.getMissedCallTime().toString()
        swSchedule.isChecked = IntentJumpUtils.getDailySchedule()
        tvStartTime.text = IntentJumpUtils.getStartTime()
        tvEndTime.text = IntentJumpUtils.getEndTime()
        if(swSchedule.isChecked) {
            linearSchedule.visibility = View.VISIBLE
            line.visibility = View.VISIBLE
        } else {
            linearSchedule.visibility = View.GONE
            line.visibility = View.GONE
        }


        // Each toggle shows or hides the schedule block and divider and stores the new state,
        // keeping the view and the stored flag in step.
        swSchedule.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                linearSchedule.visibility = View.VISIBLE
                line.visibility = View.VISIBLE
                IntentJumpUtils.setDailySchedule(true)
            } else {
                linearSchedule.visibility = View.GONE
                line.visibility = View.GONE
                IntentJumpUtils.setDailySchedule(false)
            }
        }

        frRedirect.setOnClickListener {
            BasePoup.Builder(context)
                .hasShadowBg(false)
                .atView(it)
                .popupPosition(PopupPosition.Bottom) //设置弹窗出现的位置
                .asAttachListView(resources.getStringArray(R.array.redirect_action),R.layout.timezones_popview,
                    OnSelectListener { position, text ->
                        IntentJumpUtils.setRedirectAction(position)
                        redirectAction.text = text
                    }).show()
        }

        // The selected text is parsed as an Int, for example "30" becomes 30, so every entry in
        // R.array.miss_call_second must be an integer string or a NumberFormatException is thrown.
        frMissCall.setOnClickListener {
            BasePoup.Builder(context)
                .hasShadowBg(false)
                .atView(it)
                .popupPosition(PopupPosition.Bottom) //设置弹窗出现的位置
                .asAttachListView(resources.getStringArray(R.array.miss_call_second),R.layout.timezones_popview,
                    OnSelectListener { position, text ->
                        IntentJumpUtils.setMissedCallTime(text.toInt())
                        missSecond.text = text
                    }).show()
        }

        // Each click creates a new dialog instance; the two time rows differ only in the tag
        // passed to show.
        frStartTime.setOnClickListener {
            val timePickerViewDialog = TimePickerViewDialog.newInstance()
            timePickerViewDialog.show(childFragmentManager, "start")
        }

        frEndTime.setOnClickListener {
            val timePickerViewDialog = TimePickerViewDialog.newInstance()
            timePickerViewDialog.show(childFragmentManager, "end")
        }

        // The start and end values are each applied only when non-null and non-empty, so a result
        // bundle carrying just one of them leaves the other time unchanged.
        childFragmentManager.setFragmentResultListener("0x01", this) { requestKey, bundle ->
            val start = bundle.getString("start")
            val end = bundle.getString("end")
            if(!TextUtils.isEmpty(start)){
                tvStartTime.text = start
                IntentJumpUtils.setStartTime(start)
            }
            if(!TextUtils.isEmpty(end)) {
                tvEndTime.text = end
                IntentJumpUtils.setEndTime(end)
            }
        }
    }
}
