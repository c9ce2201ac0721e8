/*
 * Shows a caller-chosen string resource in a popup attached to a view, closed by tapping its
 * dismiss text. Call setStringData before the popup builds its content, because initPopupContent
 * reads the stored resource id.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import android.widget.TextView
import com.fenravio.indoor.R
import com.lxj.xpopup.core.AttachPopupView

class MessPOpView(context: Context) : AttachPopupView(context) {

    lateinit var message_tv: TextView
    lateinit var dismi_tv: TextView

    var data: Int = 0

    /**
     * Returns this so the call can be chained before showing the popup.
     */
    fun setStringData(data: Int): MessPOpView {
        this.data = data
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.app_message_dialog
    }

    override fun initPopupContent() {
        super.initPopupContent()
        message_tv = findViewById(R.id.message_tv)
        dismi_tv = findViewById(R.id.dismi_tv)
        message_tv.text = context.resources.getString(data)
        dismi_tv.setOnClickListener {
            dismiss()
        }
    }


}
