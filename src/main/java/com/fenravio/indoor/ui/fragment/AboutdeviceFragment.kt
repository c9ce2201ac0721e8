/*
 * Builds the device information screen: when the view is set up, it fills read-only fields with
 * the Wi-Fi IP address, MAC address, app version name, system build display string and device
 * serial. It also shows the stored account name in an editable field. Confirming a new name with
 * the keyboard's Done action writes it back to the stored user record along with the kept account
 * number and the displayed serial. Two rows open update dialogs and one opens a common dialog,
 * each titled from string resources. All wiring happens once in initView.
 */
package com.fenravio.indoor.ui.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.UserBane
import com.fenravio.indoor.mvp.presenter.PublicGetTask
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.indoor.ui.dialog.UpdateDialog
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.NetworkUtils
import com.fenravio.indoor.util.OnDoubleClickListener
import com.fenravio.indoor.util.VersionInfoUtil
import com.fenravio.outdoor.config.base.BaseFragment

class AboutdeviceFragment : BaseFragment() {
    lateinit var IP_address: TextView
    lateinit var MAC_address: TextView
    lateinit var software_version: TextView
    lateinit var Firmware_version: TextView
    lateinit var firmware_update: TextView
    lateinit var ic_update: TextView
    lateinit var deviceName: EditText
    lateinit var restore_factory: TextView
    lateinit var serial_number: TextView
    /**
     * Assigned from the parsed user record in initView and read again by the Done handler, which
     * is attached later in initView, so it is always set before a save can run.
     */
    lateinit var accountNumber: String
    var MesPresenter: PublicGetTask? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_aboutdevice
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The !! throws if the view is null; that also smart-casts view to non-null, so the
        // following lookups call it directly.
        IP_address = view?.findViewById(R.id.IP_address)!!
        MAC_address = view.findViewById(R.id.MAC_address)
        software_version = view.findViewById(R.id.software_version)
        Firmware_version = view.findViewById(R.id.Firmware_version)
        deviceName = view.findViewById(R.id.device_name)
        ic_update = view.findViewById(R.id.ic_update)
        serial_number = view.findViewById(R.id.serial_number)
        firmware_update = view.findViewById(R.id.firmware_update)
        restore_factory = view.findViewById(R.id.restore_factory)

        MesPresenter = PublicGetTask(context, false)
        MesPresenter?.setHaveCode(false)
        IP_address.text = NetworkUtils.getWifiIpAddress(context)
        // The helper receives the TextView itself and sets its text, unlike the IP row, which
        // assigns a returned string.
        NetworkUtils.getMacAddressTextView(MAC_address)
        software_version.text = VersionInfoUtil.getVerName(context)
        // Build.DISPLAY is the system build ID string meant for display, shown here as the
        // firmware version.
        Firmware_version.text = Build.DISPLAY


        // The user record is stored as a JSON string and parsed into UserBane; its account name
        // seeds the editable field and its account number is kept for later saves.
        var userData = IntentJumpUtils.getUserInforData()
        var usertempData =
            JsonHelper.newfromJson<UserBane>(userData, UserBane::class.java)
        deviceName.setText(usertempData.accountName)
        accountNumber = usertempData.accountNumber
        // On API 26 (O) and above the serial comes from Build.getSerial(); older releases read the
        // legacy Build.SERIAL field.
        serial_number.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Build.getSerial()
        } else {
            Build.SERIAL
        }
        MAC_address.setOnTouchListener(OnDoubleClickListener(object : OnDoubleClickListener.DoubleClickCallback{
            override fun onDoubleClick() {
            }
        }))
        // Only the Done action saves. An empty name is ignored, so the stored record keeps its
        // previous name.
        deviceName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val s = deviceName.text
                if (!TextUtils.isEmpty(s)) {
                    deviceName.setText(s)
                    // The serial passed here is whatever the serial TextView shows, i.e. the value
                    // chosen by the API-level branch above.
                    IntentJumpUtils.setUserInforData(
                        s.toString(),
                        accountNumber,
                        serial_number.text.toString(),
                        2
                    )
                }
            }
            // Returning false leaves the action unconsumed, so the system's default Done handling
            // still runs after the save.
            false
        }
        ic_update.setOnClickListener {
            val title = getString(R.string.check_vegaos)
            val tishi = getString(R.string.check_wait)
            val dialog =
                UpdateDialog.newInstance(title, tishi, 0, null)
            if (dialog != null) {
                dialog.show(activity?.supportFragmentManager!!, "")
            }

        }
        // Same pattern as the update row above, with a different title and mode argument, shown
        // through the activity's fragment manager.
        firmware_update.setOnClickListener {
            val title = getString(R.string.check_firmware)
            val tishi = getString(R.string.check_wait)
            UpdateDialog.newInstance(title, tishi, 2, null)
                .show(activity?.supportFragmentManager!!, "")
        }
        restore_factory.setOnClickListener {
            val title = getString(R.string.restore_factory)
            val tishi = getString(R.string.restore_detail)
            CommonDialog.newInstance(title, tishi, 5, null)
                .show(activity?.supportFragmentManager!!, "")
        }



    }


}
