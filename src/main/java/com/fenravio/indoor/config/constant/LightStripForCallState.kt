/*
 * Flashes the light strip in the given call color until duration seconds pass or the shared
 * Constane.isRun flag is cleared, then restores the user's saved normal strip color. The loop only
 * runs if Constane.isRun is already true on entry, and the function clears the flag itself when
 * time runs out.
 */
package com.fenravio.indoor.config.constant

import com.fenravio.indoor.R
import com.fenravio.indoor.config.base.MyApplication
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.lightstrip.LightSdk
import kotlinx.coroutines.delay

/****
 * 呼叫状态灯带显示
 */
suspend fun lightStripForCallState(color: Int, duration: Int) {
    var start = System.currentTimeMillis();
    // Each pass opens the strip, sets the color and closes it again; errors are swallowed so a
    // failed SDK call does not end the loop.
    while (Constane.isRun) {
        try {
            LightSdk.getInstance().openLight()
            LightSdk.getInstance().setLightColor(color)
            delay(0)
            try {
                LightSdk.getInstance().closeLight();
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
        // duration is in seconds: with duration 5, the flag is cleared once 5000 ms have passed
        // since start, ending the loop.
        if (System.currentTimeMillis() - start >= duration * 1000) {
            Constane.isRun = false
        }
    }
    if(!Constane.isRun && IntentJumpUtils.getLightStripNormal() != 4) {
        try {
            LightSdk.getInstance().openLight()
        } catch (e: Exception) {
        }
        // Saved settings 0 to 3 pick white, blue, pink or purple; any other value only reopens the
        // strip.
        when (IntentJumpUtils.getLightStripNormal()) {
            0 -> {
                try {
                    LightSdk.getInstance().setLightColor(MyApplication.context?.resources?.getColor(R.color.white)!!)
                } catch (e: Exception) {
                }
            }
            1 -> {
                try {
                    LightSdk.getInstance().setLightColor(MyApplication.context?.resources?.getColor(R.color.blue)!!)
                } catch (e: Exception) {
                }
            }
            2 -> {
                try {
                    LightSdk.getInstance().setLightColor(MyApplication.context?.resources?.getColor(R.color.pink)!!)
                } catch (e: Exception) {
                }
            }
            3 -> {
                try {
                    LightSdk.getInstance().setLightColor(MyApplication.context?.resources?.getColor(R.color.purple)!!)
                } catch (e: Exception) {
                }
            }
            4 -> {
                try {
                    LightSdk.getInstance().closeLight()
                } catch (e: Exception) {
                }
            }
        }
    }
}
