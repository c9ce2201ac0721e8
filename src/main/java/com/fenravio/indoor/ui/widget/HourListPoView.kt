/*
 * Shows an attached popup with a single-column list of strings and reports which one was picked.
 * setStringData must run before initPopupContent, because the adapter is built from whatever data
 * holds at that moment. A later call replaces the field but not the list the adapter already
 * received. A tap calls the listener with the position and text, then dismisses the popup only if
 * the popup's autoDismiss setting is on.
 */
package com.fenravio.indoor.ui.widget

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.fenravio.indoor.R
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

@SuppressLint("ViewConstructor")
class HourListPoView(context: Context): AttachPopupView(context) {
    var recyclerView:RecyclerView?=null
    var data:List<String>?=null
    private var selectListener: OnSelectListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.hourlist_poview
    }
    override fun initPopupContent(){
        super.initPopupContent()
        recyclerView=findViewById(R.id.recyclerView)
        // data is passed as it stands, so it is null here if setStringData was never called.
        val hourlistAdapter= object :BaseRecyclerAdapter<String>(context, data, R.layout.languagelist_simple_item){
            override fun convert(holder: BaseRecyclerHolder?, data: String?, position: Int, isScrolling: Boolean, selectedPosition: Int) {
                holder?.setText(R.id.text_tv, data)
            }
        }
        recyclerView?.adapter=hourlistAdapter
        hourlistAdapter.setOnItemClickListener(object: BaseRecyclerAdapter.OnItemClickListener<String> {
            override fun onItemClick(viewHolder: BaseRecyclerHolder, data: String, position: Int) {
                // A tap on the third row reading "08" calls onSelect(2, "08").
                if(selectListener!=null) selectListener!!.onSelect(position, data)
                if(popupInfo.autoDismiss) dismiss()
            }
        })
    }
    fun setStringData(data: List<String>): HourListPoView {
        this.data = data
        return this
    }
    fun getSelectListener(): OnSelectListener? {
        return selectListener
    }
    fun setSelectListener(selectListener: OnSelectListener?) {
        this.selectListener = selectListener
    }
    fun setOnSelectListener(selectListener1: OnSelectListener?): HourListPoView {
        selectListener = selectListener1
         return this
    }
}
