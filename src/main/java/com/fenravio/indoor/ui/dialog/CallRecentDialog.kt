/*
 * Shows the recent-call history as pages of eight rows inside a full-screen dialog, with a
 * "current/total" page label, a clock and a network icon. The prev and next buttons only ask
 * mainmodel to change the page. Observers on mainmodel.allNumber and mainmodel.allCallRecent then
 * redraw the dialog: the first moves the list to the chosen page and the second loads new rows,
 * and both rebuild the label with the same rounding and clamping. Tapping a row opens
 * RecentCallDialog for that entry.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.util.db.RecentCall
import kotlin.math.ceil

class CallRecentDialog : BaseDialogFramene() {
    companion object {
        fun newInstance(): CallRecentDialog {
            return CallRecentDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_call_recent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate and not in initView.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Indoor_Black)
    }

    lateinit var prevPage: LinearLayout
    lateinit var nextPage: LinearLayout
    lateinit var user_Number_tv: TextView
    lateinit var recyclerView_iv: RecyclerView
    private lateinit var linearBack: LinearLayout
    private lateinit var tvTime: TextView
    private lateinit var ivNetwork: ImageView
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The !! makes initView throw if view is null; the later lookups then use the smart-cast
        // non-null view.
        prevPage = view?.findViewById<LinearLayout>(R.id.prev_tv)!!
        nextPage = view.findViewById(R.id.next_tv)
        user_Number_tv = view.findViewById(R.id.user_Number_tv)
        recyclerView_iv = view.findViewById(R.id.recyclerView_iv)
        linearBack = view.findViewById(R.id.linear_back)
        tvTime = view.findViewById(R.id.tv_time)
        ivNetwork = view.findViewById(R.id.iv_network)

        // The dialog keeps no page index of its own; it reacts to the new value through the
        // allNumber observer below.
        prevPage.setOnClickListener {
            mainmodel.setNumberAllCallLogPrev()
        }

        nextPage.setOnClickListener {
            mainmodel.setNumberAllCallLogNext()
        }
        linearBack.setOnClickListener {
            dismiss()
        }
        mainmodel?.dialogDateTime?.observe(this,
            Observer<String> {
                tvTime.text = it
            })
        // Vertical scrolling is disabled so the user cannot drag between pages; the visible page
        // changes only through scrollToPositionWithOffset.
        val layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        recyclerView_iv.layoutManager = layoutManager
        // Built with no data; rows arrive when the allCallRecent observer calls setNewData.
        baserecycleradapter = object : BaseRecyclerAdapter<RecentCall>(context, null, R.layout.item_call_recyc) {
            override fun convert(
                holder: BaseRecyclerHolder?,
                data: RecentCall?,
                position: Int,
                isScrolling: Boolean,
                selectedPosition: Int,
            ) {
                val dataTv = holder?.getView<TextView>(R.id.data_tv)
                val contactName = holder?.getView<TextView>(R.id.tv_contact_name)
                val status = holder?.getView<ImageView>(R.id.iv_call_status)
                dataTv?.text = data?.recentTime
                contactName?.text = data?.recentname ?: null
                // State 1 shows the incoming icon, 0 missed and 2 outgoing; any other value leaves
                // the ImageView's current image as it is.
                if (data?.state == 1) {
                    status?.setImageResource(R.drawable.ic_call_incoming)
                } else if (data?.state == 0) {
                    status?.setImageResource(R.drawable.ic_call_missed)
                } else if (data?.state == 2) {
                    status?.setImageResource(R.drawable.ic_call_outgoing)
                }
            }
        }
        recyclerView_iv.adapter = baserecycleradapter

        // Both observers use this dialog as lifecycle owner, so they follow the dialog's
        // lifecycle rather than the activity's.
        activity?.let {
            mainmodel.allNumber.observe(this, Observer { page ->

                var allNumber = mainmodel.allNumber.value
                // The total page count is the list size divided by 8 and rounded up, e.g. 17 calls
                // gives 2.125, which becomes 3 pages.
                val value: Double? = (mainmodel.allCallRecent.value?.size ?: null)?.div(8.0)
                var visitorRecent = ceil(value!!).toInt()

                Log.e("VisitorFragment", "---AllNumber->$allNumber -->$visitorRecent")
                // With a single page the current page is forced to 1, and a current value of 0
                // with pages present is shown as 1, so 10 calls with allNumber 0 reads "1/2".
                if (visitorRecent == 1) {
                    allNumber = visitorRecent

                } else if (allNumber == 0 && visitorRecent != 0) {
                    allNumber = 1

                }
                user_Number_tv.text = "$allNumber/$visitorRecent "
                // Page n starts at row (n - 1) * 8, so page 2 scrolls row 8 to the top with no
                // offset.
                Log.e("VisitorFragment", ((page - 1) * 8).toString())
                (recyclerView_iv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset((page - 1) * 8, 0)
            })
            // Recomputes the label from the new list, because the page total changes with it, and
            // then replaces the adapter's rows.
            mainmodel.allCallRecent.observe(this, Observer { list ->
                var allNumber = mainmodel.allNumber.value
                val value: Double? = (list?.size ?: null)?.div(8.0)
                var visitorRecent = ceil(value!!).toInt()

                Log.e("VisitorFragment", "---VisitorRecent->$allNumber -->$visitorRecent")
                if (visitorRecent == 1) {
                    allNumber = visitorRecent

                } else if (allNumber == 0 && visitorRecent != 0) {
                    allNumber = 1

                }

                user_Number_tv.text = "$allNumber/$visitorRecent"
                baserecycleradapter.setNewData(list)
            })
        }
        baserecycleradapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<RecentCall> {
            override fun onItemClick(holder: BaseRecyclerHolder?, data: RecentCall?, position: Int) {
                // The tapped entry is passed on with !!, so a null row would throw here instead of
                // opening the detail dialog.
                RecentCallDialog.newInstance(data!!).show(parentFragmentManager, "")
            }
        })
    }

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var baserecycleradapter: BaseRecyclerAdapter<RecentCall>

    /**
     * Width and height of -1 mean MATCH_PARENT, so the window covers the whole screen with a
     * transparent background and no dimming. Because the dialog is not cancelable, back and
     * outside touches do nothing and only linear_back closes it.
     */
    override fun onStart() {
        super.onStart()
        val windowManager = dialog
        if (windowManager != null && activity != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val dialogWindow = dialog!!.window
            val lp = dialogWindow!!.attributes
            lp.gravity = Gravity.BOTTOM//Bottom Display
            lp.dimAmount = 0f
            lp.width = -1
            lp.height = -1
            dialog!!.window!!.attributes = lp
            dialog?.setCancelable(false)
        }
    }

    /**
     * Code 1 shows the LAN icon, 2 the Wi-Fi icon and 3 hides the icon while keeping its space;
     * any other code makes it visible with its previous image.
     */
    override fun changeNetworkStatus(data: Int) {
        ivNetwork.visibility = View.VISIBLE
        when (data){
            1-> ivNetwork.setImageResource(R.drawable.ic_lan)
            2-> ivNetwork.setImageResource(R.drawable.ic_wifi)
            3-> ivNetwork.visibility = View.INVISIBLE
        }
    }
}
