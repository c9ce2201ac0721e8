/*
 * Holds a named QR code, its create and dead times, and two integer fields; it is Java
 * Serializable.
 */
package com.fenravio.indoor.config.bean

import java.io.Serializable

data class QRCodeData(
    val id: Int?,
    val qrName: String,
    val qrCode: String,
    val createTime: String,
    val deadTime: String,
    val qrAvailability: Int,
    val qrUsed: Int
) : Serializable
