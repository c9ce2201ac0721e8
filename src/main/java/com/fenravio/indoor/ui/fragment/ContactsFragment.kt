/*
 * Loads every contact from the local database on an IO thread and sorts it by the first pinyin
 * character of each name. It then shows the list with a letter header on the first row of each
 * letter group. contactList is the shared state: refreshData replaces it on the main thread and
 * hands it to the adapter, and the section helpers, the side-bar scroll and the item click all
 * read it by index. The refresh button stores a loading dialog that refreshData closes three
 * seconds after loading. All loading runs in a MainScope that onDestroy cancels.
 */
package com.fenravio.indoor.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.ui.dialog.AddContactTypeDialog
import com.fenravio.indoor.ui.dialog.LoadingDialog
import com.fenravio.indoor.ui.widget.LetterSideBar
import com.fenravio.indoor.util.PinyinUtils
import com.fenravio.outdoor.config.base.BaseFragment

import java.util.Locale

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @description 联系人
 */
class ContactsFragment : BaseFragment() {
    /**
     * Cancelled in onDestroy, which also stops a pending load or the three-second dialog delay.
     */
    private val mCoroutineScope = MainScope()

    lateinit var recyclerView: RecyclerView
    lateinit var linRefresh: LinearLayout
    lateinit var linAddContact: LinearLayout
    lateinit var linBack: LinearLayout
    private lateinit var sideBar:LetterSideBar

    private lateinit var baseRecyclerAdapter: BaseRecyclerAdapter<ContactsData>
    /**
     * Replaced as a whole by refreshData, so index lookups here must match the list last given to
     * the adapter.
     */
    internal var contactList: MutableList<ContactsData> = arrayListOf()
    /**
     * Non-null only while a refresh started by the refresh button is pending; refreshData checks
     * it to decide whether to wait and dismiss.
     */
    internal var loadingDialog: LoadingDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_contacts

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Once the !! passes, view is known to be non-null, so the lookups below call it without a
        // safe call.
        recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView_setting_contact)!!
        linRefresh = view.findViewById(R.id.lin_refresh)
        linAddContact = view.findViewById(R.id.lin_add)
        linBack = view.findViewById(R.id.linear_back)
        sideBar = view.findViewById(R.id.side_bar)

        // The adapter is only used after the IO load returns, by which point baseRecyclerAdapter
        // below has been assigned.
        refreshData()

        linRefresh.setOnClickListener {
            // Kept in a field so refreshData can find and dismiss it when the reload finishes.
            loadingDialog = LoadingDialog.newInstance(
                getString(R.string.refresh_contact),
                getString(R.string.refresh_loading),
                getString(R.string.Cancel),
                0,
                null,
                null,
                null,
                null
            )
            loadingDialog?.show(activity!!.supportFragmentManager, "")
            refreshData()
        }

        linAddContact.setOnClickListener {
            AddContactTypeDialog.newInstance().show(requireActivity().supportFragmentManager, "")
        }

        linBack.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_main)
                .navigate(R.id.action_contacts_fragment_nav_to_manage_contacts_fragment_nav)
        }

        sideBar.setLetterTouchListener( object :LetterSideBar.LetterTouchListener{
            override fun letterTouch(letter: CharSequence, isTouched: Boolean) {
                // Scrolls to the first contact whose initial matches the touched letter. For
                // initials A, A, B, touching B gives getPositionForSection('B') = 2, so only index
                // 2 scrolls. If no contact matches, the result is -1, so nothing scrolls.
                // isTouched is not used.
                contactList.forEachIndexed { index, contactsData ->
                    // only the first contact of the letter, so the list starts at that letter
                    if (letter == PinyinUtils.getFirstSpell(contactsData.contactsName)[0].toString().uppercase(Locale.getDefault())
                        && getPositionForSection(letter[0]) == index){
                        val linearLayoutMgr:LinearLayoutManager=recyclerView.layoutManager as LinearLayoutManager
                        // An offset of 0 puts the row at the top edge, not just somewhere in view.
                        linearLayoutMgr.scrollToPositionWithOffset(index,0)
                    }
                }
            }
        })


        baseRecyclerAdapter =
            object : BaseRecyclerAdapter<ContactsData>(context, contactList, R.layout.setting_contact_item) {
                override fun convert(
                    holder: BaseRecyclerHolder?,
                    data: ContactsData?,
                    position: Int,
                    isScrolling: Boolean,
                    selectedPosition: Int
                ) {
                    val tvIpAddr: TextView? = holder?.getView(R.id.tv_ip_address)
                    val tvName: TextView? = holder?.getView(R.id.tv_contact_name)
                    val ivBlock: ImageView? = holder?.getView(R.id.iv_block)
                    val letterTv: TextView? = holder?.getView(R.id.tv_letter)

                    // A header shows only where a row starts its letter group. For initials A, A,
                    // B, rows 0 and 2 show "A" and "B", and row 1 hides its header.
                    if (getPositionForSection(getSectionForPosition(position)) == position) {
                        letterTv?.visibility = View.VISIBLE
                        letterTv?.text = getSectionForPosition(position).toString().uppercase(Locale.getDefault())
                    } else {
                        letterTv?.visibility = View.GONE
                    }

                    tvIpAddr?.text = data?.contactsIpAdress
                    tvName?.text = data?.contactsName

                    // Blacklisted contacts get the block icon and colour and skip the type branch,
                    // so type 0 shows a person with its IP, and type 1 shows a group.
                    if (data?.blackListType==1){
                        ivBlock?.setImageResource(R.drawable.ic_block_contact)
                        tvName?.setTextColor(resources.getColor(R.color.block_bg))
                    }else {
                        when(data?.type){
                            0 ->{
                                tvIpAddr?.visibility = View.VISIBLE
                                ivBlock?.setImageResource(R.drawable.ic_contact_person)
                                tvName?.setTextColor(resources.getColor(R.color.white))
                            }
                            1 ->{
                                // groupInfo must be non-null for groups, or !! throws. "a,b,c"
                                // renders as "Name (3)".
                                tvName?.text = data.contactsName + " (" + data.groupInfo!!.split(",").size + ")"
                                tvIpAddr?.visibility = View.GONE
                                ivBlock?.setImageResource(R.drawable.ic_contact_group)
                                tvName?.setTextColor(resources.getColor(R.color.white))
                            }
                        }
                    }
                    // Applied last, so an emergency contact shows the SOS icon and colour even
                    // when it is blacklisted.
                    if (data?.exigency == true){
                        ivBlock?.setImageResource(R.drawable.ic_sos_red)
                        tvName?.setTextColor(resources.getColor(R.color.factory))
                    }
                }
            }
        recyclerView.adapter = baseRecyclerAdapter

        baseRecyclerAdapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<ContactsData> {
            override fun onItemClick(holder: BaseRecyclerHolder?, data: ContactsData, position: Int) {
                val bundle = Bundle().apply {
                    // Passes the entry at position from contactList under "contactData". Types
                    // other than 0 and 1 build the bundle but navigate nowhere.
                    putSerializable("contactData", contactList[position])
                }
                when(data.type){
                    0 -> {
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_main)
                            .navigate(R.id.action_contacts_fragment_nav_to_modify_contacts_fragment_nav, bundle)
                    }
                    1 -> {
                        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_main)
                            .navigate(R.id.action_contacts_fragment_nav_to_modify_group_fragment_nav, bundle)
                    }
                }
            }
        })
    }

    private fun refreshData() {
        mCoroutineScope.launch(Dispatchers.Main) {
            val sortedList = withContext(Dispatchers.IO) {
                // This builds a new list object, which is swapped into contactList on the main
                // thread below. The adapter keeps the list it was given until
                // setNewData below, while the section lookups and click handling read contactList
                // directly.
                val newList = AppDataBaseModel.getInstance().contactsdatadao.getAllContactsCall().toMutableList()
                // Each pass sorts by the same key, and sortBy is stable, so the result equals one
                // sort. The key is the raw character, so 'B' (66) sorts before 'a' (97). Lists of
                // zero or one contact are left as they are.
                for (value in newList.toList()) {
                    if (newList.size > 1) {
                        newList.sortBy {
                            PinyinUtils.getFirstSpell(it.contactsName)[0]
                        }
                    }
                }
                newList
            }
            // Swapped on the main thread before setNewData, so the helpers and the adapter see the
            // same list.
            contactList = sortedList
            baseRecyclerAdapter.setNewData(contactList)
            // The first load from initView has no dialog and ends here. A refresh keeps its dialog
            // for three seconds even when loading is faster.
            if (loadingDialog == null) return@launch
            delay(3000)
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    fun getSectionForPosition(position:Int):Char{
        // Positions past the end fall back to '#' instead of throwing.
        return if (position<contactList.size) PinyinUtils.getFirstSpell(contactList[position].contactsName)[0] else '#'
    }

    fun getPositionForSection(section : Char):Int{
        // A linear scan that ignores case and returns the first matching index, or -1 when no
        // initial matches.
        for (i in 0 until contactList.size) {
            if (PinyinUtils.getFirstSpell(contactList[i].contactsName)[0].equals(section,ignoreCase = true)){
                  return i
            }
        }
        return -1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any coroutine still running, so none touch the adapter or the dialog after the
        // fragment is destroyed.
        mCoroutineScope.cancel()
    }
}
