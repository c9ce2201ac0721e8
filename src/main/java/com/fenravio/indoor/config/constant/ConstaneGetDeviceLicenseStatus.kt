/*
 * Fetches this device's license status from the server by its serial number and returns the unread
 * response, or null if the request throws.
 */
package com.fenravio.indoor.config.constant

import android.os.Build
import com.fenravio.indoor.util.OkhttpUtils
import okhttp3.Response

 suspend fun getDeviceLicenseStatus(): Response? {
     var response: Response? = null
    val SERIAL: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Build.getSerial()
    } else {
        Build.SERIAL
    }
    try {
        // The serial fills the format placeholder in the endpoint template.
        response = OkhttpUtils.doGet(String.format(Constant.GET_DEVICE_LICENSE_STATUS(), SERIAL))
    } catch (e: Exception) {
    }
    return response
}
