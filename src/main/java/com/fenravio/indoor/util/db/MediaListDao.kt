/*
 * Reads, adds and removes rows of the MediaListData table, with list reads ordered by play_order
 * ascending for playback.
 */
package com.fenravio.indoor.util.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenravio.indoor.config.base.BaseDao

@Dao
interface MediaListDao :BaseDao<MediaListData>{

    @Query("select * from  MediaListData order by play_order asc")
    fun getAllData():List<MediaListData>

    /**
     * Returns only type 1 rows, which the entity documents as streams.
     */
    @Query("select * from  MediaListData where type =1 order by play_order asc")
    fun getAllDataPay():List<MediaListData>

    @Delete
    fun delectMediaPay(vararg mediaListData: MediaListData)

    /**
     * A null ID lets SQLite assign a new one, while an existing ID replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bitmapfile: MediaListData)

    @Query("SELECT * FROM MediaListData WHERE ID = :id LIMIT 1")
    fun getMediaID(id: Int):MediaListData

}
