/*
 * Room type converters that store a UserBaneNuber as a JSON string through Gson and rebuild the
 * object from that string on read.
 */
package com.fenravio.indoor.config.bean

import androidx.room.TypeConverter
import com.fenravio.indoor.config.base.UserBaneNuber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UserBaneNuberConverters {
    @TypeConverter
    fun stringToObject(value: String): UserBaneNuber {
        // The anonymous TypeToken subclass captures the full reflected type, so Gson knows what to
        // build.
        val userBaneNuber = object : TypeToken<UserBaneNuber>() {}.type
        return Gson().fromJson(value, userBaneNuber)
    }

    @TypeConverter
    fun objectToString(userBaneNuber: UserBaneNuber): String {
        val gson = Gson()
        return gson.toJson(userBaneNuber)
    }
}
