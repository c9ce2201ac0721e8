/*
 * Links an optional id and an outdoor IP address to a UserBaneNuber.
 */
package com.fenravio.indoor.config.bean

import com.fenravio.indoor.config.base.UserBaneNuber

data class OutdoorData(
        val id: Int?,
        val outdoorIp: String,
        val outdoorInfo: UserBaneNuber
)
