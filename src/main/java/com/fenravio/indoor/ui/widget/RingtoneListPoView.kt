/*
 * A popup attached to an anchor view that lists ringtone names. Callers pass the list and a
 * listener through the chained setters before the popup content is built. initPopupContent then
 * binds data to the recyclerView with one text row per entry. A tap reports the position and
 * ringtoneName to selectListener and dismisses the popup when autoDismiss is set.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.util.db.RingtoneData
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class RingtoneListPoView(context: Context): AttachPopupView(context) {

    var recyclerView: RecyclerView? = null

    var selectListener: OnSelectListener? = null

    /**
     * Read only inside initPopupContent, so changes after the content is built do not reach the
     * list.
     */
    var data: List<RingtoneData>? = null

    override fun getImplLayoutId(): Int {
        // The layout must contain a RecyclerView with the id recyclerView, or the cast below
        // fails.
        return R.layout.timezones_popview
    }

    override fun initPopupContent() {
        super.initPopupContent()
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView
        val adapter: BaseRecyclerAdapter<RingtoneData> =
            object : BaseRecyclerAdapter<RingtoneData>(context, data, R.layout.languagelist_simple_item) {
                override fun convert(
                    holder: BaseRecyclerHolder?,
                    data: RingtoneData?,
                    position: Int,
                    isScrolling: Boolean,
                    selectedPosition: Int,
                ) {
                    holder?.setText(R.id.text_tv, data?.ringtoneName)
                }
            }
        recyclerView?.adapter = adapter
        // The lambda's data is the clicked item and shadows the list field. A null item gives the
        // listener a null name.
        adapter.setOnItemClickListener { viewHolder, data, position ->
            if (selectListener != null) {
                selectListener?.onSelect(position, data?.ringtoneName)
            }
            if (popupInfo.autoDismiss) dismiss()
        }
    }

    /**
     * Returns this so that setup calls can be chained.
     */
    fun setStringData(data: List<RingtoneData>): RingtoneListPoView {
        this.data = data
        return this
    }

    fun setOnSelectListener(selectListener: OnSelectListener?): RingtoneListPoView {
        this.selectListener = selectListener
        return this
    }
}
