/*
 * Room DAO for the VoiceDate table: it inserts or replaces rows, reads all rows or one row by ID,
 * and deletes one row by ID or all rows.
 */
package com.fenravio.indoor.util.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenravio.indoor.config.base.BaseDao

@Dao
interface VoiceDao: BaseDao<VoiceDate> {
    /**
     * On a primary-key clash the old row is replaced; a row with a null ID gets a newly generated
     * key instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(voice: VoiceDate)

    @Query("SELECT * FROM VoiceDate")
    fun getAllVoice(): MutableList<VoiceDate>

    @Query("DELETE FROM VoiceDate WHERE ID = :id")
    fun deleteID(id: Int)

    @Query("DELETE FROM VoiceDate")
    fun deletrAllVoice()

    /**
     * SQLite column names ignore case, so Id here matches the ID column.
     */
    @Query("SELECT * FROM VoiceDate WHERE Id=:id")
    fun getVoiceID(id: Int): VoiceDate


}
