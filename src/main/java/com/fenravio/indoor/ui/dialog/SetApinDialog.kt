/*
 * Shows a centred dialog, 80% of the screen in each direction, where the user picks one of two
 * options and confirms. Tapping either frame calls setImageView, which marks that option and
 * records it in inSetpin. The enter button then posts MyUserEvent with code 4 and the choice "1"
 * or "2" on the default EventBus and closes. Cancel only dismisses.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.util.DimenUtil
import org.greenrobot.eventbus.EventBus

class SetApinDialog : BaseDialogFramene() {

    lateinit var cancel_button: Button
    lateinit var enter_button: Button
    lateinit var deliveries_fl: FrameLayout
    lateinit var paresna_pin: FrameLayout
    lateinit var deliveries_deliveries: ImageView
    lateinit var paresna_personal: ImageView

    /**
     * 0 means nothing is chosen yet, 1 is the deliveries_fl option and 2 is the paresna_pin
     * option.
     */
    var inSetpin: Int = 0

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && activity != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = dialog.window!!.attributes
            lp.gravity = Gravity.CENTER
            lp.dimAmount = 0.5f // 灰度
            // For example, a 1080×1920 screen gives an 864×1536 window.
            lp.width = (DimenUtil.getScreenWidth()* 0.8).toInt()
            lp.height = (DimenUtil.getScreenHeight()* 0.8).toInt()
            dialog.window!!.attributes = lp
            // Only the cancel and enter buttons can close the dialog.
            dialog.setCancelable(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_setapin
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        cancel_button = view?.findViewById(R.id.cancel_button)!!
        enter_button = view?.findViewById(R.id.enter_button)!!
        deliveries_fl = view?.findViewById(R.id.deliveries_fl)!!
        paresna_pin = view?.findViewById(R.id.paresna_pin)!!
        deliveries_deliveries = view?.findViewById(R.id.deliveries_deliveries)!!
        paresna_personal = view?.findViewById(R.id.paresna_personal)!!
        cancel_button.setOnClickListener {
            dismiss()
        }
        enter_button.setOnClickListener {
            // While inSetpin is 0, enter matches no branch, so the dialog stays open and posts
            // nothing.
            when (inSetpin) {
                1 -> {
                    dismiss()
                    // The choice is sent as a string in the event's second argument.
                    EventBus.getDefault().post(MyUserEvent(4, "1", ""))
                }
                2 -> {
                    dismiss()
                    EventBus.getDefault().post(MyUserEvent(4, "2", ""))
                }
            }
        }
        deliveries_fl.setOnClickListener {
            setImageView(1)
        }
        paresna_pin.setOnClickListener {
            setImageView(2)
        }
    }

    /**
     * Both icons are reset first, so at most one shows the selected drawable. Any inds other than
     * 1 or 2 clears both marks but leaves inSetpin as it was.
     */
    fun setImageView(inds: Int) {
        deliveries_deliveries.setImageResource(R.drawable.ic_deliveries_bg)
        paresna_personal.setImageResource(R.drawable.ic_deliveries_bg)
        // The enter button's background is set on every call.
        enter_button.setBackgroundResource(R.drawable.ic_enter)
        when (inds) {
            1 -> {
                inSetpin = 1
                deliveries_deliveries.setImageResource(R.drawable.ic_deliveries_bg1)
            }
            2 -> {
                inSetpin = 2
                paresna_personal.setImageResource(R.drawable.ic_deliveries_bg1)
            }
        }
    }

    companion object {


        fun newInstance(): SetApinDialog {
            return SetApinDialog()
        }
    }
}
