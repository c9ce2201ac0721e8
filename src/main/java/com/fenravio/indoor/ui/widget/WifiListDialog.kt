/*
 * Shows a popup anchored to another view that lists nearby Wi-Fi networks, rebuilding the list
 * every second while it is open. initPopupContent creates an empty adapter and starts a Timer.
 * Each tick of the Timer sends message 1 to a UI-thread Handler, which re-runs the attach
 * positioning and calls sortScaResult to reload the scan results into the adapter. Picking a row
 * passes its wifiName to the listener and always dismisses. The dismiss override cancels the Timer
 * and its task so refreshing stops.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.MyApplication
import com.fenravio.indoor.config.base.WifiBean
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class WifiListDialog(context: Context) : AttachPopupView(context) {
    var recyclerView: RecyclerView? = null
    var data: MutableList<WifiBean>? = null
    var datatse: MutableList<WifiBean> = mutableListOf()
    var selectListener: OnSelectListener? = null
    var adapter: BaseRecyclerAdapter<WifiBean>? = null
    /**
     * The Timer and its task are created in initPopupContent and cancelled and cleared in dismiss.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    override fun getImplLayoutId(): Int {
        return R.layout.wifilist_dialog
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    override fun initPopupContent() {
        super.initPopupContent()

        this.recyclerView = this.findViewById(R.id.recyclerView)

        adapter = object :
            BaseRecyclerAdapter<WifiBean>(context, null, R.layout.languagelist_simple_item) {
            override fun convert(
                holder: BaseRecyclerHolder?, item: WifiBean?, position: Int,
                isScrolling: Boolean, selectedPosition: Int
            ) {
                holder?.setText(R.id.text_tv, item?.wifiName)
            }
        }

        this.recyclerView?.adapter = adapter
        adapter?.setOnItemClickListener { viewHolder, data, position ->
            if (this@WifiListDialog.selectListener != null) {
                this@WifiListDialog.selectListener?.onSelect(position, data.wifiName)
            }
            // Unlike the time-zone popup, this dismisses on every selection, whatever the
            // autoDismiss setting.
            this@WifiListDialog.dismiss()
        }

        // The Timer runs on its own thread, so it posts a message here and lets the UI thread
        // touch the views.
        val handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> {
                        // The popup is positioned again before the refresh, so its placement
                        // follows the changing list.
                        this@WifiListDialog.doAttach()
                        this@WifiListDialog.sortScaResult()
                    }

                }
            }
        }
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(1)
            }
        }
        // With a delay of 0 and a period of 1000 ms, the first refresh runs at once and later ones
        // run each second until dismiss.
        timer?.schedule(timerTask, 0, 1000)

    }

    /**
     * This returns the dialog unchanged; it takes no data because the rows come from the scan.
     */
    fun setStringData(): WifiListDialog {
        return this
    }

    fun setOffsetXAndY(offsetX: Int, offsetY: Int): WifiListDialog {
        defaultOffsetX += offsetX
        defaultOffsetY += offsetY
        return this
    }

    fun setOnSelectListener(selectListener: OnSelectListener?): WifiListDialog {
        this.selectListener = selectListener
        return this
    }

    /**
     * This turns the current scan results into WifiBean rows for the adapter.
     */
    fun sortScaResult(){
        val realWifiList: MutableList<WifiBean> = ArrayList() //接收过滤之后的wifi
        val scanResults = WifiSupport.noSameName(WifiSupport.getWifiScanResult(MyApplication.context))
        // When the scan gives null or an empty list, the adapter is not touched and keeps the rows
        // it already shows.
        if (!scanResults.isNullOrEmpty()) {
            var i=0
            while (i < scanResults.size) {//遍历扫描结果
                val wifiBean = WifiBean()
                wifiBean.wifiName = scanResults[i].SSID
                wifiBean.capabilities = scanResults[i].capabilities
                // The level is stored as the string form of WifiSupport.getLevel's result, not the
                // raw signal value.
                wifiBean.level =  "" + WifiSupport.getLevel(scanResults[i].level).toString()
                realWifiList.add(wifiBean)
                // The sort uses WifiBean's own compareTo.
                realWifiList.sort()
                adapter?.setNewData(realWifiList)
                i++
            }

        }
    }

    /**
     * The parent dismiss runs first; cancelling and nulling the Timer and task then lets a later
     * initPopupContent start a fresh pair.
     */
    override fun dismiss() {
        super.dismiss()
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (timerTask != null) {
            timerTask!!.cancel()
            timerTask = null
        }
    }

}
