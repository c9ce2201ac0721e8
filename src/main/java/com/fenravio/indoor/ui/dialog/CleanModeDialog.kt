/*
 * Covers the screen and stays up until the root view receives three taps within 1000 ms. Each tap
 * shifts a small array of tap times. The dialog closes once the oldest of the last three taps is
 * no more than a second old, and the window is non-cancelable so back cannot skip this step.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import kotlin.jvm.JvmStatic

class CleanModeDialog: BaseDialogFramene() {
    private val layoutId = R.layout.dialog_clean_mode

    companion object {
        @JvmStatic
        fun newInstance(): CleanModeDialog {
            return CleanModeDialog()
        }
    }

    private val counts = 3 // Number of taps needed to close the dialog

    /**
     * Time window in milliseconds within which all taps must land
     */
    private val duration = 1000
    private lateinit var root: FrameLayout
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Holds the uptimes of the last counts taps, oldest at index 0, and starts filled with zeros.
     */
    private var mHits = LongArray(counts)
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        root = view?.findViewById<FrameLayout>(R.id.root)!!
        root.setOnClickListener {
            // Shifting left drops the oldest tap so the newest can be written into the last slot.
            System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
            mHits[mHits.size - 1] = SystemClock.uptimeMillis()
            // For taps at 5000, 5400 and 5900 ms, mHits[0] is 5000, which is at least 5900 - 1000
            // = 4900, so the dialog closes; a gap pushing the first tap past the window keeps it
            // open.
            if (mHits[0] >= SystemClock.uptimeMillis() - duration) {
                // Clearing the times means earlier taps never count toward a later unlock.
                mHits = LongArray(counts)
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val windowManager = dialog
        if (windowManager != null && activity != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val dialogWindow = dialog!!.window
            val lp = dialogWindow!!.attributes;
            // A dimAmount of 1 fully darkens whatever lies behind the dialog; unlike the confirm
            // dialog, no gravity is set here.
            lp.dimAmount = 1f
            lp.width = -1
            lp.height = -1
            dialog!!.window!!.attributes = lp
            dialog?.setCancelable(false)
        }
    }
}
