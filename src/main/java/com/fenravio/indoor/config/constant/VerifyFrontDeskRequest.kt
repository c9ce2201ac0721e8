/*
 * Builds a front-desk verification request and posts it as JSON to the host given by ip, returning
 * the HTTP response. The request carries the stored user info, the given pin, the user names of
 * the two SIP accounts and this device's local address. It returns null when ip is empty or when
 * the post throws.
 */
package com.fenravio.indoor.config.constant

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenravio.indoor.config.bean.SipBean
import com.fenravio.indoor.config.bean.UserBane
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.NetworkUtils
import com.fenravio.indoor.util.OkhttpUtils

import okhttp3.Response

suspend fun verifyFrontDeskRequest(pin: String, ip: String): Response? {
    val userBane = JsonHelper.newfromJson(IntentJumpUtils.getUserInforData(), UserBane::class.java)
    // Both SIP beans come from the same stored SIP JSON, read from its "sipOne" and "sipTwo"
    // objects.
    val sipOneBean = JSONObject.toJavaObject(
            JSON.parseObject(IntentJumpUtils.getSipInfo())?.getJSONObject("sipOne"),
            SipBean::class.java)
    val sipTwoBean = JSONObject.toJavaObject(
            JSON.parseObject(IntentJumpUtils.getSipInfo())?.getJSONObject("sipTwo"),
            SipBean::class.java)

    val json = JSONObject()
    json.put("user", userBane)
    json.put("pin", pin)
    json.put("sipName1", sipOneBean?.userName)
    json.put("sipName2", sipTwoBean?.userName)
    json.put("ip", NetworkUtils.getLocalInetAddress())
    if (!TextUtils.isEmpty(ip)) {
        try {
            val url = "http://$ip:8080/user/verifyfrontdesk"
            return OkhttpUtils.doPost(url, JSON.toJSONString(json))
        } catch (e: Exception) {
            // Any exception from the post gives null, the same result as an empty ip, so the
            // caller cannot tell the two cases apart.
            return null
        }

    }
    return null
}
