/*
 * A WebRTC SurfaceViewRenderer that records the touch's starting Y and the shorter screen side
 * when a finger goes down. Every event is still passed to the base class, and its result is
 * returned.
 */
package com.fenravio.indoor.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.fenravio.indoor.util.DimenUtil
import org.webrtc.SurfaceViewRenderer

class MySurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null) : SurfaceViewRenderer(context, attrs) {

    var startY = 0.0
    var touchRange = 0.0//总长度
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {


            MotionEvent.ACTION_DOWN -> {
                //按下
                startY = event.y.toDouble()
                // Uses the smaller of height and width, so a 1920 by 1080 screen gives 1080 in
                // either orientation.
                touchRange = DimenUtil.getScreenHeight().coerceAtMost(DimenUtil.getScreenWidth()).toDouble()
            }
            MotionEvent.ACTION_MOVE -> {
                //滑动中
                var moveY = event.y
            }
        }
        return super.onTouchEvent(event)
    }


}
