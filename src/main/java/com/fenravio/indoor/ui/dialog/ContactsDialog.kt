/*
 * Shows a full-screen list of stored contacts that the user can search, jump through by initial
 * letter, and call, block or unblock. initView wires up the views, loads contacts from the
 * database on a coroutine and binds them through an anonymous BaseRecyclerAdapter. The rows read
 * shared fields to decide what to draw: showingSearch picks searchList or contactList, and
 * callMethod holds the call route picked in the "more" popup. Each call, whether from the
 * emergency entry or a row, posts a MyUserEvent on EventBus and then closes the dialog. Blocking
 * writes a changed copy of the contact to the database, then patches the in-memory row.
 */
package com.fenravio.indoor.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.adapter.BaseRecyclerAdapter
import com.fenravio.indoor.ui.adapter.BaseRecyclerHolder
import com.fenravio.indoor.ui.widget.LetterSideBar
import com.fenravio.indoor.util.AnimationUtil
import com.fenravio.indoor.util.PinyinUtils
import com.fenravio.indoor.config.base.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class ContactsDialog : BaseDialogFramene(), KeypadDialog.Success {
    private lateinit var ivNetwork: ImageView
    lateinit var relativeSos: RelativeLayout
    /**
     * Full contact list from the database, sorted by the first character of each name's spelling.
     * Search filters it and the letter side bar scans it. It is replaced by a new list once
     * loading finishes.
     */
    var contactList: MutableList<ContactsData> = mutableListOf()
    lateinit var baseRecyclerAdapter: BaseRecyclerAdapter<ContactsData>
    private lateinit var editSearch: EditText
    /**
     * Results of the last non-empty search. The list is cleared and refilled in place, so the
     * adapter can keep its reference to it.
     */
    private var searchList: MutableList<ContactsData> = mutableListOf()
    /**
     * True while the adapter shows searchList. convert relies on it to read the previous row's
     * name from the same list the adapter is showing.
     */
    private var showingSearch = false
    private lateinit var linearBack: LinearLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var sideBar: LetterSideBar
    private lateinit var tvTime: TextView
    lateinit var sosName: TextView
    private lateinit var relativeKeypad: RelativeLayout
    /**
     * Emergency contact used by the SOS entry. If several contacts have exigency set, the last one
     * in loading order wins.
     */
    var sosData: ContactsData? = null
    /**
     * Four popup labels in a fixed order. Indexes 0–2 are call routes that map directly to
     * callMethod, and index 3 is block/unblock.
     */
    val moreOptionList: MutableList<String> = mutableListOf()
    /**
     * Call route picked in the popup, or -1 for none. It is reset each time a row's "more" button
     * is opened.
     */
    var callMethod: Int = -1

    override fun getLayoutId() = R.layout.dialog_contacts

    companion object {
        fun newInstance(): ContactsDialog {
            return ContactsDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here in onCreate, before the dialog is created, for the no-title black
        // theme to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Indoor_Black)
        moreOptionList.add(getString(R.string.ip_address))
        moreOptionList.add(getString(R.string.sip_name_1))
        moreOptionList.add(getString(R.string.sip_name_2))
        moreOptionList.add(getString(R.string.block))
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView_contacts)!!
        editSearch = view.findViewById(R.id.edit_search)
        linearBack = view.findViewById(R.id.linear_back)
        relativeSos = view.findViewById(R.id.relative_sos)
        sosName = view.findViewById(R.id.tv_emergency_name)
        relativeKeypad = view.findViewById(R.id.relative_keypad)
        sideBar = view.findViewById(R.id.side_bar)
        tvTime = view.findViewById(R.id.tv_time)
        ivNetwork = view.findViewById(R.id.iv_network)
        mainmodel?.dialogDateTime?.observe(this, Observer {
            tvTime.text = it
        })
        linearBack.setOnClickListener {
            dismiss()
        }
        // Uses the same event code as a row's call button, so an emergency call goes through the
        // ordinary call handling. With no emergency contact stored, a toast is shown and the
        // dialog stays open.
        relativeSos.setOnClickListener {
            val sos = sosData
            if (sos != null) {
                EventBus.getDefault().post(MyUserEvent(7082, sos, ""))
                dismiss()
            } else {
                ToastUtil.showMsgtext("Please set emergency contact!")
            }
        }

        relativeKeypad.setOnClickListener {
            val keypadDialog =
                KeypadDialog.newInstance(0)
            keypadDialog.show(this.childFragmentManager, "")
        }
        // Finds the first contact whose spelled initial, upper-cased, equals the touched letter,
        // and scrolls that row to the top. Returning from the lambda stops at the first match. The
        // scan always uses contactList, even while search results are shown.
        sideBar.setLetterTouchListener { letter, _ ->
            //根据拼音首字母对应字典搜索获取焦点 item 位置滑动
            contactList.forEachIndexed { index, contactsData ->
                val firstLetter =
                    PinyinUtils.getFirstSpell(contactsData.contactsName)[0].toString()
                        .uppercase(Locale.getDefault())
                if (letter == firstLetter) {
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        index,
                        0
                    )
                    return@setLetterTouchListener
                }
            }

        }

        // The database read runs on the IO dispatcher, and the UI work resumes on main. The
        // launched body runs only after initView has returned, so baseRecyclerAdapter, which is
        // assigned further down, exists by the time setNewData is called.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                contactList =
                    AppDataBaseModel.getInstance().contactsdatadao.getAllContactsCall().toMutableList()
            }
            contactList.forEach {
                if (it.exigency) {
                    sosData = it
                    relativeSos.visibility = View.VISIBLE
                    sosName.text = it.contactsName
                }
            }
            // Only the first character of the spelling is compared, and sortWith is stable. So
            // "Bob", "Ann", "Amy" in database order becomes "Ann", "Amy", "Bob": names that share
            // an initial keep their stored order.
            if (contactList.size > 1) {
                contactList.sortWith(Comparator { a, b ->
                    val a1 = PinyinUtils.getFirstSpell(a.contactsName)[0]
                    val b1 = PinyinUtils.getFirstSpell(b.contactsName)[0]
                    compareValues(a1, b1)
                })

            }
            showingSearch = false
            baseRecyclerAdapter.setNewData(contactList)
        }


        baseRecyclerAdapter =
            object : BaseRecyclerAdapter<ContactsData>(
                context,
                contactList,
                R.layout.contact_item
            ) {
                override fun convert(
                    holder: BaseRecyclerHolder?,
                    data: ContactsData?,
                    position: Int,
                    isScrolling: Boolean,
                    selectedPosition: Int
                ) {
                    // The row-binding method. It sets the letter header, the expand state, the
                    // icon and the click handlers for one contact.
                    val contactName = holder?.getView<TextView>(R.id.tv_contact_name)
                    val contactIcon = holder?.getView<ImageView>(R.id.iv_contact_icon)
                    val tvLetter = holder?.getView<TextView>(R.id.tv_letter)
                    val linearFunc = holder?.getView<LinearLayout>(R.id.linear_func)
                    val call = holder?.getView<LinearLayout>(R.id.linear_call)
                    val more = holder?.getView<ImageView>(R.id.iv_more)
                    contactName?.text = data?.contactsName

                    // A header is shown only on the first row of its letter. For example, sorted
                    // "Alex", "Anna", "Bob" show "A" at 0, nothing at 1 and "B" at 2. Sections are
                    // read from the shown list by position.
                    val shown = if (showingSearch) searchList else contactList
                    val section = PinyinUtils.getFirstSpell(shown[position].contactsName)[0]
                    if (position == 0 || !PinyinUtils.getFirstSpell(shown[position - 1].contactsName)[0].equals(section, true)) {
                        tvLetter?.visibility = View.VISIBLE
                        tvLetter?.text = section.toString().uppercase(Locale.getDefault())
                    } else {
                        tvLetter?.visibility = View.GONE
                    }
                    // A selected row toggles its action bar. If the bar is hidden, it slides in on
                    // a highlighted background. If it is already visible, it slides out again.
                    // Rows that are not selected are always collapsed.
                    if (selectedPosition == position) {
                        if (linearFunc?.visibility == View.GONE) {
                            holder?.itemView?.setBackgroundResource(R.color.colorMainLight)
                            linearFunc.visibility = View.VISIBLE
                            linearFunc.animation = AnimationUtil.moveToViewLocation()
                        } else {
                            holder?.itemView?.setBackgroundResource(R.color.colorEmpty)
                            linearFunc?.visibility = View.GONE
                            linearFunc?.animation = AnimationUtil.moveToViewRight()
                        }
                    } else {
                        holder?.itemView?.setBackgroundResource(R.color.colorEmpty)
                        linearFunc?.visibility = View.GONE
                    }
                    // The blocked icon takes priority over the type. Type 1 is a group, and its
                    // name gets a member count from the comma-separated groupInfo: "a,b,c" splits
                    // into 3 parts, so a group named "Team" shows "Team (3)".
                    if (data?.blackListType == 1) {
                        contactIcon?.setImageResource(R.drawable.ic_block_contact)
                    } else if (data?.type == 0) {
                        contactIcon?.setImageResource(R.drawable.ic_contact_person)

                    } else if (data?.type == 1) {
                        if (contactName != null) {
                            data?.groupInfo?.split(",")!!.size.let {
                                contactName.text = data?.contactsName + " (" + it + ')'
                            }
                        }

                        contactIcon?.setImageResource(R.drawable.ic_contact_group)
                    }
                    // method is read before callMethod is copied into the contact. Routes 1 and 2
                    // post the call event only when the matching SIP name is non-empty, and
                    // otherwise show a toast. Any other value, including -1 or 0, posts the event
                    // directly. The dialog closes in every case.
                    call?.setOnClickListener {
                        val method = callMethod
                        //call  method:0->IP, 1->SIP 1, 2->SIP 2.
                        println("call--->" + data?.contactsIpAdress)
                        if (callMethod != -1) {
                            data?.callMethod = callMethod
                        }
                        if (method == 1) {
                            if (data != null) {
                                if (data.sipName1?.isNotEmpty() == true) {
                                    MyUserEvent(
                                        7082,
                                        data,
                                        ""
                                    ).let { it1 ->
                                        EventBus.getDefault().post(
                                            it1
                                        )
                                    }
                                } else {
                                    ToastUtil.showMsgtext("Please login to SIP name 1 first")
                                }
                            } else {
                                ToastUtil.showMsgtext("Please login to SIP name 1 first")

                            }

                        } else if (method == 2) {
                            if (data != null) {
                                if (data.sipName2?.isNotEmpty() == true) {
                                    MyUserEvent(
                                        7082,
                                        data,
                                        ""
                                    ).let { it1 ->
                                        EventBus.getDefault().post(
                                            it1
                                        )
                                    }
                                } else {
                                    ToastUtil.showMsgtext("Please login to SIP name 2 first")
                                }
                            } else {
                                ToastUtil.showMsgtext("Please login to SIP name 2 first")

                            }

                        } else {
                            EventBus.getDefault().post(MyUserEvent(7082, data!!, ""))
                        }
                        dismiss()
                    }
                    // callMethod is cleared first, so a route picked for an earlier contact does
                    // not carry over to this one.
                    more?.setOnClickListener {
                        callMethod = -1
                        moreOptionPopup(it, holder, data!!, position)
                    }
                }
            }
        recyclerView.adapter = baseRecyclerAdapter
        // Tapping a new row stores it as selected and rebinds every row, which collapses the old
        // row and expands the new one in convert. Tapping the selected row again clears the
        // selection and collapses only that row, without a rebind.
        baseRecyclerAdapter.setOnItemClickListener { holder, _, position ->
            if (position != baseRecyclerAdapter.selectedPosition) {
                baseRecyclerAdapter.selectedPosition = position
                baseRecyclerAdapter.notifyDataSetChanged()
            } else {
                baseRecyclerAdapter.selectedPosition = -1
                val linearFunc = holder.getView<LinearLayout>(R.id.linear_func)
                holder?.itemView?.setBackgroundResource(R.color.colorEmpty)
                linearFunc?.visibility = View.GONE
                linearFunc?.animation = AnimationUtil.moveToViewRight()
            }
        }

        // On the keyboard's search action, keeps the contacts whose lower-cased name contains the
        // lower-cased query. For example, "an" matches "Anna" and "Dan". An empty query shows the
        // full list again. The listener returns true for every action, so the editor never handles
        // one itself.
        editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(editSearch)
                editSearch.clearFocus()
                val info = editSearch.text.toString()
                if (!TextUtils.isEmpty(info)) {
                    searchList.clear()
                    contactList.forEach {
                        if (it.contactsName.lowercase(Locale.getDefault())
                                .contains(info.lowercase(Locale.getDefault()))
                        ) {
                            searchList.add(it)
                        }
                    }
                    showingSearch = true
                    baseRecyclerAdapter.setNewData(searchList)

                } else {
                    showingSearch = false
                    baseRecyclerAdapter.setNewData(contactList)
                }
            }
            true
        }
    }

    /**
     * Returns the first character of the spelling for the contact at position in contactList. The
     * position must be a valid index in that list.
     */
    fun getSectionForPosition(position: Int): Char {
        val data = contactList[position]
        val section: Char = PinyinUtils.getFirstSpell(data.contactsName)[0]
        return section
    }

    /**
     * Returns the index of the first contact in contactList whose initial matches section,
     * ignoring case, or -1 if none does. For sorted "Ann", "Bob", "bea", the section 'B' returns
     * 1.
     */
    fun getPositionForSection(section: Char): Int {
        for (i in 0 until contactList.size) {
            val data = contactList[i]
            val sortStr = PinyinUtils.getFirstSpell(data.contactsName)[0]
            if (sortStr.equals(section, true)) {
                return i
            }
        }
        return -1
    }

    /**
     * Resizes the window each time the dialog starts: transparent, anchored at the bottom, full
     * screen and with no dimming. The dialog also cannot be cancelled by the back key or an
     * outside touch, so it closes only through dismiss.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog == null || activity == null) {
            return
        }
        val window = dialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.dimAmount = 0f//去黑背景
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        dialog.setCancelable(false)
    }

    /**
     * Flips the block flag: 0 becomes 1, 1 becomes 0, and any other value becomes 0. If the
     * contact is the emergency contact, the SOS entry is hidden. A copy of the contact carrying
     * the new flag is built for the database write.
     */
    private fun blockOrUnBlockContact(
        holder: BaseRecyclerHolder?,
        data: ContactsData?,
        position: Int
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            var blockVal = 0
            if (data?.blackListType == 0) {
                blockVal = 1
            } else if (data?.blackListType == 1) {
                blockVal = 0
            }
            if (data?.exigency == true) {
                relativeSos.visibility = View.GONE
            }
            val contactsData =
                    ContactsData(
                        data?.contactsID,
                        data?.contactsName!!,
                        data.sipName1,
                        data.sipName2,
                        data.contactsIpAdress,
                        data.contactsSerialNumber,
                        data.adminPin,
                        data.monitor,
                        blockVal,
                        data.type,
                        data.callMethod,
                        false,
                        data.groupInfo,
                        data.callInterval
                    )
            // The database write happens first. Then the in-memory contact is patched and only
            // its item at position is rebound.
            withContext(Dispatchers.IO) {
                AppDataBaseModel.getInstance().contactsdatadao.updateContactsData(contactsData)
            }
            // The field is patched on the shared object, so the same ContactsData instance in the
            // adapter's list shows the new state when the row rebinds.
            data.blackListType = blockVal
            baseRecyclerAdapter.notifyItemChanged(position)
            baseRecyclerAdapter.selectedPosition = -1
            holder?.itemView?.setBackgroundResource(R.color.colorEmpty)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet", "SetTextI18n")
    fun moreOptionPopup(
        view: View,
        parentHolder: BaseRecyclerHolder?,
        cData: ContactsData,
        pos: Int
    ) {
        // The popup is focusable, so it takes touches until it is dismissed. It opens below the
        // "more" button, shifted left by the button's width and 20 pixels down.
        val popupView = LayoutInflater.from(context).inflate(R.layout.more_options, null)
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true)
        popupWindow.showAsDropDown(view,-view.width,20)
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.recyclerview_option)
        val baseRecyclerAdapter = object : BaseRecyclerAdapter<String>(context, moreOptionList, R.layout.call_option_simple_item) {
            override fun convert(
                holder: BaseRecyclerHolder?,
                data: String?,
                position: Int,
                isScrolling: Boolean,
                selectedPosition: Int
            ) {
                // The last label depends on the contact. A blocked person shows "unblock" and an
                // unblocked person shows "block". For a group, the text is hidden, so there is no
                // block option.
                if (position == moreOptionList.size - 1) {
                    if (cData.type == 0) {
                        if (cData.blackListType == 1) {
                            holder?.setText(R.id.text_tv, getString(R.string.unblock))
                        } else {
                            holder?.setText(R.id.text_tv, data)

                        }
                    } else if (cData.type == 1) {
                        holder?.getView<TextView>(R.id.text_tv)?.visibility = View.GONE
                    }
                } else {
                    holder?.setText(R.id.text_tv, data)
                }
            }
        }
        recyclerView?.adapter = baseRecyclerAdapter
        // Index 3 runs block/unblock on the row's contact and position. Indexes 0–2 only store the
        // route, which takes effect when that row's call button is pressed next.
        baseRecyclerAdapter.setOnItemClickListener { _, _, position ->
            if (position == 3) {
                blockOrUnBlockContact(parentHolder, cData, pos)
            } else {
                callMethod = position
            }
            popupWindow.dismiss()
        }


    }

    /**
     * Closing requests through finish are routed to dismiss.
     */
    override fun finish() {
        dismiss()
    }


    @SuppressLint("SetTextI18n")

    override fun changeNetworkStatus(data: Int) {
        ivNetwork.visibility = View.VISIBLE
        when(data){
            2->{
                ivNetwork.setImageResource(R.drawable.ic_wifi)

            }
            1->{
                ivNetwork.setImageResource(R.drawable.ic_lan)
            }
            3->{
                ivNetwork.visibility=View.INVISIBLE

            }
        }

    }

}
