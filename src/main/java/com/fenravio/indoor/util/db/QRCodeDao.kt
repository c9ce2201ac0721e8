/*
 * Keeps QR codes and decides their validity in SQL. A code is valid when qr_availability is 1 and
 * the given time sorts before dead_time. For qr_availability values of 0 and 1, the valid and
 * invalid queries are complements, so each such row appears in exactly one of the two lists.
 */
package com.fenravio.indoor.util.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenravio.indoor.config.base.BaseDao
import com.fenravio.indoor.config.bean.QRCodeData

@Dao
interface QRCodeDao :BaseDao<QRCodeData>{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(qrCodeData: QRCodeData)

    @Query("SELECT * FROM QRCodeData where qr_code = :qrCode limit 1")
    fun getQRCodeDataByCode(qrCode: String): QRCodeData?

    @Query("SELECT * FROM QRCodeData WHERE id = :id")
    fun getQRCodeDataById(id: Int): QRCodeData?

    @Query("SELECT * FROM QRCodeData")
    fun getAllQRCodeData(): List<QRCodeData>

    @Query("DELETE FROM QRCodeData WHERE id = :id")
    fun deleteQRCodeDataById(id: Int)

    @Query("DELETE FROM QRCodeData")
    fun deleteAll()

    @Update
    fun updateQRCodeData(qrCodeData: QRCodeData)

    /**
     * Times are compared as text, so currentTime must use the same zero-padded layout as
     * dead_time. For example, '09:00' sorts before '10:30', but '9:00' sorts after it.
     */
    @Query("SELECT * FROM QRCodeData WHERE qr_availability = 1 AND :currentTime < dead_time")
    fun getValidQRCodeData(currentTime: String): List<QRCodeData>

    @Query("SELECT * FROM QRCodeData WHERE qr_availability = 0 OR :currentTime >= dead_time")
    fun getInValidQRCodeData(currentTime: String): List<QRCodeData>

    /**
     * Adds the code match to the validity test. It returns null for an unknown code, a disabled
     * one, or one past its dead_time.
     */
    @Query("SELECT * FROM QRCodeData WHERE qr_code = :qrCode AND qr_availability = 1 AND :currentTime < dead_time limit 1")
    fun getValidRQCodeDataByCode(currentTime: String, qrCode: String): QRCodeData?
}
