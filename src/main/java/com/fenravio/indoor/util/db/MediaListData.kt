package com.fenravio.indoor.util.db

import com.google.gson.annotations.SerializedName

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 执勤广播列表
 * * @param ID 索引
 * * @param MediaName 媒体名称
 * * @param MediaPath 路径名称
 * * @param MediaSize 媒体大小
 * * @param PlayOrder 播放顺序
 * * @param FileType 文件类型 0:  文件 1：串流
 */
@Entity(tableName = "MediaListData")
data class MediaListData(
    @PrimaryKey(autoGenerate = true) val ID: Int?,
    @ColumnInfo("media_name") val MediaName: String,
    @ColumnInfo("media_path") @SerializedName("MediaPath") val mediaPath: String,
    @ColumnInfo("media_size") val MediaSize: String,
    @ColumnInfo("play_order") val PlayOrder: Int,
    @ColumnInfo("type") val FileType: Int,
)
