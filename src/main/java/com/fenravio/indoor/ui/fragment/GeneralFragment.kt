/*
 * Shows a device-settings screen: a language picker, network and version details, an editable
 * device name, the serial number, and buttons that open update, factory-reset, reboot and
 * clean-mode dialogs. initView binds every view and then calls initViewDate, which fills the
 * fields and attaches the listeners, so binding must come first. Choosing a language stores the
 * index, posts a refresh on the "Language" bus and recreates the activity, which runs initView
 * again. accountNumber, read from stored user data, is kept so the device-name save can send it
 * back unchanged.
 */
package com.fenravio.indoor.ui.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

import androidx.core.app.ActivityCompat

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BasePoup
import com.fenravio.indoor.config.bean.UserBane
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.presenter.PublicGetTask
import com.fenravio.indoor.ui.dialog.CommonDialog
import com.fenravio.indoor.ui.dialog.UpdateDialog
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.LiveDataBus
import com.fenravio.indoor.util.NetworkUtils
import com.fenravio.indoor.util.VersionInfoUtil
import com.fenravio.outdoor.config.base.BaseFragment
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.OnSelectListener

class GeneralFragment : BaseFragment() {
    var MesPresenter: PublicGetTask? = null

    lateinit var tv_language: TextView
    lateinit var labeled_rel: FrameLayout
    lateinit var IP_address: TextView
    lateinit var MAC_address: TextView
    lateinit var software_version: TextView
    lateinit var Firmware_version: TextView
    lateinit var ic_update: TextView
    lateinit var restore_factory: TextView
    lateinit var deviceName: EditText
    lateinit var serial_number: TextView
    lateinit var firmware_update: TextView
    lateinit var tvReboot: TextView
    lateinit var tvCleanMode: TextView

    /**
     * Assigned in initViewDate before the name listener is attached, so the Done handler always
     * finds it set.
     */
    lateinit var accountNumber: String

    override fun getLayoutId(): Int = R.layout.fragment_general

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The root view must be non-null here; every later findViewById call relies on that smart
        // cast from the first !! use.
        labeled_rel = view!!.findViewById<FrameLayout>(R.id.labeled_rel)!!
        tv_language = view.findViewById<TextView>(R.id.tv_language)

        IP_address = view.findViewById<TextView>(R.id.IP_address)!!
        MAC_address = view.findViewById<TextView>(R.id.MAC_address)!!
        software_version = view.findViewById<TextView>(R.id.software_version)
        Firmware_version = view.findViewById<TextView>(R.id.Firmware_version)
        deviceName = view.findViewById<EditText>(R.id.device_name)
        ic_update = view.findViewById<TextView>(R.id.ic_update)
        serial_number = view.findViewById<TextView>(R.id.serial_number)
        firmware_update = view.findViewById<TextView>(R.id.firmware_update)
        restore_factory = view.findViewById<TextView>(R.id.restore_factory)
        tvReboot = view.findViewById<TextView>(R.id.reboot_device)
        tvCleanMode = view.findViewById<TextView>(R.id.start_clean)

        // Must run after all views above are bound, because it writes text into them and attaches
        // their listeners.
        initViewDate()

        labeled_rel.setOnClickListener {

            BasePoup.Builder(context)
                .hasShadowBg(false)
                .atView(it)
                .popupPosition(PopupPosition.Bottom)
                .asLangageView(
                    Constane.languageNames,
                    OnSelectListener { position, text ->
                        tv_language.text = text

                        // Stores the chosen index, which getLanguage later returns to pick the
                        // label from Constane.languageNames.
                        IntentJumpUtils.setLanguage(position)
                        // Notify listeners that the language changed, then rebuild the screen
                        LiveDataBus.get().with("Language").postValue("refresh_language")
                        var activity = activity
                        if (activity != null) {
                            // Recreating rebuilds the activity and this fragment, so initView runs
                            // again and re-reads the saved index for the label.
                            ActivityCompat.recreate(activity)
                        }

                    })
                .show()
        }
        // Reads back the index saved by setLanguage, so after a recreate the label matches the
        // last choice.
        var item = IntentJumpUtils.getLanguage()
        // The saved index must be in range for Constane.languageNames, or this lookup throws.
        tv_language.setText(Constane.languageNames[item])
    }



    fun initViewDate() {
        MesPresenter = PublicGetTask(context,false)
        MesPresenter?.setHaveCode(false)

        IP_address.text = NetworkUtils.getWifiIpAddress(context)
        NetworkUtils.getMacAddressTextView(MAC_address)
        software_version.text = VersionInfoUtil.getVerName(context)
        Firmware_version.text = Build.DISPLAY

        // Parses the stored user JSON; accountName goes into the editable field, while
        // accountNumber is kept only for re-saving.
        var userUserBane = JsonHelper.newfromJson(IntentJumpUtils.getUserInforData(), UserBane::class.java)

        deviceName.setText(userUserBane.accountName)
        accountNumber = userUserBane.accountNumber

        // On API 26 (O) and newer the serial comes from Build.getSerial(), which needs phone-state
        // permission; older versions read the Build.SERIAL field.
        serial_number.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL

        // Saves only on the IME Done action; any other action falls through to the false return.
        deviceName.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                var uName = deviceName.getText();
                // Empty text is ignored, so the stored name is never cleared. Otherwise the new
                // name, the kept account number, the shown serial and the value 2 are written
                // together.
                if (!TextUtils.isEmpty(uName)) {
                    deviceName.setText(uName)
                    IntentJumpUtils.setUserInforData(
                        uName.toString(),
                        accountNumber,
                        serial_number.text.toString(),
                        2
                    )
                }
            }
            // Returning false leaves the event unconsumed, so the editor's default Done handling
            // still runs.
            false
        })

        ic_update.setOnClickListener {
            var getString = getString(R.string.check_vegaos)
            var check_wait = getString(R.string.check_wait)

            // The third argument differs between the two update buttons: 0 for this software
            // check, 2 for the firmware check below.
            var dialogDate = UpdateDialog.newInstance(getString, check_wait, 0, null)
            if (dialogDate != null) {
                // activity!! requires the fragment to be attached when the button is clicked.
                dialogDate.show(activity!!.supportFragmentManager!!, "")
            }
        }

        firmware_update.setOnClickListener {
            var getString = getString(R.string.check_firmware)
            var check_wait = getString(R.string.check_wait)

            var dialogDate = UpdateDialog.newInstance(getString, check_wait, 2, null)
            dialogDate.show(activity!!.supportFragmentManager!!, "")
        }

        restore_factory.setOnClickListener {
            var getString = getString(R.string.restore_factory)
            var check_wait = getString(R.string.restore_detail)

            // The integer passed is the only difference between the three CommonDialog buttons: 5
            // for factory reset, 1 for reboot, 2 for clean mode.
            var dialogDate = CommonDialog.newInstance(getString, check_wait, 5, null)
            dialogDate.show(activity!!.supportFragmentManager!!, "")
        }

        tvReboot.setOnClickListener {
            var getString = getString(R.string.reboot_device)
            var check_wait = getString(R.string.reboot_device_detail)

            var dialogDate = CommonDialog.newInstance(getString, check_wait, 1, null)
            dialogDate.show(activity!!.supportFragmentManager!!, "")
        }

        tvCleanMode.setOnClickListener {
            var getString = getString(R.string.clean_mode)
            var check_wait = getString(R.string.clean_detail)

            var dialogDate = CommonDialog.newInstance(getString, check_wait, 2, null)
            dialogDate.show(activity!!.supportFragmentManager!!, "")
        }
    }
}
