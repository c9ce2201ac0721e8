/*
 * Shows the emergency contact and lets the user open the full contact list or edit that contact.
 * When the view is set up, it loads the contact flagged as emergency from the database on the IO
 * dispatcher. Back on the main thread, it either fills in the name and address or hides the detail
 * views and shows the not-set text. The loaded contact is kept in emergencyData, which the
 * emergency row's tap handler reads and passes on in a bundle. Any load still pending is cancelled
 * when the view is destroyed.
 */
package com.fenravio.indoor.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.navigation.Navigation

import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.ContactsData
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.outdoor.config.base.BaseFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactManageFragment : BaseFragment() {

    /**
     * The scope outlives each view, and onDestroyView cancels only its children, so it can still
     * launch when initView runs for a new view.
     */
    private val mCoroutineScope: CoroutineScope = MainScope()
    lateinit var tvNoSetting: TextView
    lateinit var ivSos: ImageView
    lateinit var ivArrow: ImageView
    lateinit var linInfo: LinearLayout
    /**
     * Null until the load finishes, or when no contact is flagged; tapping the emergency row
     * before then does nothing.
     */
    var emergencyData: ContactsData? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_manage
    }

    private lateinit var manageContact: RelativeLayout
    private lateinit var emergencyInfo: RelativeLayout
    lateinit var emergencyName: TextView
    lateinit var emergencyIp: TextView
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The non-null assertion throws if initView is given no view.
        manageContact = view!!.findViewById(R.id.relative_all_contact)
        emergencyInfo = view.findViewById(R.id.relative_emergency)
        emergencyName = view.findViewById(R.id.tv_emergency_name)
        emergencyIp = view.findViewById(R.id.tv_ip_address)
        tvNoSetting = view.findViewById(R.id.no_setting)
        ivSos = view.findViewById(R.id.iv_sos)
        ivArrow = view.findViewById(R.id.iv_arrow)
        linInfo = view.findViewById(R.id.linear_info)
        mCoroutineScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                emergencyData = AppDataBaseModel.getInstance().contactsdatadao.getConteactExigency(true)
            }
            if (emergencyData != null) {
                emergencyName.text = emergencyData?.contactsName
                emergencyIp.text = emergencyData?.contactsIpAdress
            } else {
                ivSos.visibility = View.GONE
                ivArrow.visibility = View.GONE
                linInfo.visibility = View.GONE
                tvNoSetting.visibility = View.VISIBLE
            }
        }
        manageContact.setOnClickListener {
            Navigation.findNavController(
                requireActivity(),
                R.id.nav_host_fragment_content_main
            ).navigate(R.id.action_manage_contacts_fragment_nav_to_contacts_fragment_nav)
        }
        emergencyInfo.setOnClickListener {
            if (emergencyData != null) {
                val bundle = Bundle()
                // The edit screen receives the contact under the "contactData" key.
                bundle.putSerializable("contactData", emergencyData)
                Navigation.findNavController(
                    requireActivity(),
                    R.id.nav_host_fragment_content_main
                ).navigate(
                    R.id.action_manage_contacts_fragment_nav_to_modify_contacts_fragment_nav,
                    bundle
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a load still in flight from writing to views of a destroyed layout.
        mCoroutineScope.coroutineContext.cancelChildren()
    }
}
