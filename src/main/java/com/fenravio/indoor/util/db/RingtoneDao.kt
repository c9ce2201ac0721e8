/*
 * Manages RingtoneData rows. teyp is a Boolean flag that getSelectRintone filters on and
 * UpdataRingone rewrites.
 */
package com.fenravio.indoor.util.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenravio.indoor.config.base.BaseDao

@Dao
interface RingtoneDao:BaseDao<RingtoneData>{

    @Query("select * from  RingtoneData order by ringtoneName")
    fun getAllRintone():List<RingtoneData>

    @Query("select * from  RingtoneData where Id = :id")
    fun getRintoneID(id :Int):RingtoneData

    /**
     * LIKE accepts % and _ wildcards from the caller. Without them it matches the whole name,
     * ignoring ASCII case.
     */
    @Query("select * from  RingtoneData where ringtoneName like :name")
    fun getRintoneName(name :String):RingtoneData

    @Query("select * from  RingtoneData where teyp = :selected")
    fun getSelectRintone(selected :Boolean):RingtoneData

    /**
     * REPLACE overwrites the row that has the same Id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(voice: RingtoneData)

    @Query("delete from  RingtoneData where Id = :id")
    fun deleteId(id: Int)

    @Query("delete from  RingtoneData")
    fun deleteAll()

    /**
     * Only rows whose teyp is 1 are touched. UpdataRingone(false) clears every set flag, and
     * UpdataRingone(true) leaves the table as it was.
     */
    @Query("update RingtoneData set teyp = :enabled where teyp=1")
    fun UpdataRingone(enabled: Boolean)
}
