/*
 * Room table row that Gson maps to JSON and that can be passed in an Intent or Bundle as
 * Serializable.
 */
package com.fenravio.indoor.util.db

import com.google.gson.annotations.SerializedName

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class VoiceDate(
    @PrimaryKey(autoGenerate = true) val ID: Int?,
    @SerializedName("ContactsName") val contactsName: String,
    val ContactsNumber: String,
    val FileName: String,
    val pathname: String,
    @SerializedName("Datetime") val datetime: String,
    @SerializedName("Duration") val duration: String,
    val Filesize: String
) : Serializable
