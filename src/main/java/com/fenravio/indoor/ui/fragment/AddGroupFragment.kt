/*
 * Creates a contact group. All contacts are loaded from the database on an IO coroutine when the
 * fragment is created. The user picks members through AddMemberDialog, reorders or removes them in
 * a list, picks a call interval from a popup, and saves. The selection lives in two parallel
 * lists: memberIndexList holds positions into contactList, and memberList holds the matching
 * ContactsData in display order. Saving inserts a new ContactsData whose member field is the
 * comma-joined contact IDs, then pops back.
 */
package com.fenravio.indoor.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.config.base.BasePoup
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.ui.dialog.AddMemberDialog
import com.fenravio.indoor.config.base.ToastUtil
import com.fenravio.outdoor.config.base.BaseFragment
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.OnSelectListener

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AddGroupFragment : BaseFragment(), AddMemberDialog.SelectResult {
    private lateinit var back: LinearLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var groupName: EditText
    lateinit var tvCallInterval: TextView
    private lateinit var addMember: RelativeLayout
    private lateinit var tvSave: TextView
    /**
     * Replaced as a whole by the coroutine in onCreate. The indices in memberIndexList point into
     * this list, so they are only meaningful against the loaded data.
     */
    var contactList = mutableListOf<ContactsData>()
    var memberList = mutableListOf<ContactsData>()
    /**
     * Integer positions into contactList, handed to AddMemberDialog.newInstance and rebuilt in
     * selected().
     */
    var memberIndexList =  arrayListOf<Int>()

    private lateinit var baseRecyclerAdapter: BaseRecyclerAdapter<ContactsData>

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_group
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until this assignment runs, contactList is the empty initial list, and both selected()
        // and the delete handler read it.
        mCoroutineScope.launch(Dispatchers.IO) {
            //获取数据库所有的数据
            contactList = AppDataBaseModel.getInstance().contactsdatadao.getAllContactsCall()
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The !! throws if no view is passed; the later view.findViewById calls depend on the
        // smart cast it produces.
        back =
            view?.findViewById<LinearLayout>(R.id.linear_back)!!
        recyclerView = view.findViewById(R.id.recyclerView_member)
        groupName = view.findViewById(R.id.group_name)
        tvCallInterval = view.findViewById(R.id.call_time)
        addMember = view.findViewById(R.id.relative_add_member)
        tvSave = view.findViewById(R.id.tv_save)
        back.setOnClickListener {
            Navigation.findNavController(requireActivity(),R.id.nav_host_fragment_content_main).navigate(R.id.action_add_group_fragment_nav_to_contacts_fragment_nav)
        }
        tvCallInterval.setOnClickListener {
            BasePoup.Builder(context)
                .hasShadowBg(false)
                .atView(it)
                .popupPosition(PopupPosition.Top)
                .asAttachListView(resources.getStringArray(R.array.call_interval_option), R.layout.timezones_popview,
                    object : OnSelectListener {
                        // The option text is stored as shown, and the save handler later parses it
                        // with toInt.
                        override fun onSelect(position: Int, text: String) {
                            tvCallInterval.text = text
                        }
                    }).show()
        }

        addMember.setOnClickListener {
            AddMemberDialog.newInstance(memberIndexList).show(childFragmentManager,"")
        }


        // The adapter shares the memberList reference, so every change to memberList is followed
        // by notifyDataSetChanged.
        baseRecyclerAdapter = object : BaseRecyclerAdapter<ContactsData>(context, memberList, R.layout.item_member_contact) {
            override fun convert(holder: BaseRecyclerHolder?, data: ContactsData?, position: Int, isScrolling: Boolean, selectedPosition: Int) {
                val ipAdress = holder?.getView<View>(R.id.tv_ip_address) as TextView?
                val contactName = holder?.getView<View>(R.id.tv_contact_name) as TextView?
                val ivDelete = holder?.getView<View>(R.id.iv_delete) as ImageView?
                val ivDown = holder?.getView<View>(R.id.iv_down) as ImageView?
                val ivUp = holder?.getView<View>(R.id.iv_up) as ImageView?
                ipAdress?.text = data?.contactsIpAdress
                //若是屏蔽名单，设置特殊颜色
                if (data?.blackListType == 1) {
                    contactName?.setTextColor(resources.getColor(R.color.block_bg))
                    contactName?.text = "${data?.contactsName} (${getString(R.string.block)})"
                } else {
                    contactName?.setTextColor(resources.getColor(R.color.white))
                    contactName?.text = data?.contactsName
                }
                // The up arrow is hidden on the first row and the down arrow on the last, so the
                // swaps below stay in range. With three members, row 0 shows only down, row 2 only
                // up, and row 1 both. A single member shows neither.
                if(position==0){
                    ivUp?.visibility = View.GONE
                }else{
                    ivUp?.visibility = View.VISIBLE
                }
                if (position == memberList.size - 1) {
                    ivDown?.visibility = View.GONE
                }else{
                    ivDown?.visibility = View.VISIBLE
                }

                ivDelete?.setOnClickListener {
                    // Maps the contact back to its index in contactList and removes that Int
                    // value, keeping memberIndexList in step with memberList. If indexOf finds no
                    // match it returns -1, and nothing is removed unless -1 is stored.
                    memberIndexList.remove(contactList.indexOf(data))
                    memberList.remove(data)
                    notifyDataSetChanged()
                }
                ivUp?.setOnClickListener {
                    // The position was captured at bind time, and notifyDataSetChanged rebinds
                    // every row so the captured positions refresh. Only memberList is reordered;
                    // memberIndexList stays as it was.
                    Collections.swap(memberList, position, position - 1)
                    notifyDataSetChanged()
                }

                ivDown?.setOnClickListener {
                    Collections.swap(memberList, position, position + 1)
                    notifyDataSetChanged()
                }
            }

        }
        recyclerView.adapter = baseRecyclerAdapter

        tvSave.setOnClickListener {
            val groupName =  groupName.text.toString()
            val callInterval = tvCallInterval.text.toString()
            val groupMembers = arrayListOf<Int>()
            // IDs are collected in memberList order, so manual reordering changes the saved order.
            // The !! throws on a contact whose ID is null.
            for (contacts in memberList){
                groupMembers.add(contacts.contactsID!!)
            }
            // A name, an interval and at least one member are all required; otherwise only a toast
            // is shown.
            if(groupName.isNotEmpty()&&callInterval.isNotEmpty()&&groupMembers.isNotEmpty()){
                // Member IDs 3, 7 and 12 are stored as "3,7,12". callInterval.toInt() throws
                // NumberFormatException if the selected text is not a plain integer.
                val data =  ContactsData(
                    null,
                    groupName,
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    0,
                    1,
                    0,
                    false,
                    groupMembers.joinToString(","),
                    callInterval.toInt()
                )
                // The insert runs directly inside the click handler, before the back-stack pop.
                AppDataBaseModel.getInstance().contactsdatadao.insert(data)
                Navigation.findNavController(view).popBackStack()
            }else{
                ToastUtil.showMsg("Invalid input. Please check")
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops the contact-loading coroutine from running past the
        // fragment's lifetime.
        mCoroutineScope.cancel()
    }

    private val mCoroutineScope = MainScope()
    /**
     * Each value in selectedSet is treated as an index into contactList. memberList is rebuilt in
     * the set's iteration order, which discards any earlier manual reordering.
     */
    override fun selected(selectedSet: Set<Int>) {
        memberList.clear()
        memberIndexList.clear()
        memberIndexList.addAll(selectedSet)
        selectedSet.forEach {
            memberList.add(contactList[it])
        }
        baseRecyclerAdapter.notifyDataSetChanged()
    }


}
