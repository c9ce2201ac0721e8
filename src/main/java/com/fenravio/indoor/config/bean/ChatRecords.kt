/*
 * Gson-mapped chat entry: integer type, untyped content, and send time kept as text.
 */
package com.fenravio.indoor.config.bean

import com.google.gson.annotations.SerializedName

data class ChatRecords(
    @SerializedName("Type")
    val Type: Int,
    @SerializedName("Content")
    val Content: Any,
    @SerializedName("SendTime")
    val SendTime: String
)
