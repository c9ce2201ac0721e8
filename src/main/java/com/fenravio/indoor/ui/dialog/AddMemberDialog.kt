/*
 * Shows every contact from the local database in a bottom-anchored dialog with a checkbox per row,
 * and returns the chosen rows to the parent fragment. The caller passes preselected rows through
 * newInstance, and onCreate copies them into a set before initView builds the list. Rows are
 * identified by their list position, not by any contact field, so selections only match if the
 * database returns contacts in a stable order. The adapter starts with an empty list and is
 * refilled once the background load finishes. Tapping a row toggles its position in the set, and
 * Save hands the set to the parent.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddMemberDialog : BaseDialogFramene() {
    var contactList: List<ContactsData> = ArrayList()
    private lateinit var recyclerView: RecyclerView
    lateinit var ivBack: ImageView
    private lateinit var tvSave:TextView
    private lateinit var selectResult: SelectResult
    /**
     * Holds adapter positions; binding reads it and row clicks toggle it.
     */
    private var mutilSelectedList:MutableSet<Int> = mutableSetOf()
    private val mCoroutineScope = MainScope()

    override fun getLayoutId(): Int {
        return R.layout.dialog_add_member
    }

    companion object{
        fun newInstance(selectedList: ArrayList<Int>):AddMemberDialog{
            var dialog=AddMemberDialog()
            var bundle=Bundle()
            bundle.putIntegerArrayList("selectedList",selectedList)
            dialog.arguments=bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the dialog was not created through newInstance, because the argument list is
        // then absent.
        var selectedList: ArrayList<Int> = arguments?.getIntegerArrayList("selectedList")!!
        mutilSelectedList.addAll(selectedList)
    }
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        ivBack = view?.findViewById<ImageView>(R.id.iv_back)!!
        recyclerView = view.findViewById(R.id.recyclerView_contact)
        tvSave= view.findViewById(R.id.tv_save)
        // The dialog must be shown as a child of a fragment that implements SelectResult,
        // otherwise this cast throws.
        selectResult= parentFragment as SelectResult
        ivBack.setOnClickListener {
            dismiss()
        }
        baseRecyclerAdapter = object :
            BaseRecyclerAdapter<ContactsData>(context, contactList, R.layout.item_select_contact) {
            override fun convert(
                holder: BaseRecyclerHolder?,
                data: ContactsData?,
                position: Int,
                isScrolling: Boolean,
                selectedPosition: Int
            ) {
                val ipAddress = holder?.getView(R.id.tv_contact_ip) as TextView?
                val contactName = holder?.getView(R.id.tv_contact_name) as TextView?
                var check=holder?.getView(R.id.checkbox) as CheckBox?
                ipAddress?.text = data?.contactsIpAdress
                // A contact with blackListType 1 gets the block colour, and its name is followed
                // by the block string in parentheses.
                if (data?.blackListType == 1) {
                    contactName?.setTextColor(resources.getColor(R.color.block_bg))
                    contactName?.text = data.contactsName + " (" + getString(R.string.block) + ")"
                } else {
                    contactName?.setTextColor(resources.getColor(R.color.white))
                    contactName?.text = data?.contactsName
                }
                // Setting the checkbox from the set on every bind means a recycled row never keeps
                // a stale check state.
                check?.isChecked= mutilSelectedList.contains(position)
            }
        }
        recyclerView.setAdapter(baseRecyclerAdapter)
            // The query runs on the IO dispatcher and the adapter is refreshed back on the main
            // thread.
            mCoroutineScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    contactList = AppDataBaseModel.getInstance().contactsdatadao.getAllContactsCall()
                }
                baseRecyclerAdapter.setNewData(contactList)
            }
        baseRecyclerAdapter.setOnItemClickListener(object :BaseRecyclerAdapter.OnItemClickListener<ContactsData>{
            override fun onItemClick(viewHolder: BaseRecyclerHolder?, data: ContactsData?, position: Int) {
                // With positions {2} selected, tapping row 2 clears it and tapping row 5 gives {2,
                // 5}; the full refresh then redraws every checkbox.
                if (mutilSelectedList.contains(position)){
                    mutilSelectedList.remove(position)
                }else{
                    mutilSelectedList.add(position)
                }
                baseRecyclerAdapter.notifyDataSetChanged()
            }
        })
        tvSave.setOnClickListener {
            // Passes the dialog's own mutable set rather than a copy.
            selectResult.selected(mutilSelectedList)
            dismiss()
        }
    }
    interface SelectResult{
        fun selected(selectedSet: Set<Int>)
    }
    override fun onStart() {
        super.onStart()
        var dialog = getDialog()
        if (null != dialog && activity != null) {
            var window = dialog.window!!
            //设置window背景
            window.setBackgroundDrawableResource(android.R.color.transparent)
            var lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.dimAmount = 0.8f
            window.attributes = lp
            // Back presses and outside taps no longer close the dialog, so only the back icon or
            // Save dismiss it.
            dialog.setCancelable(false)
        }
    }

    private lateinit var baseRecyclerAdapter: BaseRecyclerAdapter<ContactsData>
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending contact load from updating the adapter after the fragment is
        // destroyed.
        mCoroutineScope.cancel()
    }
}
