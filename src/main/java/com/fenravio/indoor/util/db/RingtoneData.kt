package com.fenravio.indoor.util.db

import androidx.room.Entity
import androidx.room.PrimaryKey

//需要铃声表
@Entity(tableName = "RingtoneData")
data class RingtoneData(
    @PrimaryKey(autoGenerate = true) val Id: Int?,
    val ringtoneName:String ,
    val pathname: String,
    val Filesize: String,
    val teyp: Boolean,
)
