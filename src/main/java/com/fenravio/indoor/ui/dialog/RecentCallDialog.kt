/*
 * Shows one recent-call record in a centered dialog that cannot be cancelled, and lets the user
 * call that number back. newInstance packs the RecentCall into the fragment arguments. initView
 * unpacks it, fills the time, name, title and icon from it, and wires the close icon and the
 * call-back row. Tapping the call-back row turns the record into a ContactsData, posts it on the
 * default EventBus inside a MyUserEvent, and then closes the dialog. onStart styles the window
 * once it exists.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.util.db.RecentCall

import org.greenrobot.eventbus.EventBus

class RecentCallDialog : BaseDialogFramene() {

    private val layoutId = R.layout.dialog_recent_call_back
    lateinit var tvTitle: TextView
    lateinit var tvTime: TextView
    lateinit var tvNumber: TextView
    lateinit var ivIcon: ImageView
    lateinit var ivClose: ImageView
    lateinit var linearCall: LinearLayout
    lateinit var recentCallData: RecentCall

    companion object {
        /**
         * Passing the record through the arguments Bundle, not a field, lets it come back when the
         * system re-creates the fragment.
         */
        fun newInstance(data: RecentCall): RecentCallDialog {
            val recentCallDialog = RecentCallDialog()
            val bundle = Bundle()
            bundle.putSerializable("recentCall", data)
            recentCallDialog.arguments = bundle
            return recentCallDialog
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // With no arguments, recentCallData stays unset and the first read of it below throws, so
        // the dialog must be built through newInstance.
        arguments?.let {
            recentCallData = it.getSerializable("recentCall") as RecentCall
        }

        tvTitle = view?.findViewById(R.id.tv_title)!!
        tvTime = view?.findViewById(R.id.tv_call_time)!!
        tvNumber = view?.findViewById(R.id.tv_call_number)!!
        ivIcon = view?.findViewById(R.id.iv_icon)!!
        ivClose = view?.findViewById(R.id.iv_close)!!
        linearCall = view?.findViewById(R.id.linear_call_back)!!
        /**呼叫信息*/
        tvTime.text = recentCallData.recentTime
        tvNumber.text = recentCallData.recentname
        // State picks the title, color and icon: 0 is missed, 1 incoming, 2 outgoing; any other
        // value keeps whatever the layout defines.
        when (recentCallData.state) {
            0 -> {
                tvTitle.text = getString(R.string.Missed_call)
                tvTitle.setTextColor(resources.getColor(R.color.factory))
                ivIcon.setImageResource(R.drawable.ic_call_missed)
            }
            1 -> {
                tvTitle.text = getString(R.string.incoming_call)
                tvTitle.setTextColor(resources.getColor(R.color.white))
                ivIcon.setImageResource(R.drawable.ic_call_incoming_white)
            }
            2 -> {
                tvTitle.text = getString(R.string.outgoing_call)
                tvTitle.setTextColor(resources.getColor(R.color.white))
                ivIcon.setImageResource(R.drawable.ic_call_outgoing_white)
            }
        }
        ivClose.setOnClickListener {
            dismiss()
        }
        linearCall.setOnClickListener {
            // The record's number fills every number slot of ContactsData, and the remaining
            // fields get empty strings, zeros and false.
            val contactsData = ContactsData(null, recentCallData.recentname, recentCallData.recentNumber, recentCallData.recentNumber,
                recentCallData.recentNumber, "", "", 0, 0, recentCallData.type, recentCallData.callMethod, false, recentCallData.recentNumber,0)
            // Subscribers tell this event apart by the code 7082; the dialog only posts it and
            // closes without waiting for it to be handled.
            EventBus.getDefault().post(
                MyUserEvent(
                    7082,
                    contactsData,
                    ""
                )
            )
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && activity != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val params = dialog.window!!.attributes
            params.gravity = Gravity.CENTER
            // A dim amount of 1.0 fully darkens the screen behind the dialog.
            params.dimAmount = 1.0f
            dialog.window!!.attributes = params
            // Back presses and outside touches are ignored, so only the close icon or the
            // call-back row dismiss the dialog.
            dialog.setCancelable(false)
        }
    }
}
