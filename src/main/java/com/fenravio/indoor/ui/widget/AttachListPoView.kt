/*
 * Shows a list of strings in a popup anchored to another view and reports which item was tapped.
 * Callers set the layout id in resId, then chain setStringData and setOnSelectListener before the
 * popup shows, because initPopupContent reads data once to build the adapter. A tap passes the
 * position and text to the listener and closes the popup when autoDismiss is on.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.fenravio.indoor.R
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class AttachListPoView(context: Context) : AttachPopupView(context) {


    var data: List<String>? = null
    var recyclerView: RecyclerView? = null
    var selectListener: OnSelectListener? = null
    companion object{
        /**
         * Held in the companion, so every instance shares it, and setting it for one popup changes
         * the layout of all later ones.
         */
        var resId = 0
    }
    override fun getImplLayoutId(): Int {
        return resId
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // The layout named by resId must contain a view with this id, or recyclerView stays null
        // and no adapter is attached.
        recyclerView = findViewById(R.id.recyclerView)

        val exampleAdapter =
            object : BaseRecyclerAdapter<String>(context, data, R.layout.languagelist_simple_item) {
                override fun convert(
                    holder: BaseRecyclerHolder?,
                    data: String?,
                    position: Int,
                    isScrolling: Boolean,
                    selectedPosition: Int
                ) {
                    holder?.setText(R.id.text_tv, data)
                }
            }

        recyclerView?.adapter = exampleAdapter

        exampleAdapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<String> {
            override fun onItemClick(
                viewHolder: BaseRecyclerHolder?,
                data: String?,
                position: Int
            ) {
                if (selectListener != null) {
                    selectListener?.onSelect(position, data)
                }
                if (popupInfo.autoDismiss) {
                    dismiss()
                }
            }
        })
    }

    fun setStringData(data: List<String>): AttachListPoView {
        // Replacing this list after the popup content is built does not change the adapter, which
        // keeps the list it was given.
        this.data = data
        return this
    }

    fun setOnSelectListener(selectListener: OnSelectListener?): AttachListPoView {
        this.selectListener = selectListener
        return this
    }
}
