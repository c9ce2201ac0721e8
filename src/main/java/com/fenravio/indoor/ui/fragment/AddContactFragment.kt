/*
 * Provides a form for creating a contact. The user enters a name, IP address, serial number and
 * two SIP names, and picks a call method from a popup list. Saving requires a non-empty name and
 * IP. It inserts one ContactsData row through the app database model, then pops this screen off
 * the navigation back stack. The back row instead navigates to the contacts screen through an
 * explicit navigation action.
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
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.config.base.ToastUtil
import com.fenravio.outdoor.config.base.BaseFragment
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.OnSelectListener

class AddContactFragment : BaseFragment() {
    private val layoutId = R.layout.fragment_add_contact
    private lateinit var back: LinearLayout
    private lateinit var contactName: EditText
    private lateinit var ipAddress: EditText
    private lateinit var serialNumber: EditText
    private lateinit var sipName1: EditText
    private lateinit var sipName2: EditText
    private lateinit var frCallMethod: FrameLayout
    private lateinit var tvSave: TextView
    internal lateinit var tvCallMethod: TextView
    /**
     * Index of the chosen entry in the call_method_option array. It stays 0, the first entry's
     * index, unless the user picks from the popup.
     */
    internal var callMethod: Int = 0

    override fun getLayoutId(): Int {
        return layoutId

    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // As in the other lookups, !! makes view non-null for the rest of initView, including the
        // save listener that reuses it.
        back = view?.findViewById(R.id.linear_back)!!
        contactName = view.findViewById(R.id.contact_name)
        ipAddress = view.findViewById(R.id.ip_address)
        serialNumber = view.findViewById(R.id.serial_number)
        sipName1 = view.findViewById(R.id.sip_name_1)
        sipName2 = view.findViewById(R.id.sip_name_2)
        frCallMethod = view.findViewById(R.id.fr_call_method)
        tvCallMethod = view.findViewById(R.id.tv_call_method)
        tvSave = view.findViewById(R.id.tv_save)

        // Leaves through the navigation graph action to the contacts fragment, whereas a
        // successful save pops the back stack.
        back.setOnClickListener {
            Navigation.findNavController(
                requireActivity(),
                R.id.nav_host_fragment_content_main
            ).navigate(
                R.id.action_add_contacts_fragment_nav_to_contacts_fragment_nav

            )
        }
        //呼叫方式
        frCallMethod.setOnClickListener { view1 ->
            BasePoup.Builder(this.context)
                .hasShadowBg(false)
                .atView(view1)
                .popupPosition(PopupPosition.Top)
                .asAttachListView(
                    resources.getStringArray(R.array.call_method_option),
                    R.layout.timezones_popview,
                    object : OnSelectListener {
                        // pos indexes the same string array that fills the popup, so callMethod
                        // and the label text always describe the same option.
                        override fun onSelect(pos: Int, text: String) {
                            callMethod = pos
                            tvCallMethod.text = text
                        }
                    })
                .show()
        }
        // Locals shadow the EditText fields from here on; each right-hand side still reads the
        // field, because the local is not in scope until its declaration ends.
        tvSave.setOnClickListener {
            val name = contactName.text.toString()
            val ip = ipAddress.text.toString()
            val serialNumber = serialNumber.text.toString()
            val sipName1 = sipName1.text.toString()
            val sipName2 = sipName2.text.toString()
            var len1 = name.length
            var len2 = ip.length
            // Only name and IP are checked. For example, name "Lobby" with an empty IP shows the
            // toast and inserts nothing, while empty serial and SIP names are accepted.
            if (len1 > 0 && len2 > 0) {
                // Arguments are positional: a null first value, the entered strings, then fixed
                // empty strings, zeros and false, with callMethod as the only picked setting.
                AppDataBaseModel.getInstance()
                    .contactsdatadao
                    .insert(ContactsData(
                        null,
                        name,
                        sipName1,
                        sipName2,
                        ip,
                        serialNumber,
                        "",
                        0,
                        0,
                        0,
                        callMethod,
                        false,
                        "",
                        0
                    ))
                // Uses the fragment's root view from initView to find the controller, then returns
                // to whichever screen opened this form.
                Navigation.findNavController(view).popBackStack()
            } else {
                ToastUtil.showMsg("Invalid input. Please check")
            }
        }

    }
}
