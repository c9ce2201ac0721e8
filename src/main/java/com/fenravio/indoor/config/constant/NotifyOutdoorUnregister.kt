/*
 * Posts the serial number to the given host on port 8080 at /user/serialnumberfrontdesk and
 * returns null when ip is null or empty or the request throws.
 */
package com.fenravio.indoor.config.constant

import android.text.TextUtils
import com.fenravio.indoor.util.OkhttpUtils
import okhttp3.Response

suspend fun notifyOutdoorUnregister(ip: String?, serialNumber: String?): Response? {
    var response: Response? = null
    if (!TextUtils.isEmpty(ip)) {
        try {
            response = OkhttpUtils.doFromPost("http://" + ip + ":8080" + "/user/serialnumberfrontdesk", serialNumber)
        } catch (e: Exception) {
        }
    }
    return response
}
