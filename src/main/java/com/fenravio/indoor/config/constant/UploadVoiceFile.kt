/*
 * Uploads Constane.voiceFile with the stored account name and number, Constane.getDate() and the
 * duration to /door/uploadvoice on port 8080.
 */
package com.fenravio.indoor.config.constant

import android.text.TextUtils
import com.fenravio.indoor.config.bean.UserBane
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.OkhttpUtils

suspend fun uploadVoiceFile(ip: String?, duration: String?) {
    // User info is parsed even when ip is empty; with no try block here, any exception reaches the
    // caller.
    var userConfig = JsonHelper.newfromJson(
        IntentJumpUtils.getUserInforData(),
        UserBane::class.java
    )
    if (!TextUtils.isEmpty(ip)) {
        println("ip---->$ip")
        OkhttpUtils.doFormPost("http://" + ip + ":8080" + "/door/uploadvoice", userConfig.accountName, userConfig.accountNumber,
            Constane.getDate(), duration, Constane.voiceFile
        )
    }
}
