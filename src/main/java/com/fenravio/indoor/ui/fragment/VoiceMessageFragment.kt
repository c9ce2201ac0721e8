/*
 * Shows recent voice messages in pages of eight, with a "current/total" page label and
 * previous/next buttons that ask the shared main model to change the page number. Two LiveData
 * observers drive the screen: one reacts to the page number by relabelling and scrolling the list
 * to that page's first item, the other reacts to the message list by relabelling and loading the
 * adapter. The list cannot be scrolled by hand, so the page number is the only way to move through
 * it. Tapping a row opens a playback dialog for that message.
 */
package com.fenravio.indoor.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.ui.dialog.VoicePlayDialog
import com.fenravio.indoor.util.db.VoiceDate
import com.fenravio.outdoor.config.base.BaseFragment

class VoiceMessageFragment : BaseFragment() {
    /**
     * Created in initView with no data and filled only by the voiceMessageRecent observer.
     */
    lateinit var baserecycleradapter: BaseRecyclerAdapter<VoiceDate>

    lateinit var prev_tv: LinearLayout
    lateinit var next_tv: LinearLayout
    lateinit var user_Number_tv:TextView
    lateinit var  recyclerView_iv:RecyclerView

    override fun getLayoutId(): Int {
        return R.layout.fragment_voice_message
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        prev_tv = view?.findViewById(R.id.prev_tv)!!
        next_tv = view.findViewById(R.id.next_tv)!!
        user_Number_tv=view.findViewById(R.id.user_Number_tv)
        recyclerView_iv=view.findViewById(R.id.recyclerView_iv)
        prev_tv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mainmodel?.setVoiceNumberPrev()
            }
        })
        next_tv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
             mainmodel?.setVoiceNumberNext()
            }
        })
        // Vertical scrolling is switched off so the user cannot drag between pages; only
        // scrollToPositionWithOffset in the page-number observer moves the list.
        var layoutManager: LinearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView_iv.setLayoutManager(layoutManager)
        // Each row shows the contact name, date-time and duration of one VoiceDate.
        baserecycleradapter = object : BaseRecyclerAdapter<VoiceDate>(context, null, R.layout.item_voice_message) {
            override fun convert(
                holder: BaseRecyclerHolder?,
                data: VoiceDate?,
                position: Int,
                isScrolling: Boolean,
                selectedPosition: Int
            ) {
                val data_tv: TextView? = holder?.getView(R.id.data_tv)
                val tv_contact_name: TextView? = holder?.getView(R.id.tv_contact_name)
                val duration: TextView? = holder?.getView(R.id.duration)
                tv_contact_name?.text = data?.contactsName
                data_tv?.text = data?.datetime
                duration?.text = data?.duration
            }
        }

        recyclerView_iv.setAdapter(baserecycleradapter)
        val activities=activity
        if(activities!=null){
            // Both observers use the fragment's view as lifecycle owner, so they run only while it
            // is at least started.
            mainmodel?.voiceMessageNumber?.observe(viewLifecycleOwner, object : Observer<Int?> {
                override fun onChanged(t: Int?) {
                    var NowNumber:Int? = mainmodel?.voiceMessageNumber?.value
                    // Pages of eight messages each
                    var AnsweredNumber: Int =
                        Math.ceil(mainmodel?.voiceMessageRecent?.value?.size?.div(8.0)!!).toInt()
                    Log.e("VisitorFragment", "--AnsweredNumber-->" + AnsweredNumber + " -->" + AnsweredNumber)

                        // With a single page the label reads 1 whatever number is stored. A stored
                        // 0 is shown as 1 once at least one page exists. With no messages the
                        // stored number is shown unchanged, for example "0/0 ".
                        if (AnsweredNumber ==1){
                            NowNumber=1
                        }else if (NowNumber==0 &&AnsweredNumber !=0){
                            NowNumber=1
                        }
                        user_Number_tv.setText(NowNumber.toString() + "/" + AnsweredNumber + " ")
                    // Puts the first item of page t at the top. For example, page 2 gives (2-1)*8
                    // = position 8 with offset 0.
                    recyclerView_iv.layoutManager.run {
                        (this as LinearLayoutManager).scrollToPositionWithOffset((t!!-1)*8, 0)
                    }

                }
            })

            mainmodel?.voiceMessageRecent?.observe(viewLifecycleOwner, object : Observer<List<VoiceDate>?> {
                override fun onChanged(t: List<VoiceDate>?) {

                    var NowNumber:Int? = mainmodel?.voiceMessageNumber?.value
                    // For example, 17 messages give ceil(17 / 8.0) = ceil(2.125) = 3 pages, so on
                    // page 2 the label reads "2/3 ".
                    var AnsweredNumber: Int = Math.ceil(t!!.size / 8.0).toInt()
                    Log.e("VoiceMessageFragment", "---voiceMessageRecent->" + NowNumber + " -->" + AnsweredNumber)
                    if (AnsweredNumber ==1){
                        NowNumber=1
                    }else if (NowNumber==0 &&AnsweredNumber !=0){
                        NowNumber=1
                    }

                    user_Number_tv.setText(NowNumber.toString() + "/" + AnsweredNumber + " ")
                    // The whole list is replaced without scrolling, so the view keeps its position
                    // until the page number changes again.
                    baserecycleradapter.setNewData(t)
                }
            }
            )
        }
        // Opens a VoicePlayDialog for the tapped message through the host activity's fragment
        // manager. If newInstance returns null, nothing is shown.
        baserecycleradapter.setOnItemClickListener(object :BaseRecyclerAdapter.OnItemClickListener<VoiceDate>{
            override fun onItemClick(viewHolder: BaseRecyclerHolder?, data: VoiceDate?, position: Int) {
                val  dialog: VoicePlayDialog? = VoicePlayDialog.newInstance(data!!)
                if (dialog != null) {
                    dialog.show(requireActivity()!!.getSupportFragmentManager(),"")
                }
            }

        })
    }
}
