/*
 * Reuses SeekBar's horizontal layout and drawing in a tall view. Width and height are swapped for
 * measuring and sizing, and the canvas is rotated before SeekBar draws. This class maps touches
 * from the y coordinate to progress itself, and it reports changes to the listener as coming from
 * the user.
 */
package com.fenravio.indoor.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

/**
 * A SeekBar turned 90°: the bottom is 0 and the top is max.
 */
class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : SeekBar(context, attrs, defStyleAttr) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // SeekBar lays out its track as if the view were h wide and w tall.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // Measures with swapped specs, then swaps the result back so the view keeps its tall
        // shape.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(c: Canvas) {
        // After the rotation and this translation, a horizontal point (x, y) lands at (y, height −
        // x).
        c.rotate(-90f)
        c.translate(-height.toFloat(), 0f)
        super.onDraw(c)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // The thumb position is laid out for the rotated size, so redo it for every change.
        onSizeChanged(width, height, 0, 0)
    }

    private var changeListener: SeekBar.OnSeekBarChangeListener? = null

    override fun setOnSeekBarChangeListener(l: SeekBar.OnSeekBarChangeListener?) {
        changeListener = l
        super.setOnSeekBarChangeListener(l)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // The top maps to max. With max 100 and height 400, y 100 gives 100 − 25 = 75, and
                // out-of-range values are clamped in the next call.
                val value = max - (max * event.y / height).toInt()
                // setProgress(int) does not tell the listener the change came from the user.
                val oldProgress = progress
                // The listener is detached around the call so that SeekBar does not notify it with
                // fromUser false. The boolean argument here is animate, not fromUser.
                super.setOnSeekBarChangeListener(null)
                setProgress(value.coerceIn(0, max), true)
                super.setOnSeekBarChangeListener(changeListener)
                // Only a real change is reported, and it is reported with fromUser true.
                if (progress != oldProgress) {
                    changeListener?.onProgressChanged(this, progress, true)
                }
                // Re-lays out the thumb for the new progress, as the setProgress(int) override
                // does.
                onSizeChanged(width, height, 0, 0)
            }
            // Cancel leaves progress where the last move put it.
            MotionEvent.ACTION_CANCEL -> {
            }
        }
        return true
    }
}
