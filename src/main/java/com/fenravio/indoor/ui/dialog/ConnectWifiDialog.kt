/*
 * Shows a centered popup that asks for the password of one Wi-Fi network and hands the connect
 * request to other components over EventBus. The caller first passes the SSID and a WifiConnector
 * through setStringData. initPopupContent then fills the views and installs a Handler on that
 * connector that reacts to the message codes it delivers. A connect click shows a loader, posts
 * events 4851 and 4852, and asks the connector for a 9917 message after 20 s. The messages that
 * come back close the loader, show a failure toast or dismiss the popup.
 */
package com.fenravio.indoor.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.ui.widget.ShapeLoadingDialog
import com.fenravio.indoor.config.base.ToastUtil
import com.fenravio.indoor.util.WifiConnector
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.KeyboardUtils
import org.greenrobot.eventbus.EventBus

@SuppressLint("ViewConstructor")
class ConnectWifiDialog(context: Context) : CenterPopupView(context) {



    var selectListener: OnSelectListener? = null
    lateinit var wifi_name_tv: TextView
    lateinit var connecf_tv: TextView
    lateinit var close_tv: TextView
    lateinit var pass_eit: EditText
    var SSID = ""
    var wac: WifiConnector? = null
    private var mLoadingDialog: ShapeLoadingDialog? = null
    var activity: Activity? = null
    /**
     * Holds the what of the last message the handler processed. It starts at 0, so the 707 branch
     * cannot fire on the first message.
     */
    var code=0;
    override fun getImplLayoutId(): Int {
        return R.layout.connect_wifi_dialog
    }

    override fun initPopupContent() {
        super.initPopupContent()
        initLoading(context)
        wifi_name_tv = findViewById(R.id.wifi_name_tv)
        connecf_tv = findViewById(R.id.connecf_tv)
        close_tv = findViewById(R.id.close_tv)
        pass_eit = findViewById(R.id.pass_eit)
        wifi_name_tv.text = SSID
        close_tv.setOnClickListener {
            dismiss()
        }
        connecf_tv.setOnClickListener {
            try {
                // The loader is rebuilt here because clearLoading sets it to null after every
                // result, so a second attempt would otherwise show nothing.
                initLoading(context)
                showLoading()
                EventBus.getDefault().post(MyUserEvent(4851, "", ""))
                // The password goes out exactly as typed, including an empty string, right after
                // the 4851 event with empty fields.
                EventBus.getDefault().post(MyUserEvent(4852, SSID, pass_eit.text.toString()))
                // 9917 comes back after 20 s if no connection result arrived
                wac?.sendMsg(9917, MyUserEvent(0, "", ""), 20000)
            } catch (e: Exception) {
                val it1 = e.message
                if (it1 != null) {
                    Log.e("ConnectWifiDialog", it1)
                }

            }
        }
        // The handler only exists if setStringData supplied wac before the content was built, and
        // it replaces any handler already set on the connector.
        wac?.mHandler =object: Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                // 705 and 708 count only when they directly follow a 707. A 707 then 705 shows the
                // failure toast, a 707 then 708 closes the popup, and a 705 after any other code
                // is ignored.
                if (code==707){
                    if (msg.what==705) {
                    clearLoading()
                    ToastUtil.showTextToas(
                        context,
                        context.resources.getString(R.string.WiFicouldnot))
                    }else if (msg.what==708){
                        clearLoading()
                        dismiss()
                    }
                }
                when (msg.what) {
                    9917 -> {
                        // mLoadingDialog is null once an earlier result called clearLoading, so
                        // the toast appears only on a real timeout. For example, if 704 arrives
                        // after 5 s and dismisses, the 9917 at 20 s finds it null and stays
                        // silent.
                        if (mLoadingDialog != null) {
                            ToastUtil.showTextToas(
                                context,
                                context.resources.getString(R.string.WiFicouldnot)
                            )
                        }
                        clearLoading()
                    }
                    704 -> {
                        clearLoading()
                        dismiss()
                    }
                    else -> {
                    }
                }
                // This is recorded after the checks so the 707 test above sees the previous
                // message, not the current one.
                code=msg.what
            }


        }
    }

    fun setStringData(
        data: String,
        wac: WifiConnector
    ): ConnectWifiDialog {
        SSID = data
        this.wac = wac
        return this
    }

    fun setOnSelectListener(selectListener: OnSelectListener?): ConnectWifiDialog {
        this.selectListener = selectListener
        return this
    }




    fun Timeou() {


    }
    private fun initLoading(context: Context?) {
        if (null != context) {
            if (null == mLoadingDialog) {
                mLoadingDialog = ShapeLoadingDialog.Builder(context)
                    .loadText("ding...")
                    .build()
            }
            mLoadingDialog?.setCancelable(false)
            mLoadingDialog?.setCanceledOnTouchOutside(false)
        }
    }
    private fun showLoading() {
        if (null != mLoadingDialog) {
            // Dismissing first means a loader already on screen is closed and shown again rather
            // than shown twice.
            mLoadingDialog!!.dismiss()
            mLoadingDialog!!.show()
        }
    }
    private fun clearLoading() {
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog!!.dismiss()
                // Dropping the reference lets initLoading build a new loader, and it also serves
                // as the "result already handled" flag that the 9917 case checks. Errors from
                // dismiss are only printed.
                mLoadingDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // This also hides the soft keyboard that the password field may have opened.
        KeyboardUtils.hideSoftInput(this)
    }

}
