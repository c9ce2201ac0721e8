/*
 * Records each use of a QR code as a QRCodeUsageData row keyed by qr_id. Rows can be read per code
 * or all at once, updated, or deleted by id or in bulk.
 */
package com.fenravio.indoor.util.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenravio.indoor.config.base.BaseDao
import com.fenravio.indoor.config.bean.QRCodeUsageData

@Dao
interface QRCodeUsageDao :BaseDao<QRCodeUsageData>{

    /**
     * REPLACE overwrites a stored usage row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(qrCodeUsageData: QRCodeUsageData)

    @Update
    fun updateQRCodeUsageData(qrCodeUsageData: QRCodeUsageData)

    /**
     * Returns every recorded use of one code. When no rows match, Room returns an empty list.
     */
    @Query("SELECT * FROM QRCodeUsageData WHERE qr_id = :qrId")
    fun getQRCodeUsageDataByQrId(qrId: Int): List<QRCodeUsageData>?

    @Query("SELECT * FROM QRCodeUsageData")
    fun getAllQRCodeUsageData(): List<QRCodeUsageData>

    @Query("DELETE FROM QRCodeUsageData WHERE id = :id")
    fun deleteQRCodeUsageDataById(id: Int)

    @Query("DELETE FROM QRCodeUsageData")
    fun deleteAll()
}
