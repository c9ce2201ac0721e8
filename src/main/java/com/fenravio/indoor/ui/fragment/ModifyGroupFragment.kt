/*
 * Edits an existing contact group: the group's ContactsData comes from the fragment arguments, and
 * all contacts are loaded from the database before the view is built. The group's comma-separated
 * member IDs are then resolved into memberList, and their contactList positions into
 * memberIndexList. The save button first switches to edit mode; while isEdit is true, row buttons
 * delete or reorder members, and AddMemberDialog returns contactList indices through selected,
 * which rebuilds both lists. A second tap validates, writes the group with its joined member IDs
 * and interval, then pops back; deleteSuccess also pops back.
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
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.ui.dialog.AddMemberDialog
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.indoor.config.base.ToastUtil
import com.fenravio.indoor.config.base.BasePoup
import com.fenravio.outdoor.config.base.BaseFragment
import com.lxj.xpopup.enums.PopupPosition

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

/**
 * memberList and memberIndexList are kept in step: one holds the contacts shown, the other their
 * positions in contactList, which AddMemberDialog receives as its preselection.
 */
class ModifyGroupFragment : BaseFragment(), AddMemberDialog.SelectResult,
    CommonDialog.DataTransfer {

    private lateinit var back: LinearLayout
    private lateinit var recyclerView: RecyclerView
    lateinit var tvCallInterval: TextView
    private lateinit var addMember: RelativeLayout
    private lateinit var groupName: EditText
    private lateinit var tvSave: TextView
    private lateinit var tvTitle: TextView
    private lateinit var linDelete: LinearLayout
    private lateinit var baseRecyclerAdapter: BaseRecyclerAdapter<ContactsData>
    var contactList = listOf<ContactsData>()
    var memberList = mutableListOf<ContactsData>()
    /**
     * Holds positions in contactList, not contact IDs.
     */
    var memberIndexList = ArrayList<Int>()
    /**
     * Gates the row delete and arrow handlers; only the save button's first tap sets it.
     */
    var isEdit = false
    private val mCoroutineScope = MainScope()
    /**
     * Null only when the fragment has no arguments; if arguments lack the key, the non-null cast
     * throws instead.
     */
    private val contactData by lazy {
        arguments?.let { it.getSerializable("contactData") as ContactsData }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_modify_group
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView builds the member rows from contactList, so it is loaded before the view
        runBlocking(Dispatchers.IO) {
            // runBlocking holds the calling thread until the query on the IO dispatcher returns.
            contactList =
                AppDataBaseModel.getInstance().contactsdatadao.getAllContactsCall()
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        back = view?.findViewById<LinearLayout>(R.id.linear_back)!!
        recyclerView = view.findViewById(R.id.recyclerView_member)
        groupName = view.findViewById(R.id.group_name)
        tvCallInterval = view.findViewById(R.id.call_time)
        addMember = view.findViewById(R.id.relative_add_member)
        tvSave = view.findViewById(R.id.tv_save)
        tvTitle = view.findViewById(R.id.tv_original_name)
        linDelete = view.findViewById(R.id.lin_delete)

        // Adding members stays off until the save button switches to edit mode.
        addMember.setEnabled(false)
        tvTitle.setText(contactData?.contactsName)
        tvCallInterval.text = contactData?.callInterval.toString()
        groupName.setText(contactData?.contactsName)
        // Member order follows the stored string; toInt throws on any entry that is not an
        // integer, including the single empty entry from a blank string.
        val groupInfo = contactData?.groupInfo?.split(",")
        groupInfo?.forEach {
            val id = it.toInt()
            // For example, groupInfo "7,3" with contact IDs [3,5,7] gives memberList [7,3] and
            // memberIndexList [2,0]; IDs with no matching contact are skipped.
            contactList.forEach { contact ->
                if (id == contact.contactsID) {
                    memberList.add(contact)
                    memberIndexList.add(contactList.indexOf(contact))
                }
            }
        }

        back.setOnClickListener {
            Navigation.findNavController(
                requireActivity(),
                R.id.nav_host_fragment_content_main
            )
                .navigate(R.id.action_modify_group_fragment_nav_to_contacts_fragment_nav)
        }
        linDelete.setOnClickListener {
            // deleteSuccess, this fragment's CommonDialog.DataTransfer callback, pops back to the
            // previous screen.
            val dialog = CommonDialog.newInstance(
                getString(R.string.delete_group),
                getString(R.string.delete_group_tip),
                9,
                contactData?.contactsID
            )
            dialog?.show(childFragmentManager, "0")
        }
        tvCallInterval.setOnClickListener {
            // The chosen option text becomes the interval; saving parses it with toInt, so options
            // must be integer text.
            BasePoup.Builder(context)
                .hasShadowBg(false)
                .atView(it)
                .popupPosition(PopupPosition.Top)
                .asAttachListView(
                    resources.getStringArray(R.array.call_interval_option),
                    R.layout.timezones_popview
                ) { pos, text ->
                    tvCallInterval.setText(text)
                }
                .show()
        }
        addMember.setOnClickListener {
            // The current positions are passed as the preselection; the result arrives in
            // selected.
            AddMemberDialog.newInstance(memberIndexList).show(childFragmentManager, "")
        }
        baseRecyclerAdapter = object : BaseRecyclerAdapter<ContactsData>(
            context,
            memberList,
            R.layout.item_member_contact
        ) {
            override fun convert(
                holder: BaseRecyclerHolder?,
                data: ContactsData?,
                position: Int,
                isScrolling: Boolean,
                selectedPosition: Int
            ) {
                val ipAddress: TextView? = holder?.getView(R.id.tv_ip_address)
                val contactName: TextView? = holder?.getView(R.id.tv_contact_name)
                val ivDelete: ImageView? = holder?.getView(R.id.iv_delete)
                val ivDown: ImageView? = holder?.getView(R.id.iv_down)
                val ivUp: ImageView? = holder?.getView(R.id.iv_up)

                ipAddress?.text = data?.contactsIpAdress
                if (data != null && data.blackListType == 1) {
                    contactName?.setTextColor(resources.getColor(R.color.block_bg))
                    contactName?.text = data.contactsName + " (" + getString(R.string.block) + ")";
                } else{
                    contactName?.setTextColor(resources.getColor(R.color.white))
                    contactName?.text = data?.contactsName
                }
                // Hiding the arrow on the first row keeps position - 1 from going below zero in
                // the up handler.
                if (position == 0) {
                    ivUp?.visibility = View.GONE
                } else {
                    ivUp?.visibility = View.VISIBLE
                }
                // Likewise, hiding the down arrow on the last row keeps position + 1 inside
                // memberList.
                if (position == memberList.size - 1) {
                    ivDown?.visibility = View.GONE
                } else {
                    ivDown?.visibility = View.VISIBLE
                }
                ivDelete?.setOnClickListener {
                    if (isEdit) {
                        // On a list of Int this removes by value, dropping the contact's
                        // contactList position so both lists stay in step.
                        memberIndexList.remove(contactList.indexOf(data))
                        memberList.remove(data)
                        this.notifyDataSetChanged()
                    }
                }
                ivUp?.setOnClickListener {
                    if (isEdit) {
                        // Only memberList is reordered, because the saved order comes from it.
                        Collections.swap(memberList, position, position - 1)
                        this.notifyDataSetChanged()
                    }
                }
                ivDown?.setOnClickListener {
                    if (isEdit) {
                        Collections.swap(memberList, position, position + 1)
                        this.notifyDataSetChanged()
                    }
                }
            }

        }
        recyclerView.adapter = baseRecyclerAdapter
        tvSave.setOnClickListener {
            // The first tap enables editing; a tap while isEdit is true saves.
            if (!isEdit) {
                tvSave.setText(getString(R.string.save_group))
                groupName.setEnabled(true)
                tvCallInterval.setEnabled(true)
                addMember.setEnabled(true)
                recyclerView.isEnabled = true
                isEdit = true
            } else {
                // isEdit is cleared even when validation fails, so the next tap re-enters edit
                // mode rather than saving again.
                isEdit = false
                val name = groupName.text.toString()
                val interval = tvCallInterval.text.toString()
                val groupInfo = ArrayList<Int>()
                memberList.forEach {
                    // A member without an ID aborts the save with an exception.
                    val id = it.contactsID ?: throw NullPointerException()
                    groupInfo.add(id)
                }
                // Name, interval and at least one member are required; interval must also parse as
                // an integer.
                if (name.isNotEmpty() && interval.isNotEmpty() && groupInfo.isNotEmpty()) {
                    // Reusing the original contactsID makes the update target the same group;
                    // members are stored joined, e.g. [7,3] becomes "7,3".
                    val groupData = ContactsData(
                        contactData?.contactsID,
                        name,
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
                        groupInfo.joinToString(","),
                        interval.toInt()
                    )
                    // The update is called directly from the click handler, so it runs on the main
                    // thread.
                    AppDataBaseModel.getInstance().contactsdatadao.updateContactsData(groupData)
                    Navigation.findNavController(view).popBackStack()
                } else {
                    ToastUtil.showMsg("Invalid input. Please check")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any work launched in mCoroutineScope.
        mCoroutineScope.cancel()
    }

    /**
     * Replaces the members outright with the dialog's result; member order follows the set's
     * iteration, so earlier manual reordering is discarded. For example, {0,2} gives
     * contactList[0] then contactList[2].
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

    override fun deleteSuccess(position: Int) {
        // Called once the group has been deleted through CommonDialog.
        Navigation.findNavController(this.requireView()).popBackStack()
    }
}
