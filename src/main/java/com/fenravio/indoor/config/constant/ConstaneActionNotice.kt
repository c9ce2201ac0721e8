/*
 * Posts an action notice to the server without blocking and reboots the system only when the reply
 * succeeds and the type is 0.
 */
package com.fenravio.indoor.config.constant

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenravio.indoor.util.OkhttpUtils
import com.fenravio.indoor.util.SystemOperate
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Type 0 is the only value that leads to a reboot; any other type just sends the notice.
 */
fun sendActionNotice(uerId:String, infoJson: JSONObject?, type: Int){
    try {
        OkhttpUtils
            .notifyPost(
                Constant.ACTION_NOTICE(),
                uerId, JSON.toJSONString(
                    infoJson
                ), object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                    }
                    // The body is never read, so the response is closed at once; isSuccessful only
                    // checks the status code, which is still available after closing.
                    override fun onResponse(call: Call, response: Response) {
                        response.close()
                        if (response.isSuccessful) {
                            if (type == 0) {
                                SystemOperate().rebootSystem()
                            }
                        }
                    }
                })
    } catch (e: Exception) {
    }


}
