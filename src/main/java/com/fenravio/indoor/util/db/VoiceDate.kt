package com.fenravio.indoor.util.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class VoiceDate(
    @PrimaryKey(autoGenerate = true) val ID: Int?,
    val ContactsName: String,
    val ContactsNumber: String,
    val FileName: String,
    val pathname: String,
    val Datetime: String,
    val Duration: String,
    val Filesize: String
) : Serializable
