/*
 * Shows one of two panels on a device registration screen. While unregistered it shows three
 * register options and the device serial; once registered it shows the connect time and test and
 * delete actions. initView picks the panel from the connection flag kept by IntentJumpUtils, and
 * each option opens a CommonDialog with a numeric type code. The fragment implements the dialogs'
 * Register, Deregister, RegisterResult and DeRegisterResult interfaces: startRegister and
 * deRegistering open a LoadingDialog, while registerSuccess and deRegisterSuccess update the
 * stored flag and time and swap the panels.
 */
package com.fenravio.indoor.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenravio.indoor.R
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.indoor.ui.dialog.LoadingDialog
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.IotManager
import com.fenravio.indoor.util.TimeUtil
import com.fenravio.outdoor.config.base.BaseFragment

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class StarControlFragment : BaseFragment(), CommonDialog.Register, CommonDialog.Deregister,
    LoadingDialog.RegisterResult, LoadingDialog.DeRegisterResult {
    /**
     * Cancelled in onDestroy, so any job started in this scope ends when the fragment is
     * destroyed.
     */
    private val mCoroutineScope = MainScope()
    private val layoutId = R.layout.fragment_star_control

    private lateinit var tvSerialNumber: TextView
    private lateinit var tvRegisterPin: TextView
    private lateinit var tvRegisterLogin: TextView
    private lateinit var tvRegisterCustom: TextView
    private lateinit var linearRegister: LinearLayout
    private lateinit var relativeRegistered: RelativeLayout
    private lateinit var tvRegisteredTime: TextView
    private lateinit var tvTestConnection: TextView
    private lateinit var tvDelete: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvTitle: TextView


    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The non-null assertion throws if initView gets no view, and every lookup below needs
        // these ids to be in fragment_star_control.
        tvSerialNumber = view!!.findViewById(R.id.tv_serial_number)
        tvRegisterPin = view.findViewById(R.id.tv_register_pin)
        tvRegisterLogin = view.findViewById(R.id.tv_register_login)
        tvRegisterCustom = view.findViewById(R.id.tv_register_custom)
        linearRegister = view.findViewById(R.id.linear_register)
        relativeRegistered = view.findViewById(R.id.relative_registered)
        tvRegisteredTime = view.findViewById(R.id.tv_time)
        tvTestConnection = view.findViewById(R.id.tv_test)
        tvDelete = view.findViewById(R.id.tv_delete)

        tvContent = view.findViewById(R.id.tv_content)
        tvTitle = view.findViewById(R.id.tv_title)

        // The stored flag is read each time the view is built, so the screen reflects the last
        // saved registration state rather than anything held in this fragment.
        val connectState = IntentJumpUtils.getConnectStarControl()
        // The same visibility and text changes are repeated in registerSuccess and
        // deRegisterSuccess, so a change to one panel must be made in all three places.
        if(connectState) {
            linearRegister.visibility = View.GONE
            tvSerialNumber.visibility = View.GONE
            relativeRegistered.visibility = View.VISIBLE
            tvContent.text = getString(R.string.star_content_1)
            tvTitle.text = getString(R.string.star_title_1)
            tvRegisteredTime.text = IntentJumpUtils.getDeviceConnectAt()
        }else{
            linearRegister.visibility = View.VISIBLE
            tvSerialNumber.visibility = View.VISIBLE
            relativeRegistered.visibility = View.GONE
            tvContent.text = getString(R.string.star_content)
            tvTitle.text = getString(R.string.star_title)
        }

        // From API 26 the serial comes from Build.getSerial(), which Android guards with a
        // phone-state permission; older releases read the Build.SERIAL field instead.
        tvSerialNumber.text = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            "("+getString(R.string.serial_number)+":"+Build.getSerial()+")"
        }else{
            "("+getString(R.string.serial_number)+":"+Build.SERIAL+")"
        }

        // Register by PIN
        tvRegisterPin.setOnClickListener {
            val title = getString(R.string.star_register_pin)
            // The third argument is the type code CommonDialog receives: 12 here, 13 for login, 14
            // for custom setup and 17 for deregistering.
            CommonDialog.newInstance(title, "", 12, "").show(childFragmentManager, "")
        }
        // Register by login
        tvRegisterLogin.setOnClickListener {
            val title = getString(R.string.register_login)
            CommonDialog.newInstance(title, "", 13, "").show(childFragmentManager, "")
        }
        // Register by custom setup
        tvRegisterCustom.setOnClickListener {
            val title = getString(R.string.register_custom)
            val content = getString(R.string.register_custom_content)
            CommonDialog.newInstance(title, content, 14, "").show(childFragmentManager, "")
        }

        // Deregister
        tvDelete.setOnClickListener {
            val title = getString(R.string.deregister_device)
            val content = getString(R.string.deregister_device_content)
            CommonDialog.newInstance(title, content, 17, "").show(childFragmentManager, "")
        }

        tvTestConnection.setOnClickListener {
            val title = getString(R.string.test_connect_title)
            val content = getString(R.string.star_connecting_content)
            val cancelText = getString(R.string.Cancel)
            val tabType = 5
            // Unlike the other dialogs, this one is attached to the activity's fragment manager
            // rather than childFragmentManager, with tab type 5 and no PIN or credentials.
            LoadingDialog.newInstance(title, content, cancelText, tabType, null, null, null, null)
                .show(requireActivity().supportFragmentManager, "")
        }



    }

    override fun onDestroy() {
        super.onDestroy()
        mCoroutineScope.cancel()
    }

    /**
     * Type 0 opens a LoadingDialog with tab type 2 and the PIN as the sixth argument. Types 1 and
     * 2 use tab type 3 and pass email and password as the last two arguments. Any other type shows
     * nothing.
     */
    override fun startRegister(type: Int, pin: String?, email: String?, passwd: String?) {
        when(type){
            0x00->{
                val title = getString(R.string.star_connecting)
                val content = getString(R.string.star_connecting_content)
                val cancelText = getString(R.string.Cancel)
                val tabType = 2

                LoadingDialog.newInstance(title, content, cancelText, tabType, null, pin, null, null)
                    .show(childFragmentManager, "")
            }
            0x01,0x02->{
                val title = getString(R.string.star_connecting)
                val content = getString(R.string.star_connecting_content)
                val cancelText = getString(R.string.Cancel)
                val tabType = 3

                LoadingDialog.newInstance(title, content, cancelText, tabType, null, null, email, passwd)
                    .show(childFragmentManager, "")
            }
        }
    }

    override fun registerSuccess() {
        //Register Success
        //initialize AWS MQTT service
        IotManager.getInstance(requireActivity()).initAws()
        //set connection state to true
        IntentJumpUtils.setConnectStarControl(true)


        // The time is stored first and then read back below, so the panel shows exactly the value
        // that the next initView will show.
        IntentJumpUtils.setDeviceConnectAt(TimeUtil.stampToDate())

        linearRegister.visibility = View.GONE
        tvSerialNumber.visibility = View.GONE
        relativeRegistered.visibility = View.VISIBLE
        tvContent.text = getString(R.string.star_content_1)
        tvTitle.text = getString(R.string.star_title_1)
        tvRegisteredTime.text = IntentJumpUtils.getDeviceConnectAt()

   }

    override fun deRegistering() {
        val title = getString(R.string.de_registering)
        val content = getString(R.string.star_connecting_content)
        val cancelText = getString(R.string.Cancel)
        val tabType = 4

        LoadingDialog.newInstance(title, content, cancelText, tabType, null, null, null, null)
            .show(childFragmentManager, "")
    }

    override fun deRegisterSuccess() {
        //set connection state to false
        IntentJumpUtils.setConnectStarControl(false)
        // The connect time is cleared together with the flag, so the two stored values stay
        // consistent.
        IntentJumpUtils.setDeviceConnectAt("")

        // Disconnects and releases the shared MQTT manager held on IotManager, so no connection is
        // left open after deregistering; the null check skips this when no manager exists.
        if(IotManager.mqttManager != null) {
            IotManager.mqttManager?.disconnect()
            IotManager.mqttManager = null
        }

        linearRegister.visibility = View.VISIBLE
        tvSerialNumber.visibility = View.VISIBLE
        relativeRegistered.visibility = View.GONE
        tvContent.text = getString(R.string.star_content)
        tvTitle.text = getString(R.string.star_title)
    }
}
