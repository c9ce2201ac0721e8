/*
 * Clips the image to the oval inscribed in the view bounds on every draw, which is a circle when
 * the view is square. The background, drawn before onDraw, is not clipped.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView drawn inside a circle.
 */
class NiceImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on each draw so that it follows size changes.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addOval(bounds, Path.Direction.CW)
        // save and restore limit the clip to the image drawing only.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
