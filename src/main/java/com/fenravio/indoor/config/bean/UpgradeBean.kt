/*
 * Gson-mapped upgrade description holding the APK download URL, its version string and the update
 * text.
 */
package com.fenravio.indoor.config.bean

import com.google.gson.annotations.SerializedName

data class UpgradeBean(
    @SerializedName(value = "apkUrl")
    val apkUrl: String,
    @SerializedName(value = "apkVersion")
    val apkVersion: String,
    @SerializedName(value = "updateInfo")
    val updateInfo: String
)
