/*
 * Holds one monitor's id, name, RTSP address, port and login credentials.
 */
package com.fenravio.indoor.config.bean

data class MonitorData (
    val id : Int,
    val name : String,
    val rtspAddress : String,
    val port : String,
    val account : String,
    val password : String,
)
