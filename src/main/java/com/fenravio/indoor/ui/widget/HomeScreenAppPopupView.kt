/*
 * Shows a drawer popup that lists AppInfos entries, each row showing the app name and, on every
 * row except the first, the app's drawable. The caller appends entries with setData and sets a
 * listener. initPopupContent builds the adapter over appList, wires the row taps and makes the
 * back area dismiss the drawer. A row tap hands its position to the listener rather than any field
 * of the entry.
 */
package com.fenravio.indoor.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.AppInfos
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

@SuppressLint("ViewConstructor")
class HomeScreenAppPopupView(context: Context):DrawerPopupView(context) {
    private lateinit var linearBack: LinearLayout
    private var selectListener: OnSelectListener?=null
    /**
     * Shared with the adapter created in initPopupContent. setData only appends to it, so repeated
     * calls duplicate entries.
     */
    private val appList = ArrayList<AppInfos>()
    private lateinit var recyclerView: RecyclerView
    override fun getImplLayoutId(): Int {
        return R.layout.door_drawer_popup
    }
    override fun initPopupContent() {
        super.initPopupContent()
        linearBack=findViewById(R.id.linear_back)
        recyclerView=findViewById(R.id.rec_app)
        val appAdapter= object : BaseRecyclerAdapter<AppInfos>(context,appList,R.layout.item_home_screen_app){
            override fun convert(holder: BaseRecyclerHolder?, data: AppInfos?, position: Int,isScrolling: Boolean, selectedPosition: Int) {
               val appName=holder?.getView<TextView>(R.id.app_name)
                val icon=holder?.getView<ImageView>(R.id.iv_icon)
               appName?.text=data?.appName
                // Row 0 hides the icon, and every other row sets it visible again. This matters
                // because a recycled holder can still carry the GONE state left from row 0.
                if (position==0){
                    icon?.visibility=View.GONE
                }else{
                    icon?.visibility=View.VISIBLE
                    icon?.setImageDrawable(data?.drawable)
                }
            }
        }
        recyclerView.adapter=appAdapter
        appAdapter.setOnItemClickListener(object: BaseRecyclerAdapter.OnItemClickListener<AppInfos> {
            override fun onItemClick(viewHolder: BaseRecyclerHolder, data: AppInfos, position: Int) {
                // Passes the row index with an empty string, so a tap on index 2 calls onSelect(2,
                // "") and the listener must look the entry up in its own copy of the list.
                selectListener?.onSelect(position,"")
            }
        })
        linearBack.setOnClickListener {
            dismiss()
        }
    }
    fun setData(list: List<AppInfos>){
        appList.addAll(list)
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
     * Unlike the setOnSelectListener in the other two popups, this one returns nothing and cannot
     * be chained.
     */
    fun setOnSelectListener(selectListener1: OnSelectListener?) {
        selectListener = selectListener1
    }
}
