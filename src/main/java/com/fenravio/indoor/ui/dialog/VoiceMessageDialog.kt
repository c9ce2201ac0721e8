/*
 * Shows a full-screen dialog that lists voice messages eight to a page, along with a clock text
 * and a network icon. The prev and next buttons only ask mainmodel to change voiceMessageNumber.
 * Two observers then redraw the view: one for the page number and one for the message list. Each
 * observer rebuilds the "page/total" label. The page observer also scrolls the list to that page,
 * and the list observer refills the adapter. Tapping a row opens a VoicePlayDialog for that
 * message.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.util.db.VoiceDate
import kotlin.math.ceil

class VoiceMessageDialog : BaseDialogFramene() {

    lateinit var nextPage: LinearLayout
    lateinit var prevPage: LinearLayout
    lateinit var linearBack: LinearLayout
    lateinit var user_Number_tv: TextView
    lateinit var recyclerView_iv: RecyclerView
    private lateinit var tvTime: TextView
    private lateinit var ivNetwork: ImageView

    override fun getLayoutId(): Int = R.layout.fragment_voice_message

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title style is set here in onCreate, before the dialog is built, so that the
        // style applies to it.
        setStyle(STYLE_NO_TITLE,  R.style.Theme_Indoor_Black)
    }

    protected override fun initView(view: View?, savedInstanceState: Bundle?) {
        prevPage = view?.findViewById(R.id.prev_tv)!!
        nextPage = view?.findViewById(R.id.next_tv)!!
        user_Number_tv = view?.findViewById(R.id.user_Number_tv)!!
        recyclerView_iv = view?.findViewById(R.id.recyclerView_iv)!!
        linearBack = view.findViewById(R.id.linear_back);
        tvTime = view.findViewById(R.id.tv_time)
        ivNetwork = view.findViewById(R.id.iv_network)

        // These listeners do not touch the views; the label and scroll position change only when
        // the voiceMessageNumber observer below fires.
        prevPage!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mainmodel?.setVoiceNumberPrev();
            }
        })
        nextPage!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mainmodel?.setVoiceNumberNext();
            }
        })
        linearBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss();
            }
        })

        mainmodel?.dialogDateTime?.observe(this) {
            tvTime.text = it
        }

        // Scrolling by hand is turned off, so the list moves only through
        // scrollToPositionWithOffset in the page observer.
        val layoutManager = object : LinearLayoutManager(getContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView_iv!!.layoutManager = layoutManager
        // The adapter starts with no data; the voiceMessageRecent observer fills it through
        // setNewData.
        baserecycleradapter = object : BaseRecyclerAdapter<VoiceDate>(getContext(), null, R.layout.item_voice_message){
            override fun convert(
                holder: BaseRecyclerHolder?,
                data: VoiceDate?,
                position: Int,
                isScrolling: Boolean,
                selectedPosition: Int,
            ) {
                val tvName = holder?.getView(R.id.tv_contact_name) as TextView?
                val tvDuration = holder?.getView(R.id.duration) as TextView?
                tvName?.text = data?.contactsName
                // The second line reads as the datetime followed by the duration in parentheses.
                tvDuration?.text = "${data?.datetime} (${data?.duration})"
            }
        }
        recyclerView_iv!!.adapter = baserecycleradapter

        activity?.let { act ->
            mainmodel?.voiceMessageNumber?.observe(this) {
                // There are ceil(size / 8) pages, so 17 messages give ceil(2.125) = 3. If there is
                // one page, the label shows 1 whatever the stored number is. A stored 0 also shows
                // as 1 when there is at least one page. The !! on voiceMessageRecent throws if
                // that list has no value yet.
                var answeredPage: Int? = mainmodel?.voiceMessageNumber?.value
                // 8 messages per page
                val answeredNumber = ceil(
                    mainmodel?.voiceMessageRecent?.value!!.size / 8.0
                ).toInt()
                Log.e(
                    "VisitorFragment",
                    "--AnsweredNumber-->$answeredNumber -->$answeredNumber"
                )
                if (answeredNumber == 1) {
                    answeredPage = 1
                } else if (answeredPage == 0 && answeredNumber != 0) {
                    answeredPage = 1
                }
                user_Number_tv!!.text = "$answeredPage/$answeredNumber "
                // This puts the first row of the page at the top, so page 3 scrolls to position (3
                // - 1) * 8 = 16 with offset 0.
                val layoutManager = recyclerView_iv!!.layoutManager
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset((it - 1) * 8, 0)
            }

            // This observer builds the same label from the new list, then swaps the adapter data
            // without scrolling, so the view stays at its current position.
            mainmodel?.voiceMessageRecent?.observe(this) {
                var answeredPage: Int? = mainmodel?.voiceMessageNumber?.value
                val answeredNumber = ceil(
                    it.size / 8.0
                ).toInt()
                Log.e(
                    "VoiceMessageFragment",
                    "---voiceMessageRecent->$answeredPage -->$answeredNumber"
                )
                if (answeredNumber == 1) {
                    answeredPage = 1
                } else if (answeredPage == 0 && answeredNumber != 0) {
                    answeredPage = 1
                }
                user_Number_tv!!.text = "$answeredPage/$answeredNumber "
                baserecycleradapter!!.setNewData(it)
            }
        }

        baserecycleradapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<VoiceDate> {
            override fun onItemClick(
                viewHolder: BaseRecyclerHolder?,
                data: VoiceDate?,
                position: Int
            ) {
                // The tapped VoiceDate is passed to a new VoicePlayDialog, shown on the activity's
                // fragment manager with an empty tag.
                VoicePlayDialog.newInstance(data!!)
                    .show(requireActivity().supportFragmentManager, "")
            }
        })
    }

    companion object {
        fun newInstance() = VoiceMessageDialog()
    }

    /**
     * The adapter is assigned in initView, and the list observer and the item listener depend on
     * it.
     */
    lateinit var baserecycleradapter: BaseRecyclerAdapter<VoiceDate>

    override fun onStart() {
        super.onStart()
        //设置弹框属性－背景透明
        if (dialog != null && activity != null) {
            val dialog = dialog
            // The window gets a transparent background, bottom gravity, no dimming and full width
            // and height. setCancelable(false) keeps the back key and outside touches from closing
            // it, while the back row still calls dismiss().
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val window = dialog.window
            val lp = window!!.attributes
            lp.gravity = Gravity.BOTTOM //设置底部弹出
            //背景不透明度 1~0
            lp.dimAmount = 0f
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = lp
            //false：不可点击外部
            dialog.setCancelable(false)
        }
    }

    /**
     * Code 1 shows the LAN icon, 2 shows the Wi-Fi icon and 3 hides the icon but keeps its space.
     * Any other code leaves the icon visible with its last image.
     */
    override fun changeNetworkStatus(data: Int) {
        ivNetwork.visibility = View.VISIBLE
        when(data) {
            1-> ivNetwork.setImageResource(R.drawable.ic_lan)
            2-> ivNetwork.setImageResource(R.drawable.ic_wifi)
            3-> ivNetwork.visibility = View.INVISIBLE
        }
    }
}
