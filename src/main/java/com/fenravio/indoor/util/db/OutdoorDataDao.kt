/*
 * Stores outdoor units in OutdoorData and supports insert-or-replace, lookup by outdoor_ip, a full
 * list, and delete by id or all rows.
 */
package com.fenravio.indoor.util.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenravio.indoor.config.base.BaseDao
import com.fenravio.indoor.config.bean.OutdoorData

@Dao
interface OutdoorDataDao: BaseDao<OutdoorData> {

    /**
     * Inserting a row whose key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(outdoorData: OutdoorData)

    /**
     * Returns null when no row has this outdoor_ip value.
     */
    @Query("SELECT * FROM OutdoorData WHERE outdoor_ip = :outdoorIp")
    fun getIpOutdoorData(outdoorIp: String): OutdoorData?

    @Query("SELECT * FROM OutdoorData")
    fun getAllOutdoorData(): MutableList<OutdoorData>

    @Query("DELETE FROM OutdoorData WHERE id = :id")
    fun deleteOutdoorDataById(id: Int)

    @Query("DELETE FROM OutdoorData")
    fun deleteAll()
}
