/*
 * Shows a full-screen confirmation prompt for switching a phone mode, shaped by one boolean chosen
 * at creation. newInstance stores the boolean in the arguments, onCreate reads it back, and
 * initView uses it to pick the title, text and confirm-button style. Confirming flips the stored
 * phone mode, clears the daily schedule when the flag is true, posts a MyUserEvent with code 4857
 * or 4858, then dismisses. onStart makes the window transparent, undimmed and non-cancelable, so
 * only the two buttons close it.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.util.IntentJumpUtils
import org.greenrobot.eventbus.EventBus

class DisturbModeDialog : BaseDialogFramene() {
    private lateinit var tvConfirm: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private val layoutId =R.layout.dialog_disturb_mode
    private var disturbStatus=false
    override fun getLayoutId(): Int {
        return layoutId
    }

    companion object {
        /**
         * Create the dialog through here so the "disturb" argument exists, since onCreate reads it
         * unconditionally.
         */
        @JvmStatic
        fun newInstance(status: Boolean): DisturbModeDialog {
            return DisturbModeDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("disturb", status)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Indoor_Black)
        // With no arguments bundle the safe call yields null, and the cast to Boolean then throws,
        // so bypassing newInstance fails here.
        disturbStatus=arguments?.getBoolean("disturb") as Boolean
    }
    override fun initView(view: View?,savedInstanceState: Bundle?) {
        // The !! makes view non-null, and the following findViewById calls rely on that smart
        // cast.
        tvConfirm=view?.findViewById<TextView>(R.id.tv_confirm)!!
        tvCancel=view.findViewById(R.id.tv_cancel)
        tvTitle=view.findViewById(R.id.tv_title)
        tvContent=view.findViewById(R.id.tv_content)
        if (disturbStatus){
            tvTitle.text=getString(R.string.disable_mode)
            tvContent.text=getString(R.string.disable_detail)
            tvConfirm.setBackgroundResource(R.drawable.bt_add_monitor_bg)
            tvConfirm.setTextColor(resources.getColor(R.color.white))
        }else{
            tvTitle.text=getString(R.string.cancel_disturb)
            tvContent.text=getString(R.string.cancel_disturb_detail)
            tvConfirm.setBackgroundResource(R.drawable.slectr_ageing_bg19)
            tvConfirm.setTextColor(resources.getColor(R.color.factory))
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            if (disturbStatus) {
                IntentJumpUtils.setDailySchedule(false)
                // Negates whatever mode is currently stored instead of writing a fixed value, so
                // the result depends on the stored state, not on disturbStatus.
                IntentJumpUtils.setPhoneMode(!IntentJumpUtils.getPhoneMode())
                EventBus.getDefault().post(MyUserEvent(4857, "", ""))
            }else{
                IntentJumpUtils.setPhoneMode(!IntentJumpUtils.getPhoneMode())
                EventBus.getDefault().post(MyUserEvent(4858, "", ""))
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Window setup needs both the dialog and its host activity; if either is missing the
        // default window settings stay in effect.
        if (dialog != null && activity!=null) {
            val window = dialog.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.dimAmount = 0f
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Covering the whole screen with dimAmount 0 hides the content behind without
            // darkening it, and Gravity.BOTTOM has no visible effect at this size.
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = lp
            dialog.setCancelable(false)
        }
    }

}
