/*
 * A RelativeLayout that, after its normal drawing, draws a border with two fixed colors through
 * Constant.drawBorders.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.fenravio.indoor.config.constant.Constant

class ResidentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var paint: Paint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Width and height are read at draw time, so the border follows the view's current size.
        Constant.drawBorders(canvas,width.toFloat(),height.toFloat(),paint,"#2DDDA9","#54F8C7")

    }

}
