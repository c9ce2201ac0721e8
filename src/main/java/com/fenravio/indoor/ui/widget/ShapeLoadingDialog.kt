/*
 * A titleless dialog whose content is built in code: a vertical, centred layout with 16 dp
 * padding, holding a default ProgressBar above a white text line. The window background is made
 * transparent. Instances come only from Builder, which collects the optional text and passes it to
 * the private constructor.
 */
package com.fenravio.indoor.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small loading dialog: a spinning progress indicator above a line of text.
 */
class ShapeLoadingDialog private constructor(context: Context, loadText: String?) : Dialog(context) {

    init {
        // Must come before setContentView, because a Dialog rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.setPadding(padding, padding, padding, padding)
        layout.addView(ProgressBar(context))
        val text = TextView(context)
        // Null text leaves an empty line; the TextView is still added.
        text.text = loadText
        text.setTextColor(Color.WHITE)
        text.gravity = Gravity.CENTER
        layout.addView(text)
        setContentView(layout)
        // A transparent window background removes the default dialog frame, so only the padded
        // layout shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    class Builder(private val context: Context) {
        private var loadText: String? = null

        fun loadText(text: String?): Builder {
            loadText = text
            return this
        }

        fun build(): ShapeLoadingDialog {
            // Each call makes a new dialog, which appears only when show() is called.
            return ShapeLoadingDialog(context, loadText)
        }
    }
}
