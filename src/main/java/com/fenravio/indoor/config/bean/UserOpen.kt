/*
 * Gson-mapped payload of paname, user number and serial number; the number property reads the JSON
 * key usernumber.
 */
package com.fenravio.indoor.config.bean

import com.google.gson.annotations.SerializedName

data class UserOpen(
    @SerializedName(value = "paname")
    val paname: String,
    @SerializedName(value = "usernumber")
    val number: String,
    @SerializedName(value = "serialnumber")
    val serialnumber: String
)
