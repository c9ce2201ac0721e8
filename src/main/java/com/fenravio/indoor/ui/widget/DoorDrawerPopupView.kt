/*
 * Shows a drawer popup that lists relays, filling each row's device-name and relay-name text from
 * a RelayBean. The caller fills the list with setData and attaches a listener. initPopupContent
 * then builds the adapter over relayList and wires the row taps and the back area. Tapping a row
 * reports that relay's id to the listener and plays a click animation. Tapping the back area
 * closes the drawer.
 */
package com.fenravio.indoor.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.RelayBean
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.util.ViewSetUtils
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

@SuppressLint("ViewConstructor")
class DoorDrawerPopupView(context:Context):DrawerPopupView(context) {
    private var selectListener:OnSelectListener?=null
    private lateinit var linearBack:LinearLayout
    /**
     * Backing list passed to the adapter as a reference. setData only appends to it and never
     * clears it.
     */
    private val relayList = ArrayList<RelayBean>()
    private lateinit var recyclerView:RecyclerView
    override fun getImplLayoutId(): Int {
        return R.layout.door_drawer_popup
    }
    override fun initPopupContent() {
        super.initPopupContent()
        linearBack=findViewById(R.id.linear_back)
        recyclerView=findViewById(R.id.rec_relay)
        val callingAdapter= object :BaseRecyclerAdapter<RelayBean>(context,relayList,R.layout.calling_relay_item){
            override fun convert(holder: BaseRecyclerHolder?, data: RelayBean?, position: Int,isScrolling: Boolean, selectedPosition: Int) {
               val deviceName=holder?.getView<TextView>(R.id.device_name)
               val nameRelay=holder?.getView<TextView>(R.id.name_ralay)
                deviceName?.text=data?.accountName
                nameRelay?.text=data?.name
            }
        }
        recyclerView.adapter=callingAdapter
        callingAdapter.setOnItemClickListener(object:BaseRecyclerAdapter.OnItemClickListener<RelayBean>{
            override fun onItemClick(viewHolder: BaseRecyclerHolder, data: RelayBean, position: Int) {
                // Reports the relay's id rather than the row position, with an empty text
                // argument. With no listener set, a tap only plays the animation.
                selectListener?.onSelect(data.id,"")
                ViewSetUtils.ButtonClickZoomInAnimation(viewHolder.itemView,0.8f)
            }
        })
        linearBack.setOnClickListener {
            dismiss()
        }
    }

    fun setData(list: List<RelayBean>){
        // Appends without clearing or notifying the adapter, so calling this twice with the same
        // list shows every entry twice.
        relayList.addAll(list)
    }
    fun getSelectListener(): OnSelectListener? {
        return selectListener
    }
    fun setSelectListener(selectListener: OnSelectListener?) {
        this.selectListener = selectListener
    }
    override fun onShow() {
        super.onShow()
    }
    override fun onDismiss() {
        super.onDismiss()
    }
    /**
     * Same as setSelectListener, but returns this so the call can be chained after construction.
     */
    fun setOnSelectListener(selectListener1: OnSelectListener?): DoorDrawerPopupView {
        selectListener = selectListener1
        return this
    }
}
