/*
 * Holds the call history in the RecentCall table, and its list reads return the newest entries
 * first by RecentTime.
 */
package com.fenravio.indoor.util.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenravio.indoor.config.base.BaseDao

@Dao
interface RecentDao :BaseDao<RecentCall>{

    /**
     * Room treats a recentID of 0 as unset, so a new id is generated. The returned Long is the
     * rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
   fun insert(recentcall: RecentCall):Long

    /**
     * RecentTime is sorted as text, so "newest first" holds only when the stored times sort
     * lexically in time order.
     */
    @Query("select * from RecentCall where State =:state order by RecentTime desc")
    fun getgetRrcrntCallState(state:Int):List<RecentCall>

    @Query("select * from RecentCall  order by RecentTime desc")
    fun getAllRecentCall():List<RecentCall>

   /**
    * Returns null when no row has this id.
    */
   @Query("select * from RecentCall where RecentID =:recrntId")
   fun getRecentCallId(recrntId:Int):RecentCall?

    @Query("select * from RecentCall where Recentname =:recrntname limit 1")
    fun getRrcrntCallName(recrntname:String):RecentCall?

    @Query("delete from RecentCall")
    fun deleteAll()
}
