/*
 * Shows a live network transfer rate as white, centered text. start posts mRunnable at once, and
 * each run reschedules itself count seconds later. It samples netSpeed for the upload or download
 * counter chosen by type, then sends the value to mHandler. handleMessage formats the value into
 * seep and invalidates the view, and onDraw copies seep into the text. stop removes the pending
 * runnable, which ends the loop.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.net.TrafficStats
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.fenravio.indoor.config.constant.Constane

class NetSeepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var seep: String? = null
    /**
     * Baselines are taken when the view is built, so the first sample counts the bytes moved since
     * construction.
     */
    private var total_tdata: Long = TrafficStats.getTotalTxBytes()
    private var total_rdata: Long = TrafficStats.getTotalRxBytes()
    private var type = SpeedType.UP
    private var count = 1
    private val mHandler: Handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // arg1 holds bytes per second from netSpeed. For example, 2048 passes the 1024
            // threshold and is formatted from 2048 / 1024.0 = 2.0, while 800 is shown as it is.
            seep = if (msg.arg1 > 1024) {
                //单位是 Mb/s
                Constane.getNoMoreThanTwoDigits(msg.arg1 / 1024.0) + "  Mb/s"
            } else {
                //单位是 kb/s
                msg.arg1.toString() + "  kb/s"
            }
            Log.e("NetSeepView", msg.arg1.toString() + "  " + seep)
            invalidate()
        }
    }
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            // Rescheduling before sampling keeps the loop going. With count at 1, runs happen
            // every 1000 ms.
            mHandler.postDelayed(this, (count * 1000).toLong())
            val msg: Message = mHandler.obtainMessage()
            msg.arg1 = netSpeed
            mHandler.sendMessage(msg)
        }
    }

    init {
        gravity = Gravity.CENTER
        setPadding(0, 0, 0, 0)
        setTextColor(Color.WHITE)
        setTextSize(10f)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        text = seep
    }

    fun start() { //默认显示上行网速
        mHandler.postDelayed(mRunnable, 0)
    }

    fun start(type: SpeedType?) {
        setType(type)
        mHandler.postDelayed(mRunnable, 0)
    }

    fun stop() {
        mHandler.removeCallbacks(mRunnable)
    }

    // Bytes transferred since the previous sample, averaged over the sampling interval
    private val netSpeed: Int
        get() {
            var traffic_data = 0L
            if (type == SpeedType.UP) {
                traffic_data = TrafficStats.getTotalTxBytes() - total_tdata
                total_tdata = TrafficStats.getTotalTxBytes()
            } else {
                traffic_data = TrafficStats.getTotalRxBytes() - total_rdata
                total_rdata = TrafficStats.getTotalRxBytes()
            }
            // Dividing by count turns the bytes moved in one interval into a per-second figure,
            // for example 5120 bytes over 1 second gives 5120. The Long is truncated to Int.
            return (traffic_data / count).toInt()
        }

    fun setType(type: SpeedType?) {
        // A null type throws here, and a change takes effect at the next sample.
        this.type = type!!
    }

    enum class SpeedType {
        UP, DOWN
    }
}
