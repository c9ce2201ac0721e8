/*
 * Shows a centered dialog announcing that a new version is available. The text comes from the
 * apkVersion of the UpgradeBean passed to setStringData. Tapping dismi_tv passes the bean's apkUrl
 * to the listener and closes the dialog. Tapping smallLabel only closes it. Both setters must run
 * before the popup is shown, because initPopupContent reads `data` and the listener is read at
 * click time.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.fenravio.indoor.R
import com.fenravio.indoor.config.bean.UpgradeBean
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils

class UpgradeMessDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.upgrade_mess_dialog
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .95).toInt()
    }

    lateinit var message_tv: TextView
    lateinit var smallLabel: View
    lateinit var dismi_tv: TextView
    var data: UpgradeBean? = null
    var selectListener: OnSelectListener? = null

    override fun initPopupContent() {
        super.initPopupContent()

        this.message_tv = findViewById(R.id.message_tv)
        dismi_tv = findViewById(R.id.dismi_tv)
        smallLabel = findViewById(R.id.smallLabel)

        // This reads `data`, so setStringData must be called before the popup content is built.
        val messtv = context?.resources?.getString(R.string.version) + " " + data?.apkVersion +
                " " + context?.resources?.getString(R.string.is_available)
        message_tv.text = messtv

        dismi_tv.setOnClickListener {
            if (selectListener != null)
                // The position is always 0, so the listener receives the download URL as its text.
                this.selectListener?.onSelect(0, data?.apkUrl)
            this@UpgradeMessDialog.dismiss()
        }

        // This path closes the dialog without notifying the listener.
        smallLabel.setOnClickListener{
            this@UpgradeMessDialog.dismiss()
        }
    }

    fun setStringData(data: UpgradeBean): UpgradeMessDialog {
        this.data = data
        return this
    }

    fun setOnSelectListener(selectListener: OnSelectListener?): UpgradeMessDialog {
        this.selectListener = selectListener
        return this
    }

}
