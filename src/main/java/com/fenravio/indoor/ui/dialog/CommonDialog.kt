/*
 * Shows one reusable confirmation or input dialog whose look and confirm action are chosen by the
 * integer flag passed to newInstance. initView first sets the button text, colours and visible
 * inputs for that flag, then attaches click handlers that run the matching action. Depending on
 * the flag, the action may reboot, uninstall or delete records, toggle phone mode, open a
 * follow-up dialog, or report back to the parent fragment through one of the nested callback
 * interfaces. Flags 14, 15 and 16 form a chain: each one dismisses itself and shows the next. Flag
 * 16 relies on the Register stored in the companion object by an earlier flag 12, 13 or 14 dialog.
 */
package com.fenravio.indoor.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.BaseDialogFramene
import com.fenravio.indoor.config.base.ToastUtil
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.bean.FirmwareBean
import com.fenravio.indoor.config.bean.UpgradeBean
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.AppDataBaseModel
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.Rootcommands
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 自定义的弹窗
 */
class CommonDialog<T>(val title: String, val content: String, val flag: Int, val data: T) :
    BaseDialogFramene() {
    /**
     * A no-argument constructor is needed because the framework re-creates fragments reflectively;
     * it supplies an unchecked null for data, and onCreate dismisses such an instance at once.
     */
    constructor() : this("", "", 0, null as T)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (language change, restore) without its values: it closes.
        if (savedInstanceState != null) dismiss()
    }

    lateinit var confirm: TextView
    lateinit var tvTitle: TextView
    lateinit var tvContent: TextView
    lateinit var tvCancel: TextView
    /**
     * This one field holds different input depending on the flag: a pin for 12, an email for 13,
     * an IoT endpoint for 15, and a host name for 16.
     */
    lateinit var edtIpAddress: EditText
    lateinit var tvInputTip: TextView
    lateinit var tvInputTip1: TextView
    lateinit var tvInputTip2: TextView
    lateinit var edtUserName: EditText
    lateinit var edtPw: EditText
    /**
     * Assigned only for flags 6, 9 and 10, and used only by those flags' confirm actions, so no
     * other flag touches it while it is uninitialised.
     */
    lateinit var dataTransfer: DataTransfer
    /**
     * Assigned only for flags 8 and 11, which are the only flags that call contactChange.
     */
    lateinit var contact: Contact
    /**
     * Assigned only for flag 17, which calls deRegistering on confirm.
     */
    lateinit var deregister: Deregister
    /**
     * Stays -1 unless flag 6, 9 or 10 parses it from the show tag; for example, show(fm, "3")
     * gives 3, which is passed to deleteSuccess.
     */
    var position: Int = -1

    override fun getLayoutId(): Int = R.layout.dialog_common

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The !! makes a null root view fail here; after this line the compiler treats view as
        // non-null, so the later lookups need no safe calls.
        confirm = view?.findViewById<TextView>(R.id.confirm)!!
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        tvCancel = view.findViewById(R.id.cancel)
        edtIpAddress = view.findViewById(R.id.edt_ip)
        tvInputTip = view.findViewById(R.id.tv_input_tip)
        tvInputTip1 = view.findViewById(R.id.tv_input_tip1)
        tvInputTip2 = view.findViewById(R.id.tv_input_tip2)
        edtPw = view.findViewById(R.id.edt_pw)
        edtUserName = view.findViewById(R.id.edt_user)

        tvTitle.text = title
        tvContent.text = content
        // Flags with no branch here (1, 3, 4 and 18) keep the layout's default button text and
        // colour. Each casting branch needs the dialog to be shown by a parent fragment that
        // implements that interface, otherwise the cast throws.
        when (flag) {

            2 -> confirm.text = getString(R.string.start_clean)

            // The tag must be a numeric string; a null tag fails on !! and a non-numeric tag fails
            // in toInt.
            6 -> {
                dataTransfer = parentFragment as DataTransfer
                confirm.setTextColor(resources.getColor(R.color.factory))
                // the tag carries the list position of the item
                position = tag!!.toInt()
            }
            5 -> {
                confirm.text = getString(R.string.confirm_restore)
                confirm.setTextColor(resources.getColor(R.color.factory))
            }
            7 -> {
                confirm.text = getString(R.string.cancel_now)
                confirm.setTextColor(resources.getColor(R.color.factory))
            }
            8 -> {
                contact = parentFragment as Contact
                confirm.text = getString(R.string.block_now)
                confirm.setTextColor(resources.getColor(R.color.factory))
            }
            9 -> {
                dataTransfer = parentFragment as DataTransfer
                confirm.text = getString(R.string.delete_now)
                confirm.setTextColor(resources.getColor(R.color.factory))
                position = tag!!.toInt()

            }
            10 -> {
                dataTransfer = parentFragment as DataTransfer
                confirm.text = getString(R.string.delete_now)
                confirm.setTextColor(resources.getColor(R.color.factory))
                position = tag!!.toInt()

            }
            11 -> {
                contact = parentFragment as Contact
                confirm.text = getString(R.string.replace)
            }
            // This writes the shared companion property rather than an instance field, so the last
            // registering dialog decides which Register flag 16 will call later.
            12 -> {
                register = parentFragment as Register

                tvContent.visibility = View.GONE
                edtIpAddress.visibility = View.VISIBLE
                tvInputTip.visibility = View.VISIBLE
                confirm.text = getString(R.string.register)
            }
            13 -> {
                register = parentFragment as Register

                tvContent.visibility = View.GONE
                edtIpAddress.visibility = View.VISIBLE
                edtPw.visibility = View.VISIBLE
                tvInputTip.visibility = View.VISIBLE
                tvInputTip1.visibility = View.VISIBLE
                confirm.text = getString(R.string.register)
                tvInputTip.text = getString(R.string.login_email)
                tvInputTip1.text = getString(R.string.password)
            }
            14 -> {
                register = parentFragment as Register

                confirm.text = getString(R.string.register_continue)
            }
            // Flag 15 sets no callback; its confirm action only stores the two inputs and opens
            // the flag 16 dialog.
            15 -> {
                tvContent.visibility = View.GONE
                edtIpAddress.visibility = View.VISIBLE
                edtPw.visibility = View.VISIBLE
                tvInputTip.visibility = View.VISIBLE
                tvInputTip1.visibility = View.VISIBLE
                confirm.text = getString(R.string.Next)
                tvInputTip.text = getString(R.string.iot_endpoint)
                tvInputTip1.text = getString(R.string.pool_id_tip)
            }
            // The field mapping is host in edtIpAddress labelled by tvInputTip, password in edtPw
            // labelled by tvInputTip1, and user name in edtUserName labelled by tvInputTip2.
            16 -> {
                tvContent.visibility = View.GONE
                edtIpAddress.visibility = View.VISIBLE
                edtUserName.visibility = View.VISIBLE
                edtPw.visibility = View.VISIBLE
                tvInputTip.visibility = View.VISIBLE
                tvInputTip1.visibility = View.VISIBLE
                tvInputTip2.visibility = View.VISIBLE
                tvInputTip.text = getString(R.string.host_name)
                tvInputTip1.text = getString(R.string.password)
                tvInputTip2.text = getString(R.string.user_name)
                confirm.text = getString(R.string.Connect)
            }
            17 -> {
                deregister = parentFragment as Deregister
                confirm.setTextColor(resources.getColor(R.color.factory))
            }
        }

        // When the last step of the custom cloud chain is cancelled, the entries under these two
        // keys are removed before the dialog closes.
        tvCancel.setOnClickListener {
            if (flag == 16) {
                IntentJumpUtils.remove("iot_endpoint")
                IntentJumpUtils.remove("pool_id")
            }
            dismiss()
        }

        // Input flags (12, 13, 15, 16) return early on empty fields without dismissing, so the
        // user can correct them. Every other flag dismisses first and then acts.
        confirm.setOnClickListener {
            when (flag) {
                // Reboot goes through a root shell command, which needs a device that grants root.
                1 -> {
                    dismiss()
                    Rootcommands.runRootCommand("reboot")
                }
                2 -> {
                    dismiss()
                    // The follow-up dialog is shown on the activity's fragment manager, so it does
                    // not belong to this dialog, which has just been dismissed.
                    CleanModeDialog.newInstance()?.show(activity?.supportFragmentManager!!, "")
                }
                3 -> {
                    dismiss()

                    // Unlike flag 7, flag 3 also turns off the daily schedule before it flips
                    // phone mode. Each flag posts its own event code.
                    IntentJumpUtils.setDailySchedule(false)
                    IntentJumpUtils.setPhoneMode(!IntentJumpUtils.getPhoneMode())
                    EventBus.getDefault().post(MyUserEvent(4857, "", ""))

                }
                4 -> {
                    dismiss()
                    // data must be an UpgradeBean here, otherwise the cast throws. Its apkVersion
                    // fills the placeholder in update_to.
                    UpdateDialog.newInstance(
                        java.lang.String.format(
                            getString(R.string.update_to),
                            (data as UpgradeBean).apkVersion
                        ), getString(R.string.update_vega), 1,
                        data
                    )?.show(
                        activity?.supportFragmentManager!!, ""
                    )
                }
                5 -> {
                    dismiss()
                    Constane.RestoreSettings()
                    //恢复出厂设置
                }
                6 -> {
                    dismiss()
                    // data is taken to be the package name. Any of the two saved shortcuts whose
                    // JSON packageName matches it is cleared before the uninstall is attempted.
                    val shortCut1 = IntentJumpUtils.getAppShortCut1()
                    if (!TextUtils.isEmpty(shortCut1)) {
                        val infos = JSON.parseObject(shortCut1)
                        if (data.toString() == infos.getString("packageName")) {
                            IntentJumpUtils.setAppShortCut1("")
                        }
                    }

                    val shortCut2 = IntentJumpUtils.getAppShortCut2()
                    if (!TextUtils.isEmpty(shortCut2)) {
                        val infos = JSON.parseObject(shortCut2)
                        if (data.toString() == infos.getString("packageName")) {
                            IntentJumpUtils.setAppShortCut2("")
                        }
                    }
                    // The shortcuts are cleared whether or not the uninstall works, but the list
                    // is told to drop the item only when the root command returns true.
                    if (Rootcommands.runRootCommand("pm uninstall " + data.toString())) {
                        dataTransfer.deleteSuccess(position)
                    }
                    // 卸载应用
                }
                7 -> {
                    dismiss()
                    IntentJumpUtils.setPhoneMode(!IntentJumpUtils.getPhoneMode())
                    EventBus.getDefault().post(MyUserEvent(4858, "", ""))

                }
                8 -> {
                    dismiss()
                    contact.contactChange(0) //禁止的
                }
                9 -> {
                    dismiss()
                    // The coroutine starts on Main, runs the database delete on IO, and then
                    // resumes on Main, so deleteSuccess runs on the UI thread after the row is
                    // gone. data must be an Int id.
                    GlobalScope.launch(Dispatchers.Main) {
                        withContext(Dispatchers.IO) {
                            AppDataBaseModel.getInstance().contactsdatadao
                                .deleContactsID(data as Int)
                        }

                        dataTransfer.deleteSuccess(position)
                    }
                }
                10 -> {
                    dismiss()
                    GlobalScope.launch(Dispatchers.Main) {
                        withContext(Dispatchers.IO) {
                            AppDataBaseModel.getInstance().outdoorDataDao
                                .deleteOutdoorDataById(data as Int)
                        }
                        dataTransfer.deleteSuccess(position)
                    }
                }
                11 -> {
                    dismiss()
                    contact.contactChange(1) //屏蔽的
                }
                12 -> {

                    val pin = edtIpAddress.text.toString()
                    // An empty pin marks the label and the field as errors and shows a toast. A
                    // non-empty pin restores the normal colours; only this flag restores them.
                    if (pin.isEmpty()) {

                        tvInputTip.setTextColor(resources.getColor(R.color.factory))
                        edtIpAddress.setBackgroundResource(R.drawable.edit_error_bg)
                        ToastUtil.showMsg("Invalid input")
                        return@setOnClickListener
                    } else {
                        tvInputTip.setTextColor(resources.getColor(R.color.setting_txt))
                        edtIpAddress.setBackgroundResource(R.drawable.edit_bg)

                    }
                    // Type 0 passes the pin with empty email and password. Type 1 passes a null
                    // pin with email and password. Type 2 passes a null pin with user name and
                    // password.
                    register.startRegister(0, pin, "", "")
                    dismiss()


                }
                13 -> {

                    val email = edtIpAddress.text.toString()
                    val pw = edtPw.text.toString()
                    // Both fields are checked separately, so both are highlighted and a toast is
                    // shown for each empty one.
                    if (TextUtils.isEmpty(email) || TextUtils.isEmpty(pw)) {
                        if (email.isEmpty()) {

                            tvInputTip.setTextColor(resources.getColor(R.color.factory))
                            edtIpAddress.setBackgroundResource(R.drawable.edit_error_bg)
                            ToastUtil.showMsg("Invalid input")
                        }
                        if (pw.isEmpty()) {
                            tvInputTip1.setTextColor(resources.getColor(R.color.factory))
                            edtPw.setBackgroundResource(R.drawable.edit_error_bg)
                            ToastUtil.showMsg("Invalid input")
                        }
                        return@setOnClickListener
                    }
                    register.startRegister(1, null, email, pw)
                    dismiss()


                }
                14 -> {          // 下一步的时候在选择是亚马逊的服务器，还是自定义的IOT core
                    dismiss()


                    // The chain continues with flag 15, and an empty string is passed as data.
                    CommonDialog.newInstance(getString(R.string.iot_cloud), "", 15, "").show(requireActivity().supportFragmentManager, "")



                }
                15 -> {
                    val endpoint = edtIpAddress.text.toString()
                    val poolId = edtPw.text.toString()
                    if (TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(poolId)) {
                        if (endpoint.isEmpty()) {

                            tvInputTip.setTextColor(resources.getColor(R.color.factory))
                            edtIpAddress.setBackgroundResource(R.drawable.edit_error_bg)
                            ToastUtil.showMsg("Invalid input")
                        }
                        if (poolId.isEmpty()) {
                            tvInputTip1.setTextColor(resources.getColor(R.color.factory))
                            edtPw.setBackgroundResource(R.drawable.edit_error_bg)
                            ToastUtil.showMsg("Invalid input")
                        }
                        return@setOnClickListener
                    }
                    dismiss()
                    // The endpoint and pool id are saved before the next step opens, so they
                    // persist even if the flag 16 dialog is later cancelled, unless that cancel
                    // removes them.
                    IntentJumpUtils.setIotEndpoint(endpoint)
                    IntentJumpUtils.setCognitoPoolId(poolId)

                    CommonDialog.newInstance(getString(R.string.register_custom), "", 16, "").show(requireActivity().supportFragmentManager, "")


                }

                16 -> {

                    val hostName = edtIpAddress.text.toString()
                    val userName = edtUserName.text.toString()
                    val pw = edtPw.text.toString()
                    if (TextUtils.isEmpty(hostName) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(pw)) {
                        if (hostName.isEmpty()) {

                            tvInputTip.setTextColor(resources.getColor(R.color.factory))
                            edtIpAddress.setBackgroundResource(R.drawable.edit_error_bg)
                            ToastUtil.showMsg("Invalid input")
                        }
                        if (userName.isEmpty()) {
                            tvInputTip2.setTextColor(resources.getColor(R.color.factory))
                            edtUserName.setBackgroundResource(R.drawable.edit_error_bg)
                            ToastUtil.showMsg("Invalid input")
                        }
                        if (pw.isEmpty()) {
                            tvInputTip1.setTextColor(resources.getColor(R.color.factory))
                            edtPw.setBackgroundResource(R.drawable.edit_error_bg)
                            ToastUtil.showMsg("Invalid input")
                        }
                        return@setOnClickListener
                    }
                    // The host name is saved before registration starts, so it is already stored
                    // when startRegister runs with type 2.
                    IntentJumpUtils.setBaseIP(hostName)
                    register.startRegister(2, null, userName, pw)
                    dismiss()


                }
                17 -> {            //登出操作
                    dismiss()
                    deregister.deRegistering()
                }
                18->
                { dismiss()
                    UpdateDialog.newInstance(
                        String.format(
                            getString(R.string.update_to),
                            (data as FirmwareBean).content.version
                        ), getString(R.string.update_firmware), 1,
                        data
                    )?.show(
                        activity?.supportFragmentManager!!, ""
                    )}
            }
        }
    }

    /**
     * Returns early when there is no dialog window or no activity. Otherwise it gives the window a
     * transparent background so the layout's own shape shows, and centres it.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog == null || activity == null) {
            return
        }
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.apply {
            val lp = attributes
            lp.gravity = Gravity.CENTER
            // A dimAmount of 1f darkens everything behind the dialog as far as the window allows.
            lp.dimAmount = 1f
            attributes = lp
        }
        // Back presses and outside taps cannot close the dialog, so only the confirm and cancel
        // buttons do.
        dialog.setCancelable(false)
    }

    /**
     * Implemented by the parent for flags 6, 9 and 10; position is the list index parsed from the
     * show tag.
     */
    interface DataTransfer {
        fun deleteSuccess(position: Int)
    }

    interface Contact {
        fun contactChange(type: Int)
    }

    /**
     * type selects which arguments are meaningful, as the callers for flags 12, 13 and 16 pass
     * them.
     */
    interface Register {
        fun startRegister(type: Int, pin: String?, email: String?, passwd: String?)
    }

    interface Deregister {
        fun deRegistering()
    }

    companion object {
        /**
         * It lives in the companion object so a later dialog that has not assigned it, such as
         * flag 16, can still reach the Register set by an earlier one. It stays uninitialised
         * until a flag 12, 13 or 14 dialog has run initView.
         */
        lateinit var register: Register

        /**
         * Nothing is validated here; flag must match one of the branches above, and data must have
         * the type that flag casts it to.
         */
        fun <T> newInstance(
            title: String,
            content: String,
            flag: Int,
            data: T
        ): CommonDialog<T> {
            return CommonDialog(title, content, flag, data)
        }
    }

}
