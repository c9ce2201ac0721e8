/*
 * Shows a drawer of relays and sends a command to a relay's device when its row is tapped. The
 * rows come from relayList, a list in the companion object shared by every instance; setData
 * clears and refills that same list object, so it should be called before the dialog is shown.
 * Each row shows the relay's accountName and name. A tap builds a message from the relay id and
 * "1" and sends it to the relay's ip. onStart docks the window at the bottom-right with a fixed
 * width and full height.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.RelayBean
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.util.ViewSetUtils
import java.net.InetAddress
import java.util.ArrayList

class DoorDrawerDialog : BaseDialogFramene() {
    private val layoutId =R.layout.dialog_door_drawer
    private lateinit var recyclerView: RecyclerView
    private lateinit var linearBack: LinearLayout
    companion object {
        fun newInstance(): DoorDrawerDialog {
            return DoorDrawerDialog()
        }

        /**
         * Static state: contents set through setData outlive any single dialog and are seen by all
         * later instances.
         */
        var relayList: MutableList<RelayBean> = ArrayList<RelayBean>()
        /**
         * Replacing the contents in place rather than reassigning keeps relayList pointing at the
         * same list object.
         */
        fun setData(list:MutableList<RelayBean>){
            relayList.clear()
            relayList.addAll(list)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Indoor_Black)
    }
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View?,savedInstanceState: Bundle?) {
        linearBack=view?.findViewById<LinearLayout>(R.id.linear_back)!!
        recyclerView=view.findViewById(R.id.rec_relay)
        // The adapter is built over relayList itself, so rows reflect whatever setData last
        // stored.
        val adapter = object : BaseRecyclerAdapter<RelayBean>(context,
            relayList,
            R.layout.calling_relay_item
        ) {
            override fun convert(holder: BaseRecyclerHolder?, data: RelayBean?, position: Int, isScrolling: Boolean, selectedPosition: Int) {
                val deviceName = holder?.getView<TextView>(R.id.device_name)
                val ralayName = holder?.getView<TextView>(R.id.name_ralay)
                deviceName?.text = data?.accountName
                ralayName?.text = data?.name
            }
        }
        recyclerView.adapter=adapter
        // Tapping a relay sends its command to the relay's device address
        adapter.setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<RelayBean> { helper, data, position ->
            val messChat = Constane.getMessChat(data!!.id, "1")
            // A literal IP address parses without a lookup, but a host name would need DNS
            // resolution on this thread; an unparseable value throws UnknownHostException.
            val byName = InetAddress.getByName(data.ip)
            Constane.sendMessageAsync(messChat!!, byName)
            // Scales the tapped row to 0.8 as visual feedback after the send is started.
            ViewSetUtils.ButtonClickZoomInAnimation(helper!!.itemView,0.8f)
        })
        linearBack.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && activity!=null) {
            val window = dialog.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM or Gravity.RIGHT
            lp.dimAmount = 0f
            // Window widths are in pixels, so the drawer is 560 px wide on any screen density,
            // with full height to its left.
            lp.width = 560
            lp.height =ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = lp
            // Only linear_back closes the drawer.
            dialog.setCancelable(false)
        }
    }
}
