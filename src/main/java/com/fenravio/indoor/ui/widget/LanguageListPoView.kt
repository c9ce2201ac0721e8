/*
 * Shows a list of strings in an XPopup attached popup and turns a tap on a row into a callback
 * with the row's position and text. Callers supply the data and the listener through the chaining
 * setters before showing the popup. initPopupContent then builds the adapter from data and wires
 * the click handling.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.fenravio.indoor.R
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class LanguageListPoView(context: Context) : AttachPopupView(context) {
    var recyclerView: RecyclerView? = null
    var data: List<String>? = null
    var selectListener: OnSelectListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.language_listpoview
    }

    override fun initPopupContent() {
        super.initPopupContent()
        recyclerView = findViewById(R.id.recyclerView)
        // The adapter is built from data as it stands when the popup content is initialized, so
        // setStringData must be called before then for the rows to appear.
        val tab1Adapter1: BaseRecyclerAdapter<String> =
            object : BaseRecyclerAdapter<String>(context, data, R.layout.languagelist_simple_item) {
                override fun convert(holder: BaseRecyclerHolder?, item: String?, position: Int, isScrolling: Boolean, selectPosition: Int) {
                    holder?.setText(R.id.text_tv, item)
                }
            }
        recyclerView?.setAdapter(tab1Adapter1)
        tab1Adapter1.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<String> {
            override fun onItemClick(viewHolder: BaseRecyclerHolder?, item: String?, position: Int) {
                if (selectListener != null) {
                    selectListener?.onSelect(position, item)
                }
                // The listener runs before the popup is dismissed. If autoDismiss is off, the
                // popup stays open after a selection.
                if (popupInfo.autoDismiss) {
                    dismiss()
                }
            }
        })
    }

    fun setStringData(data: List<String>): LanguageListPoView {
        this.data = data
        return this
    }

    fun setOnSelectListener(selectListener: OnSelectListener?): LanguageListPoView {
        this.selectListener = selectListener
        return this
    }
}
