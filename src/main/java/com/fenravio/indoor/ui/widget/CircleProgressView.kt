/*
 * Draws a full background ring with one paint and, over it, a clockwise arc whose length follows a
 * percentage. setProgress stores the value and invalidates the view, so onDraw repaints with the
 * new sweep.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.fenravio.indoor.R

class CircleProgressView : View {

    private val circleWidth = 6f//圆圈的宽度
    private var rf: RectF? = null // 画进度弧形的矩形
    /**
     * Android measures angles clockwise from 3 o'clock, so -90 starts the arc at 12 o'clock.
     */
    private val startDegree = -90f//开始的度数
    /**
     * Read as a percentage, since the sweep is mProgress/100*360; 50 gives a half ring and 25
     * gives a quarter from 12 to 3 o'clock.
     */
    private var mProgress: Float = 0.toFloat()//进度百分比
    private var defPaint: Paint? = null // 默认圆圈的画笔
    private var bluePaint: Paint? = null // 进度圆圈的画笔

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : this(context, null)

    private fun init() {
        defPaint = Paint()
        defPaint!!.color = resources.getColor(R.color.setting_txt)//设置画笔颜色
        defPaint!!.style = Paint.Style.STROKE
        defPaint!!.strokeWidth = circleWidth //设置宽度

        defPaint!!.isAntiAlias = true //消除锯齿

        bluePaint = Paint()//进度圆圈的画笔

        bluePaint!!.color = resources.getColor(R.color.colorFontDark) //设置画笔颜色
        bluePaint!!.style = Paint.Style.STROKE
        bluePaint!!.strokeWidth = circleWidth //设置宽度

        bluePaint!!.isAntiAlias = true //消除锯齿
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Insetting by the full stroke width keeps the stroke, which straddles its path, inside
        // the view. For a 100 px wide view the arc box spans 6 to 94, and the circle radius is 50
        // - 6 = 44, so both lie on the same 44 px radius.
        rf = RectF(circleWidth, circleWidth, (width.toFloat() - circleWidth), (height.toFloat() - circleWidth))
        // 画圆
        canvas?.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            (width / 2 - circleWidth),
            defPaint!!
        )
        //画圆圈进度条
        canvas?.drawArc(rf!!, startDegree.toFloat(), (mProgress/100)*360, false, bluePaint!!)
    }

    /**
     * 设置进度.
     */
    fun setProgress(progress: Float) {
        this.mProgress = progress
        invalidate()
    }
}
