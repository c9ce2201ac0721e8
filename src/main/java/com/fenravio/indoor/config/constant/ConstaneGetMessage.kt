/*
 * Sends one encrypted text line over a new TCP connection to port 23335 of the given address, and
 * the socket is closed after each message.
 */
package com.fenravio.indoor.config.constant

import android.util.Log
import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.InetAddress
import java.net.Socket

fun sendMessage(data: String, ipAdress: InetAddress?) {
    try {
        Log.e("GetMessageConstane", "--->" + data + " ")
        Socket(ipAdress, 23335).use { socket ->
            val bw = BufferedWriter(OutputStreamWriter(socket.getOutputStream()))
            // A space and a newline follow the encrypted text, so each message is one line on the
            // wire.
            bw.write(Constane.encrypt(data) + " \n")
            bw.flush()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
