/*
 * Encrypts the message and sends it as one UDP datagram to port 23335 of the given address through
 * the shared Constane.socket.
 */
package com.fenravio.indoor.config.constant

import android.util.Log
import java.io.IOException
import java.net.DatagramPacket
import java.net.InetAddress

fun sendOutdoorMessage(data: String, ipAdress: InetAddress?) {
    try {

        Log.e("GetMessageConstane", "h--->" + data + " " + ipAdress)

        val dataPacket =
            Constane.encrypt(data)
                ?.let {
                    // The packet length is the byte count of the encrypted text, so the whole
                    // encoded string is sent.
                    DatagramPacket(
                        Constane.encrypt(data)?.toByteArray(),
                        it.toByteArray().size, ipAdress, 23335
                    )
                }
        Constane.socket.send(dataPacket)

    } catch (e: IOException) {
        e.printStackTrace()
    }
}
