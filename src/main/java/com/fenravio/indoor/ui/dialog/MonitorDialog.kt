/*
 * Shows eight monitor pages, numbered 1 to 8, in a swipeable ViewPager2 inside a full-screen,
 * transparent, non-cancelable dialog. The back row either closes the dialog or calls a restore
 * callback, depending on Constant.SCALE_TYPE. The callback is stored statically in the companion
 * object through setRestoreListener, so it is shared by every instance.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.constant.Constant
import com.fenravio.indoor.ui.adapter.MonitorFragmentAdapter
import com.fenravio.indoor.ui.fragment.MonitorFragment

/**
 * 多路监控界面
 */
class MonitorDialog() : BaseDialogFramene() {

    /**
     * Created with each dialog instance; list order sets page order, so page 0 shows channel 1.
     */
    val fragments: ArrayList<MonitorFragment> = arrayListOf(
        MonitorFragment.newInstance(1),
        MonitorFragment.newInstance(2),
        MonitorFragment.newInstance(3),
        MonitorFragment.newInstance(4),
        MonitorFragment.newInstance(5),
        MonitorFragment.newInstance(6),
        MonitorFragment.newInstance(7),
        MonitorFragment.newInstance(8)
    )


    override fun getLayoutId(): Int {
        return R.layout.dialog_monitor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Indoor_Black)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        bg = view?.findViewById(R.id.relative_bg)!!
        linearBack = view!!.findViewById(R.id.linear_back)
        viewPager2 = view!!.findViewById(R.id.viewPager)
        // The dialog itself is passed as the adapter's host.
        monitorAdapter = MonitorFragmentAdapter(this, fragments)
        viewPager2.adapter = monitorAdapter

        linearBack.setOnClickListener {
            // A SCALE_TYPE of 0 closes the dialog and 1 hands off to the restore listener. Any
            // other value does nothing, and so does 1 when no listener is set.
            if (Constant.SCALE_TYPE == 0) {
                dismiss()
            } else if (Constant.SCALE_TYPE == 1) {
                restoreMonitor?.restore()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        if (dialog != null && activity != null) {
            dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = dialog?.window!!.attributes
            // Width and height are MATCH_PARENT anyway, and a dimAmount of 0 leaves whatever is
            // behind the dialog fully visible.
            lp.gravity = Gravity.BOTTOM
            /*
            * 范围是[0, 1]
            * 0表示背后的view不变暗
            * 1表示背后的view完全变暗
            */
            lp.dimAmount = 0f
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window!!.attributes = lp
            dialog?.setCancelable(false)
        }
    }

    private lateinit var bg: RelativeLayout
    private lateinit var linearBack: LinearLayout
    private lateinit var viewPager2: ViewPager2
    private lateinit var monitorAdapter: MonitorFragmentAdapter

    companion object {
        fun newInstance(): MonitorDialog {
            return MonitorDialog()
        }

        /**
         * Static, so it outlives dialog instances; the last setRestoreListener call wins.
         */
        var restoreMonitor: RestoreMonitor? = null

        fun setRestoreListener(restoreMonitor: RestoreMonitor) {
            Companion.restoreMonitor = restoreMonitor;
        }
    }

    /**
     * Implemented by the caller to undo scaling when the back row is tapped while SCALE_TYPE is 1.
     */
    interface RestoreMonitor {
        fun restore()
    }
}
