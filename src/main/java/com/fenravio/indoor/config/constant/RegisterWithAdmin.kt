/*
 * Sends the email as userName, the password and the device serial as JSON to the admin login
 * endpoint, returning the response.
 */
package com.fenravio.indoor.config.constant

import android.os.Build
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenravio.indoor.util.OkhttpUtils
import okhttp3.Response

suspend fun registerWithAdmin(email: String?, password: String?): Response? {
    var response: Response? = null
    // Null is returned if either credential is null or empty, or if the post throws.
    if (!TextUtils.isEmpty(email) and !TextUtils.isEmpty(password)) {
        val json = JSONObject()
        json["userName"] = email
        json["password"] = password
        // 需要兼容安卓8.0
        json["serialNumber"] = if (Build.VERSION.SDK_INT >= 26) Build.getSerial() else Build.SERIAL
        try {
            response = OkhttpUtils.doPost(Constant.LOGIN_ADMIN(), JSON.toJSONString(json))
        } catch (e: Exception) {
        }
    }
    return response
}
