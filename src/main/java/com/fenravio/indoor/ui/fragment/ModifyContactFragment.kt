/*
 * Shows one stored contact taken from the fragment arguments and lets the user edit its fields,
 * toggle its block or emergency state, or delete it. Each change builds a new ContactsData that
 * copies the loaded contact and alters only the affected fields. It writes that object through the
 * contacts DAO on the IO dispatcher, inside a main-thread coroutine, then pops the back stack. The
 * CommonDialog callbacks contactChange and deleteSuccess reuse the same toggles and navigation,
 * and the coroutine scope is cancelled in onDestroy.
 */
package com.fenravio.indoor.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.Navigation

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BasePoup
import com.fenravio.indoor.config.base.ToastUtil
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.outdoor.config.base.BaseFragment

import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.OnSelectListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModifyContactFragment : BaseFragment(), CommonDialog.DataTransfer, CommonDialog.Contact {
    /**
     * Every save and toggle launches here; cancelling in onDestroy stops any launched write that
     * has not yet reached its popBackStack.
     */
    private val mCoroutineScope = MainScope()
    /**
     * Read from the arguments once, on first use. Every write below copies its unchanged fields
     * from this snapshot, not from the database.
     */
    private val contactData by lazy {
        arguments?.let { it.getSerializable("contactData") as ContactsData }
    }
    private val layoutId: Int = R.layout.fragment_modify_contact
    private lateinit var title: TextView
    private lateinit var back: LinearLayout
    private lateinit var contactName: EditText
    private lateinit var ipAddress: EditText
    private lateinit var serialNumber: EditText
    private lateinit var sipName1: EditText
    private lateinit var sipName2: EditText
    private lateinit var frCallMethod: FrameLayout
    private lateinit var tvCallMethod: TextView
    private lateinit var linEmergency: LinearLayout
    private lateinit var linBlock: LinearLayout
    private lateinit var linDelete: LinearLayout
    private lateinit var tvBlock: TextView
    private lateinit var tvEmergency: TextView
    private lateinit var tvSave: TextView
    /**
     * False means the save button still has to unlock the fields; true means its next click writes
     * the edit.
     */
    private var isEdit = false
    /**
     * Index into R.array.call_method_option. It starts from the stored contact, changes when the
     * popup is used, and is written only by the edit-save path.
     */
    var callMethod = 0

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        back = view?.findViewById<LinearLayout>(R.id.linear_back)!!
        title = view.findViewById(R.id.tv_title)
        contactName = view.findViewById(R.id.contact_name)
        ipAddress = view.findViewById(R.id.ip_address)
        serialNumber = view.findViewById(R.id.serial_number)
        sipName1 = view.findViewById(R.id.sip_name_1)
        sipName2 = view.findViewById(R.id.sip_name_2)
        frCallMethod = view.findViewById(R.id.fr_call_method)
        tvCallMethod = view.findViewById(R.id.tv_call_method)
        linEmergency = view.findViewById(R.id.lin_emergency)
        linBlock = view.findViewById(R.id.lin_block)
        linDelete = view.findViewById(R.id.lin_delete)
        tvBlock = view.findViewById(R.id.tv_block)
        tvEmergency = view.findViewById(R.id.tv_emergency)
        tvSave = view.findViewById(R.id.tv_save)

        title.text = contactData?.contactsName
        contactName.setText(contactData?.contactsName)
        ipAddress.setText(contactData?.contactsIpAdress)
        serialNumber.setText(contactData?.contactsSerialNumber)
        sipName1.setText(contactData?.sipName1)
        sipName2.setText(contactData?.sipName2)
        // A missing call method falls back to index 0, the first option. A stored 1 shows the
        // second option.
        callMethod = contactData?.callMethod ?: 0
        tvCallMethod.text = resources.getStringArray(R.array.call_method_option)[callMethod]
        // Stays locked until the save button switches to edit mode, so the popup cannot change
        // callMethod before then.
        frCallMethod.isEnabled = false
        // Only 0 counts as not blocked. Any other value offers unblock and hides the emergency
        // row, so a blocked contact cannot be made emergency from here.
        if(contactData?.blackListType == 0){
            tvBlock.text = getString(R.string.block)
        }else{
            tvBlock.text = getString(R.string.unblock)
            linEmergency.visibility = View.GONE
        }
        // A null exigency is shown the same as false.
        if(contactData?.exigency == true){
            tvEmergency.text = getString(R.string.unset_emergency)
        }else{
            tvEmergency.text = getString(R.string.set_emergency)
        }

        // First click enables editing, second click saves the edited contact
        tvSave.setOnClickListener {
            if(!isEdit){
                tvSave.text = getString(R.string.save_contact)
                contactName.isEnabled = true
                ipAddress.isEnabled = true
                serialNumber.isEnabled = true
                sipName1.isEnabled = true
                sipName2.isEnabled = true
                frCallMethod.isEnabled = true
                isEdit = true
            }else{
                mCoroutineScope.launch(Dispatchers.Main) {
                    isEdit = false
                    // Only the five text fields and callMethod come from the UI; every other field
                    // is copied from contactData. The !! reads throw if any copied field is null.
                    val contactsData = ContactsData(contactData?.contactsID,
                        contactName.text.toString(),
                        sipName1.text.toString(),
                        sipName2.text.toString(),
                        ipAddress.text.toString(),
                        serialNumber.text.toString(),
                        contactData?.adminPin!!,
                        contactData?.monitor!!,
                        contactData?.blackListType!!,
                        contactData?.type!!,
                        callMethod,
                        contactData?.exigency!!,
                        contactData?.groupInfo!!,
                        contactData?.callInterval!!
                    )
                    withContext(Dispatchers.IO){
                        // The pop below waits until this update returns.
                        AppDataBaseModel.getInstance().contactsdatadao.updateContactsData(contactsData)
                    }
                    Navigation.findNavController(view).popBackStack()
                }
            }
        }
        // Navigates by explicit action to the contacts screen rather than popping, unlike the save
        // and toggle paths.
        back.setOnClickListener { Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_main).navigate(R.id.action_modify_contacts_fragment_nav_to_contacts_fragment_nav) }
        frCallMethod.setOnClickListener {
            BasePoup.Builder(context)
                .hasShadowBg(false)
                .atView(it)
                .popupPosition(PopupPosition.Top)
                .asAttachListView(
                    resources.getStringArray(
                        R.array.call_method_option
                    ), R.layout.timezones_popview,
                    OnSelectListener { position, text ->
                        callMethod = position
                        tvCallMethod.text = text
                    })
                .show()
        }
        linBlock.setOnClickListener {
            // Blocking clears the emergency flag, so an emergency contact must be confirmed first
            // through dialog type 8. Other contacts are toggled at once.
            if(contactData?.exigency == true){
                val dialog = CommonDialog.newInstance(getString(R.string.block_title),
                    getString(R.string.block_content),
                    8,
                    contactData?.contactsID)
                dialog?.show(childFragmentManager,"")
            }else{
                blockOrUnblock(view)
            }
        }
        linEmergency.setOnClickListener {
            mCoroutineScope.launch(Dispatchers.Main) {
                var cdata : ContactsData ? = null
                withContext(Dispatchers.IO){
                    // Looks up a contact flagged as emergency. It may be this same contact.
                    cdata = AppDataBaseModel.getInstance().contactsdatadao.getConteactExigency(true)
                }
                // Another emergency contact exists: ask before replacing it
                if(cdata != null){
                    // A confirmation (dialog type 11) is needed only when another emergency
                    // contact exists and this one is not already emergency. Unsetting, or setting
                    // when none exists, proceeds directly.
                    if(contactData?.exigency == false){
                        val dialog = CommonDialog.newInstance(getString(R.string.replace_title),
                            getString(R.string.replace_content),
                            11,"")
                        dialog?.show(childFragmentManager,"")
                    }else{
                        setOrUnsetEmergency(view)
                    }
                }else{
                    setOrUnsetEmergency(view)
                }
            }
        }
        linDelete.setOnClickListener {
            // A contact that Constane reports as belonging to a group is not offered for deletion;
            // the toast is shown instead.
            if(!Constane.verifyContactInGroup(contactData?.contactsID!!)){
                val dialog = CommonDialog.newInstance(getString(R.string.delete_contact_title),
                    getString(R.string.delete_contact_content),
                    9,
                    contactData?.contactsID)
                dialog?.show(childFragmentManager,"0")
            }else{
                ToastUtil.showMsgtext(getString(R.string.delete_contact_tip))
            }
        }
    }

    // Toggles the blacklist state and clears the emergency flag
    private fun blockOrUnblock(view: View) {
        mCoroutineScope.launch(Dispatchers.Main) {
            // Maps 0 to 1 and every other value to 0; for example, 2 becomes 0, i.e. unblocked.
            val block : Int = if(contactData?.blackListType == 0){
                1
            }else{
                0
            }
            // The emergency flag is written as false whether blocking or unblocking.
            val c = ContactsData(contactData?.contactsID,
                contactData?.contactsName!!,
                contactData?.sipName1!!,
                contactData?.sipName2!!,
                contactData?.contactsIpAdress!!,
                contactData?.contactsSerialNumber!!,
                contactData?.adminPin!!,
                contactData?.monitor!!,
                block,
                contactData?.type!!,
                contactData?.callMethod!!,
                false,
                contactData?.groupInfo!!,
                contactData?.callInterval!!)

            withContext(Dispatchers.IO){
                AppDataBaseModel.getInstance().contactsdatadao.updateContactsData(c)
            }
            Navigation.findNavController(view).popBackStack()
        }
    }

    // Toggles the emergency flag; any other emergency contact is cleared first
    fun setOrUnsetEmergency(view:View){
        mCoroutineScope.launch(Dispatchers.Main){
            // True only when the stored flag is exactly false: false becomes true, while true and
            // null both become false.
            val emergency = contactData?.exigency == false
            // blackListType is written as 0, so changing the emergency state also leaves the
            // contact unblocked.
            val c = ContactsData(contactData?.contactsID,
                contactData?.contactsName!!,
                contactData?.sipName1!!,
                contactData?.sipName2!!,
                contactData?.contactsIpAdress!!,
                contactData?.contactsSerialNumber!!,
                contactData?.adminPin!!,
                contactData?.monitor!!,
                0,
                contactData?.type!!,
                contactData?.callMethod!!,
                emergency,
                contactData?.groupInfo!!,
                contactData?.callInterval!!)
            withContext(Dispatchers.IO){
                // The false call runs before this contact's update, so the update's flag is
                // written last.
                AppDataBaseModel.getInstance().contactsdatadao.setConteactsExigency(false)
                AppDataBaseModel.getInstance().contactsdatadao.updateContactsData(c)
            }
            Navigation.findNavController(view).popBackStack()
        }
    }

    /**
     * Called after a delete confirmed from dialog type 9; leaves the now-removed contact's screen.
     */
    override fun deleteSuccess(position: Int) {
        Navigation.findNavController(requireView()).popBackStack()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCoroutineScope.cancel()
    }

    /**
     * Type 0 runs the block toggle and 1 runs the emergency toggle. Any other value does nothing.
     */
    override fun contactChange(type: Int) {
        if(type == 0){
            blockOrUnblock(requireView())
        }else if(type == 1){
            setOrUnsetEmergency(requireView())
        }
    }
}
