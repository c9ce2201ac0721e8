/*
 * Keeps one app-wide receiver that starts and stops CoreService and logs the status the service
 * reports. The companion's onServerStart, onServerError and onServerStop send an intent limited to
 * this package. The instance has been registered for that action since it was created, and it logs
 * the command and message carried. Broadcasts sent before getInstance has created the instance
 * reach no receiver here.
 */
package com.fenravio.indoor.ui.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

/**
 * Starts and stops the web server service (CoreService). CoreService reports its state through
 * the static callbacks, which broadcast it inside the app; the shared instance receives it.
 */
class ServerManager private constructor(private val context: Context) : BroadcastReceiver() {

    init {
        // Registered once in the constructor, so it stays registered for as long as the
        // application context held by the singleton.
        context.registerReceiver(this, IntentFilter(ACTION))
    }

    fun startServer() {
        // Starting an already running service creates no second instance; it only delivers another
        // start command.
        context.startService(Intent(context, CoreService::class.java))
    }

    fun stopServer() {
        context.stopService(Intent(context, CoreService::class.java))
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing CMD_KEY reads as 0 and matches no branch, so such intents are ignored.
        when (intent.getIntExtra(CMD_KEY, 0)) {
            CMD_VALUE_START -> Log.i(TAG, "web server started on " + intent.getStringExtra(MESSAGE_KEY))
            CMD_VALUE_ERROR -> Log.e(TAG, "web server error: " + intent.getStringExtra(MESSAGE_KEY))
            CMD_VALUE_STOP -> Log.i(TAG, "web server stopped")
        }
    }

    companion object {
        private const val TAG = "ServerManager"
        private const val ACTION = "com.fenravio.indoor.receiver.andserver.status"
        private const val CMD_KEY = "CMD_KEY"
        private const val MESSAGE_KEY = "MESSAGE_KEY"
        private const val CMD_VALUE_START = 1
        private const val CMD_VALUE_ERROR = 2
        private const val CMD_VALUE_STOP = 4

        /**
         * The stored context is always the application context taken in getInstance, not an
         * Activity.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: ServerManager? = null

        @Synchronized
        fun getInstance(context: Context?): ServerManager {
            if (instance == null) {
                // context must be non-null on the first call. Later calls return the existing
                // instance and ignore the argument.
                instance = ServerManager(context!!.applicationContext)
            }
            return instance!!
        }

        fun onServerStart(service: Context, hostAddress: String?) {
            sendBroadcast(service, CMD_VALUE_START, hostAddress)
        }

        fun onServerError(service: Context, error: String?) {
            sendBroadcast(service, CMD_VALUE_ERROR, error)
        }

        fun onServerStop(service: Context) {
            sendBroadcast(service, CMD_VALUE_STOP, null)
        }

        private fun sendBroadcast(context: Context, cmd: Int, message: String?) {
            val broadcast = Intent(ACTION)
            // setPackage limits delivery to receivers inside this app.
            broadcast.setPackage(context.packageName)
            broadcast.putExtra(CMD_KEY, cmd)
            broadcast.putExtra(MESSAGE_KEY, message)
            context.sendBroadcast(broadcast)
        }
    }
}
