/*
 * Room DAO over MonitorData that provides insert-or-replace, update by primary key, lookup and
 * delete by id, and a full read or wipe.
 */
package com.fenravio.indoor.util.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenravio.indoor.config.base.BaseDao
import com.fenravio.indoor.config.bean.MonitorData

@Dao
interface MonitorDao : BaseDao<MonitorData> {

    /**
     * REPLACE overwrites a stored row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(monitorData: MonitorData)

    @Update
    fun updateMonitorData(monitorData: MonitorData)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM MonitorData WHERE id = :id")
    fun getMonitorDataById(id: Int): MonitorData?

    @Query("SELECT * FROM MonitorData")
    fun getAllMonitorData(): List<MonitorData>

    /**
     * Deleting an id that is not in the table changes nothing and raises no error.
     */
    @Query("DELETE FROM MonitorData WHERE id = :id")
    fun deleteMonitorDataById(id: Int)

    @Query("DELETE FROM MonitorData")
    fun deleteAll()
}
