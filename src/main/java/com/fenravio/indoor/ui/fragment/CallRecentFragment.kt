/*
 * Shows recent calls as pages of eight rows, driven by two LiveData values on the shared
 * mainmodel: allCallRecent supplies the whole list and allNumber the current page number. Prev and
 * next taps only ask mainmodel to change the page. The allNumber observer then jumps the list to
 * that page's first row and refreshes the "page/total" label, while the list observer reloads the
 * adapter.
 */
package com.fenravio.indoor.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.ui.dialog.RecentCallDialog
import com.fenravio.indoor.util.db.RecentCall
import com.fenravio.outdoor.config.base.BaseFragment

class CallRecentFragment : BaseFragment() {

    lateinit var prev_tv:LinearLayout
    lateinit var next_tv:LinearLayout
    lateinit var user_Number_tv:TextView
    lateinit var recyclerView_iv:RecyclerView
    lateinit var baserecycleradapter:BaseRecyclerAdapter<RecentCall>
    override fun getLayoutId(): Int {
        return R.layout.fragment_call_recent
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        prev_tv = view!!.findViewById(R.id.prev_tv)
        next_tv = view.findViewById(R.id.next_tv)
        user_Number_tv = view.findViewById(R.id.user_Number_tv)
        recyclerView_iv = view.findViewById(R.id.recyclerView_iv)
        prev_tv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                mainmodel.setNumberAllCallLogPrev()
            }
        })
        next_tv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                mainmodel.setNumberAllCallLogNext()
            }
        })

        // Vertical scrolling is turned off so the user cannot drag between pages; rows move only
        // through the scrollToPositionWithOffset call in the page observer.
        val layoutManager = object : LinearLayoutManager(context){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView_iv.layoutManager=layoutManager
        baserecycleradapter = object : BaseRecyclerAdapter<RecentCall>(context,
            null,
            R.layout.item_call_recyc){
            override fun convert(
                holder: BaseRecyclerHolder?,
                data: RecentCall?,
                position: Int,
                isScrolling: Boolean,
                selectedPosition: Int
            ) {
                var data_tv = holder?.getView<TextView>(R.id.data_tv)
                var tv_contact_name = holder?.getView<TextView>(R.id.tv_contact_name)
                var iv_call_status = holder?.getView<ImageView>(R.id.iv_call_status)
                data_tv?.text=data?.recentTime
                tv_contact_name?.text=data?.recentname

                // The state code picks the icon: 1 incoming, 0 missed, 2 outgoing; any other value
                // leaves the image view unchanged.
                if (data?.state==1)
                    iv_call_status?.setImageResource(R.drawable.ic_call_incoming)
                else if (data?.state==0)
                    iv_call_status?.setImageResource(R.drawable.ic_call_missed)
                else
                    if (data?.state==2)
                     iv_call_status?.setImageResource(R.drawable.ic_call_outgoing)
            }
        }
        recyclerView_iv.adapter=baserecycleradapter

        // Pages hold 8 entries each
        activity?.let {
            // Expects allCallRecent to hold a list already, because its size is read with a
            // non-null assertion to count pages; for example, 19 calls give ceil(19/8.0) = 3.
            mainmodel.allNumber?.observe(it, Observer {
                var all = mainmodel.allNumber.value
                var allNumber = mainmodel.allCallRecent.value
                val p = Math.ceil(allNumber!!.size / 8.0).toInt()

                Log.e("VisitorFragment","---AllNumber->"+all+" -->"+p)
                // With exactly one page the label always reads 1, and a page number of 0 is shown
                // as 1 whenever there are calls.
                if (p==1)all=p else if (all==0&&p!=0)all=1
                user_Number_tv.text=""+all+"/"+p+" "
                Log.e("VisitorFragment",((it-1)*8).toString())
              val _layoutmanager =  recyclerView_iv.layoutManager as LinearLayoutManager
                // Here it is the page number from allNumber, so page 3 puts row (3-1)*8 = 16 at
                // the top, which is the first row of that page.
                _layoutmanager.scrollToPositionWithOffset((it-1)*8,0)
            })
            mainmodel.allCallRecent?.observe(it, Observer {
                var all = mainmodel.allNumber.value
                // Recomputed from the new list because the total can change while the page number
                // stays the same; an empty list gives 0, so a page of 0 shows "0/0".
                var allNumber =Math.ceil(it.size / 8.0).toInt()

                Log.e("VisitorFragment","---VisitorRecent->"+all+" -->"+allNumber)
                if (allNumber==1)all=allNumber else if (all==0&&allNumber!=0)all=1
                user_Number_tv.text=""+all+"/"+allNumber
                baserecycleradapter.setNewData(it)
            })
        }
        baserecycleradapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<RecentCall>{
            override fun onItemClick(
                holder: BaseRecyclerHolder?,
                data: RecentCall,
                position: Int
            ) {
                // Opens a RecentCallDialog built from the tapped entry, shown through the parent
                // fragment's manager.
                RecentCallDialog.newInstance(data).show(parentFragmentManager, "")
            }
        })
    }
}
