/*
 * Draws 27 labels in equal-height rows and maps a touch's y position to one of them. onTouchEvent
 * keeps touchedIndex, which onDraw uses to paint that label blue. The listener hears about a
 * letter only when the finger enters a different row, and once more with false on release or
 * cancel.
 */
package com.fenravio.indoor.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Vertical A–Z (and #) index. Touching or sliding over it reports the letter under the finger;
 * lifting the finger reports the last letter again with isTouched = false.
 */
class LetterSideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface LetterTouchListener {
        fun letterTouch(letter: CharSequence, isTouched: Boolean)
    }

    private val letters = arrayOf(
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    )
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * -1 means no finger is down. The release callback is sent only when this is 0 or more.
     */
    private var touchedIndex = -1
    private var listener: LetterTouchListener? = null

    init {
        paint.textAlign = Paint.Align.CENTER
    }

    fun setLetterTouchListener(listener: LetterTouchListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each label gets an equal slice of the height, with text at 70% of it. A height of 540 px
        // gives 20 px rows and 14 px text.
        val itemHeight = height.toFloat() / letters.size
        paint.textSize = itemHeight * 0.7f
        val x = width / 2f
        for (i in letters.indices) {
            paint.color = if (i == touchedIndex) Color.parseColor("#2196F3") else Color.GRAY
            // Baseline placed so the text is centred in its row.
            val baseline = itemHeight * i + itemHeight / 2f - (paint.descent() + paint.ascent()) / 2f
            canvas.drawText(letters[i], x, baseline, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Maps y to a row and clamps it, so a drag above or below the bar reports A or #. With
        // height 540 and y 205, the row is 205 / 540 * 27 = 10.25, which truncates to 10, "K".
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Further move events within the same row send no new callback and cause no
                // redraw.
                if (index != touchedIndex) {
                    touchedIndex = index
                    listener?.letterTouch(letters[index], true)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (touchedIndex >= 0) {
                    listener?.letterTouch(letters[touchedIndex], false)
                }
                touchedIndex = -1
                invalidate()
            }
        }
        // Always consumes the event so that the following MOVE and UP events keep coming to this
        // view.
        return true
    }
}
