package com.fenravio.indoor.util.db

import com.google.gson.annotations.SerializedName

import androidx.room.Entity
import androidx.room.PrimaryKey

//需要铃声表
@Entity(tableName = "RingtoneData")
data class RingtoneData(
    @PrimaryKey(autoGenerate = true) @SerializedName("Id") val id: Int?,
    val ringtoneName:String ,
    val pathname: String,
    @SerializedName("Filesize") val filesize: String,
    val teyp: Boolean,
)
