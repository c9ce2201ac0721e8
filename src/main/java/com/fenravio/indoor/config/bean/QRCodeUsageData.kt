/*
 * Room table row that logs one QR code use, with its time and door name.
 */
package com.fenravio.indoor.config.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "qr_code_usage_data")
data class QRCodeUsageData(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val qrId: Int,
    val usageTime: String,
    val doorName: String
)
