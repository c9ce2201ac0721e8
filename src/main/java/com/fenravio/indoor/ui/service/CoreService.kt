/*
 * Android service that runs an AndServer HTTP server on port 8080 of the device's local IP
 * address, with a 30-second timeout. The server is built once in onCreate, started on each start
 * command and shut down in onDestroy, so startServer and stopServer depend on onCreate having run
 * first. Server start, stop and error events go to ServerManager together with the bound host
 * address or the error message.
 */
package com.fenravio.indoor.ui.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.fenravio.indoor.mvp.netty.NetUtils
import com.yanzhenjie.andserver.AndServer
import com.yanzhenjie.andserver.Server
import com.yanzhenjie.andserver.framework.website.Website
import java.util.concurrent.TimeUnit

/**
 * webServer服务类
 */
class CoreService : Service() {
    private var mServer: Server? = null
    private var mServer2: Server? = null
    private var webSite: Website? = null
    override fun onCreate() {
        mServer = AndServer.webServer(this)
            .inetAddress(NetUtils.getLocalIPAddress())
            .port(8080)
            .timeout(30, TimeUnit.SECONDS)
            .listener(serverListener)
            .build()
    }

    override fun onBind(intent: Intent): IBinder? = null


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startServer()
        // START_STICKY asks the system to recreate the service after it is killed, which starts
        // the server again.
        return START_STICKY
    }

    override fun onDestroy() {
        stopServer()
        super.onDestroy()
    }

    private fun startServer() {
        mServer!!.startup()
    }

    private fun stopServer() {
        mServer!!.shutdown()
    }

    private val serverListener: Server.ServerListener = object : Server.ServerListener {
        override fun onStarted() {
            try {
                // If reading the bound address throws, the exception is swallowed and
                // ServerManager gets no start notice.
                val hostAddress: String = mServer!!.getInetAddress().getHostAddress()
                ServerManager.onServerStart(this@CoreService, hostAddress)
            } catch (e: Exception) {

            }
        }


        override fun onStopped() {

            ServerManager.onServerStop(this@CoreService)
        }

        override fun onException(e: Exception) {
            ServerManager.onServerError(this@CoreService, e.message)
        }
    }
}
