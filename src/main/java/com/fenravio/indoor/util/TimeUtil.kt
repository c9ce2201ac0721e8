package com.fenravio.indoor.util

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object TimeUtil {


    fun getTime(context: Context?): String { //获取当前时间
        val str: SimpleDateFormat //设置时间格式
        if (DateFormat.is24HourFormat(context)) {
            str = SimpleDateFormat(
                "HH:mm  MM/dd/yyyy", Locale.ENGLISH
            )
        } else {
            str = SimpleDateFormat(
                "hh:mm aaa  MM/dd/yyyy", Locale.ENGLISH
            )
        }
        return str.format(Date())
    }

    fun getTimeNoDate(context: Context?): String { //获取当前时间
        val str: SimpleDateFormat //设置时间格式
        if (DateFormat.is24HourFormat(context)) {
            str = SimpleDateFormat(
                "HH:mm", Locale.ENGLISH
            )
        } else {
            str = SimpleDateFormat(
                "hh:mm aaa", Locale.ENGLISH
            )
        }
        return str.format(Date())
    }

    fun getDate(time: Long, locale: Locale?): String {
        val da = Date(time)
        val sf =
            SimpleDateFormat("EEEE, MMMM d, yyyy", locale)

        return sf.format(da)
    }

    fun getAminDate(): String {
        val da = Date()
        val sdf = SimpleDateFormat("MMMM", Locale.US)
        val syear = SimpleDateFormat("yyyy", Locale.US)
        val sday = SimpleDateFormat("dd", Locale.US)
        return sdf.format(da) + " " + sday.format(da) + " , " + syear.format(da) + " "
    }

    val getCurrentTime: String get() {
        val date = Date()
        val sFormat = SimpleDateFormat("h:mm")
        return sFormat.format(date)
    }

    val getScreenCurrentTime: String get() {
        val date = Date()
        return SimpleDateFormat("a", Locale.ENGLISH).format(date)
    }

    //获取当前时间24小时制
    val getCurrentTimefour: String get() {
        val date = Date()
        val sFormat = SimpleDateFormat("H:mm")
        return sFormat.format(date)
    }

    //获取当前时
    fun getAminHour(): String {
        val date = Date()
        val hour = SimpleDateFormat("hh")
        return hour.format(date)
    }

    //获取当前分
    fun getAminMin(): String {
        val date = Date()
        val Min = SimpleDateFormat("mm")
        return Min.format(date)
    }

    //获取24小时
    fun getAmin24Hour(): String {
        val date = Date()
        val hour = SimpleDateFormat("HH")
        return hour.format(date)
    }

    //获取AM/PM
    val adminAmPm: String get() {
        val date = Date()
        return SimpleDateFormat("a", Locale.ENGLISH).format(date)
    }

    fun getGetTextTime(): String {
        val date = Date()
        val sFormat = SimpleDateFormat("HH:mm")
        return sFormat.format(date)
    }

    val textDate: String get() {
        val da = Date()
        val sf = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)

        return sf.format(da).toString()
    }

    //获取HOME时间
    val homeDate: String get() {
        val da = Date()
        val sf = SimpleDateFormat("EEEE, d MMMM", Locale.ENGLISH)

        return sf.format(da).toString()
    }

    val dialogDate: String get() {
        val da = Date()
        val sf = SimpleDateFormat("EEE d MMM", Locale.ENGLISH)
        return sf.format(da).toString()
    }

    //获取网页需要的时间格式
    fun getWebTextDate(): String {
        val da = Date()
        val sf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        return sf.format(da).toString()

    }

    fun getTextTime(): String { //获取当前时间
        return Date().time.toString()
    }

    fun duration2TimeStamp(duration: String): Int {
        // 00:00:10
        val dataArray =
            duration.split(":")
        var time = 0
        if (dataArray.size == 3) {
            time =
                dataArray[0].toInt() * 60 * 60 +
                        dataArray[1].toInt() * 60 + dataArray[2].toInt()
        } else if (dataArray.size == 2) {
            time = dataArray[0].toInt() * 60 + dataArray[1].toInt()
        }
        return time
    }


    @JvmStatic
    fun dateToStamp(s: String): Long {
        val time =
            Calendar.getInstance().get(Calendar.YEAR).toString() + "-" + (Calendar.getInstance()
                .get(Calendar.MONTH) + 1).toString() + "-" + Calendar.getInstance().get(
                Calendar.DAY_OF_MONTH
            ).toString() + " " + s
        var simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm")
        var date = simpleDateFormat.parse(time)

        return date.time
    }

    fun stampToDate(): String {
        var simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm")
        var date = simpleDateFormat.format(Date()).toString()

        return date
    }

    fun stampToDate(time: Long): String {
        var simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm")
        var date = simpleDateFormat.format(time).toString()

        return date
    }

    fun stampToDateForIot(): String {
        var simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd/HH:mm:ss")
        var date = simpleDateFormat.format(Date()).toString()

        return date
    }
}
