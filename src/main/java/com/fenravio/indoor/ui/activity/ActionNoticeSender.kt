/*
 * Forwards the stored user id, as a string, and the JSON payload to Constane.actionNotice with a
 * fixed last argument of 0.
 */
package com.fenravio.indoor.ui.activity

import com.alibaba.fastjson.JSONObject
import com.fenravio.indoor.config.constant.Constane

internal class ActionNoticeSender(
    private val userId: Long,
    private val infoJson: JSONObject
) {
    suspend fun send() {
        Constane.actionNotice(userId.toString(), infoJson, 0)
    }
}
