/*
 * Shows a popup anchored to another view that lists plain strings and reports the tapped row. The
 * caller chains setStringData, setOnSelectListener and setOffsetXAndY before the popup is shown,
 * because initPopupContent reads `data` once when it builds the adapter. A row click passes the
 * position and string to the listener, then dismisses the popup if the XPopup autoDismiss setting
 * is on.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class TimeZonesPopView(context: Context) : AttachPopupView(context) {
    var recyclerView: RecyclerView? = null
    /**
     * This list is handed to the adapter when the content is built, so it has to be set before the
     * popup is first shown.
     */
    var data: MutableList<String>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.timezones_popview
    }

    override fun initPopupContent() {
        super.initPopupContent()

        this.recyclerView = this.findViewById(R.id.recyclerView)

        val adapter = object :
            BaseRecyclerAdapter<String>(context, data, R.layout.languagelist_simple_item) {
            override fun convert(
                holder: BaseRecyclerHolder?, item: String?, position: Int,
                isScrolling: Boolean, selectedPosition: Int
            ) {
                holder?.setText(R.id.text_tv, item)
            }
        }

        this.recyclerView?.adapter = adapter

        // Inside this lambda, `data` is the clicked item, not the field of the same name.
        adapter.setOnItemClickListener { viewHolder, data, position ->
            if (this@TimeZonesPopView.selectListener != null) {
                this@TimeZonesPopView.selectListener?.onSelect(position, data)
            }

            // autoDismiss comes from the XPopup builder options, so a popup built with it off
            // stays open after a selection.
            if (this@TimeZonesPopView.popupInfo.autoDismiss) {
                this@TimeZonesPopView.dismiss()
            }
        }
    }


    fun setStringData(data: MutableList<String>): TimeZonesPopView {
        this.data = data
        return this
    }

    var selectListener: OnSelectListener? = null

    /**
     * The values are added to the current defaults rather than replacing them, so two calls with
     * (10, 5) shift the popup by (20, 10).
     */
    fun setOffsetXAndY(offsetX: Int, offsetY: Int): TimeZonesPopView {
        defaultOffsetX += offsetX
        defaultOffsetY += offsetY
        return this
    }

    fun setOnSelectListener(selectListener: OnSelectListener?): TimeZonesPopView {
        this.selectListener = selectListener
        return this
    }
}
