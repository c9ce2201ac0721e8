/*
 * Shows an opaque full-screen clock and date that refresh once a second and close on a tap.
 * initView starts a Timer whose background task sends message 1 to a main-thread Handler, which
 * writes the time in 12- or 24-hour form along with the date; onDestroyView cancels the timer. A
 * tap on the mask posts event 7083 on the default EventBus and then dismisses the popup.
 * newInstance hands out one shared instance.
 */
package com.fenravio.indoor.ui.widget

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.ui.dialog.PassworDialog
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.TimeUtil

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

class CustomFullScreenPopup : BaseDialogFramene() {


    lateinit var tv_data: TextView
    lateinit var tv_time: TextView
    lateinit var masked_rl: RelativeLayout
    lateinit var tv_time_am: TextView
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Counts timer ticks and is incremented on the timer thread.
     */
    var time = 0

    /**
     * Created without a Looper, so it binds to the thread that constructs the fragment, normally
     * the main thread, where view updates are allowed.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg!!)
            when (msg!!.what) {
                1 -> {
                    var dataAndTime24H = IntentJumpUtils.getDataAndTime24H()
                    // When the 24-hour setting is on, the AM/PM label is hidden; otherwise it
                    // shows next to the 12-hour time.
                    if (dataAndTime24H) {
                        tv_time.text = TimeUtil.getCurrentTimefour
                        tv_time_am.visibility = View.GONE
                    } else {
                        tv_time.text = TimeUtil.getCurrentTime
                        tv_time_am.visibility = View.VISIBLE
                        tv_time_am.text = TimeUtil.getScreenCurrentTime
                    }
                    tv_data.text = TimeUtil.textDate
                }
            }
        }
    }

    companion object {
        var instanc: CustomFullScreenPopup? = null
        fun newInstance(): CustomFullScreenPopup? {
            // Returns the same object until instanc is reassigned. The lock is the PassworDialog
            // class object, so it is shared with any code that locks that class.
            synchronized(PassworDialog::class.java) {
                if (instanc == null) {
                    instanc = CustomFullScreenPopup()
                }
            }
            return instanc
        }
    }

    override fun onStart() {
        super.onStart()
        //初始化window
        val dialog = dialog
        // A dim amount of 1.0 fully darkens what lies behind. setCancelable(false) blocks the back
        // key, leaving the mask tap as the way to close.
        if (dialog != null && activity != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)//背景透明
            val params = dialog!!.window!!
                .attributes
            params.dimAmount = 1.0F // 此变量表示背景遮光度
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog!!.window!!
                .attributes = params
            dialog!!.setCancelable(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.custom_fullscreen_popup
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        masked_rl = view?.findViewById(R.id.masked_rl)!!
        tv_time = view?.findViewById(R.id.tv_time)!!
        tv_data = view?.findViewById(R.id.tv_data)!!
        tv_time_am = view?.findViewById(R.id.tv_time_am)!!
        masked_rl.setOnClickListener(View.OnClickListener {
            EventBus.getDefault().post(MyUserEvent(7083, "", ""))
            dismiss()
        })
        getTimeAnDate()

    }

    /**
     * 日期事件改变.
     */
     fun getTimeAnDate() {
         timer = Timer()
         timerTask = object : TimerTask() {
            override fun run() {
                time++
                handler.sendEmptyMessage(1)
            }
        }
        // A delay of 0 gives the first update at once, then one every 1000 ms. The task runs on
        // the Timer's own thread, which is why it goes through the handler.
        timer?.schedule(timerTask, 0, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it builds the dialog, so the style has to be set
        // here in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Indoor_Black)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops further ticks, but a message already sent to the handler can still
        // arrive.
        if (timer != null) {
            timer!!.cancel()
        }
        if (timerTask != null) {
            timerTask!!.cancel()
        }
    }
}
