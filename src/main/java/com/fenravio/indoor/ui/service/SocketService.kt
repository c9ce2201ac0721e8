/*
 * Runs this device's local-network listeners for as long as the service exists: onCreate starts
 * two UDP receive loops and two TCP accept loops, each on a plain thread or a GlobalScope
 * coroutine. Discovery datagrams on port 23333 from other hosts are answered with this device's
 * encrypted user info, sent to the sender's port 23334, where the second UDP loop receives such
 * replies. Each TCP connection on 23335 carries one encrypted JSON ChatRecords, which is decrypted
 * and turned into a MyUserEvent on the default EventBus according to its Type. Connections on the
 * signal port carry plain JSON, decoded into Model and posted directly. The UDP loops share the
 * isFinish flag, and bound clients reach the service object through MyBinder.
 */
package com.fenravio.indoor.ui.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.fenravio.indoor.config.base.MyApplication
import com.fenravio.indoor.config.base.event.MyUserEvent
import com.fenravio.indoor.config.bean.ChatRecords
import com.fenravio.indoor.config.bean.Model
import com.fenravio.indoor.config.bean.UserBane
import com.fenravio.indoor.config.bean.UserMessageBean
import com.fenravio.indoor.config.constant.Constane
import com.fenravio.indoor.mvp.model.WebrtcManager
import com.fenravio.indoor.util.IntentJumpUtils
import com.fenravio.indoor.util.JsonHelper
import com.fenravio.indoor.util.NetworkUtils
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class SocketService : Service() {

    /**
     * One binder serves all clients, so every bind returns this same instance and therefore this
     * same service.
     */
    private val myBinder = MyBinder()

    override fun onBind(intent: Intent): IBinder {
        return myBinder
    }

    var singleThreadExecutor: ScheduledExecutorService = Executors.newScheduledThreadPool(10)

    /** The address the listeners bind: the indoor.bind.address setting, else all addresses (null). */
    private val bindAddress: InetAddress? =
        System.getProperty(NetworkUtils.BIND_ADDRESS_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }?.let { InetAddress.getByName(it) }

    /**
     * Each call returns at once because its blocking work runs on a thread or coroutine, so the
     * order only decides which loop starts first.
     */
    override fun onCreate() {
        super.onCreate()
        listenDiscovery()
        listenDiscoveryReplies()
        listenMessages()
        listenSignals()
    }

    /**
     * Loop condition of both UDP listeners; it is checked only after a receive returns, so a
     * change takes effect at the next datagram.
     */
    var isFinish = true

    private val socket3 = ArrayList<Socket>()

    /**
     * Accepts connections one at a time on a single coroutine: each gets one read, one
     * decrypt-and-dispatch, then a close, so a slow sender holds up every connection waiting in
     * the backlog of 50.
     */
    private fun listenMessages() {
        // Shared across loop passes and read in the catch log; each pass overwrites it before
        // using it.
        var reallySize = -1
        GlobalScope.launch {
            // 创建ServerSocket类对象,设置端口
            val server = ServerSocket(23335, 50, bindAddress)
            while (true) {
                val socket = server.accept()
                socket.receiveBufferSize = 8192
                // 获取输入流对象
                val im = socket.getInputStream()
                // 获取输出流对象
                socket.getOutputStream()
                val buffers = ByteArray(8192)
                // 将输入流对象写到buffers中并返回实际读到的长度
                reallySize = try { im.read(buffers) } catch (e: IOException) { -1 }
                if (reallySize != -1) {
                    // Trims to the bytes actually read, e.g. a 300-byte read gives a 300-byte
                    // array, so the unused zeros of the 8192-byte buffer never reach the decoder.
                    val tmpBufByte = ByteArray(reallySize)
                    System.arraycopy(buffers, 0, tmpBufByte, 0, reallySize)
                    // 从字节缓冲数组中得到字符串，默认编码UTF-8
                    val str = String(tmpBufByte, Charset.forName("UTF-8"))
                    val getBody = str.toString()
                    try {
                        // Decrypts once for this log and again for parsing; a decrypt failure here
                        // already jumps to the catch.
                        Log.e("SocketService", "----->" + Constane.decrypt(getBody) + " -->" + socket.inetAddress)
                        // If decryption yields empty text, Gson returns null and reading Type
                        // throws, which also lands in the catch.
                        val model = Gson().fromJson(Constane.decrypt(str.toString()), ChatRecords::class.java)
                        // Each listed Type posts a MyUserEvent with the same code, except 2078,
                        // which posts code 6; unlisted types post nothing. Most types pass
                        // socket.inetAddress as the sender, while the others pass Content.
                        when (model.Type) {
                            5 -> {
                                val inetAddress = socket.inetAddress
                                EventBus.getDefault().post(MyUserEvent(5, inetAddress, ""))
                            }
                            1 -> {
                                val inetAddress = socket.inetAddress
                                EventBus.getDefault().post(MyUserEvent(1, inetAddress, ""))
                            }
                            7 -> {
                                val content: Any = model.Content
                                EventBus.getDefault().post(MyUserEvent(7, content, ""))
                            }
                            2 -> {
                                val inetAddress = socket.inetAddress
                                EventBus.getDefault().post(MyUserEvent(2, inetAddress, model.Content.toString()))
                            }
                            3 -> {
                                val inetAddress = socket.inetAddress
                                val content: Any = model.Content
                                EventBus.getDefault().post(MyUserEvent(3, inetAddress, content))
                            }
                            2075 -> {
                                val inetAddress = socket.inetAddress
                                EventBus.getDefault().post(MyUserEvent(2075, inetAddress, model.Content.toString()))
                            }
                            2078 -> {
                                Log.e("GetMessageFromTcp", model.Content.toString())
                                val inetAddress = socket.inetAddress
                                EventBus.getDefault().post(MyUserEvent(6, inetAddress, model.Content.toString()))
                            }
                            200 -> {
                                Log.e("Soervice", "---对方同意接听-->>>" + model.Content.toString())
                                EventBus.getDefault().post(MyUserEvent(200, model.Content.toString(), ""))
                            }
                            2099 -> {
                                val inetAddress = socket.inetAddress
                                EventBus.getDefault().post(MyUserEvent(2099, inetAddress, model.Content.toString()))
                            }
                            205 -> {
                                val content: Any = model.Content
                                EventBus.getDefault().post(MyUserEvent(205, content, ""))
                            }
                            207 -> {
                                // 把本机用户信息和IP回发给消息内容中的地址
                                val userBane: UserBane = Gson().fromJson(
                                    IntentJumpUtils.getUserInforData(),
                                    UserBane::class.java
                                )
                                val bean = UserMessageBean()
                                bean.userBane = userBane
                                bean.IpAdress = NetworkUtils.getWifiIpAddress(MyApplication.context)
                                Constane.getMessChat(207, JsonHelper.newtoJson(bean))?.let {
                                    Constane.sendMessageAsync(it, InetAddress.getByName(model.Content.toString()))
                                }
                            }
                            208 -> {
                                EventBus.getDefault().post(MyUserEvent(208, model.Content.toString(), model.Content))
                                Log.e("GetMessageFromTcp", model.Content.toString())
                            }
                            203 -> {
                                Log.e("Soervice", "--对方拒绝接听--->>>" + model.Content.toString())
                                // Posts a fixed text instead of Content.
                                EventBus.getDefault().post(MyUserEvent(203, "Successfully adding", ""))
                            }
                            8075 -> {
                                val inetAddress = socket.inetAddress
                                EventBus.getDefault().post(MyUserEvent(8075, inetAddress, model.Content.toString()))
                            }
                            8076 -> {
                                val inetAddress = socket.inetAddress
                                EventBus.getDefault().post(MyUserEvent(8076, inetAddress, model.Content.toString()))
                            }
                            264 -> {
                                EventBus.getDefault().post(MyUserEvent(264, model.Content.toString(), model.Content))
                            }
                            263 -> {
                                EventBus.getDefault().post(MyUserEvent(263, model.Content.toString(), model.Content))
                            }
                            2074 -> {
                                val inetAddress = socket.inetAddress
                                EventBus.getDefault().post(MyUserEvent(2074, inetAddress, model.Content.toString()))
                            }
                            4515 -> {
                                val content: Any = model.Content
                                EventBus.getDefault().post(MyUserEvent(4515, content, ""))
                            }
                            5025 -> {
                                val inetAddress = socket.inetAddress
                                EventBus.getDefault().post(MyUserEvent(5025, inetAddress, model.Content.toString()))
                            }
                            5026 -> {
                                val inetAddress = socket.inetAddress
                                EventBus.getDefault().post(MyUserEvent(5026, inetAddress, model.Content.toString()))
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure above, whether in decryption, parsing or dispatch, sends a
                        // 4515 "ok" back to the sender through the outdoor send path.
                        val reply = Constane.getMessChat(4515, "ok")
                        if (reply != null) {
                            Constane.sendOutdoorMessageAsync(reply, socket.inetAddress)
                        }
                        Log.e("SocketGetMessage", reallySize.toString() + " ---> " + str)
                        e.message?.let { Log.e("SocketGetMessage", it) }
                    }
                }
                // Reached for every connection, because read errors and dispatch errors are both
                // caught above.
                socket.close()
            }
        }

    }

    /**
     * Receives datagrams on 23334, the port that peers answer discovery to, decodes each one as
     * UTF-8 and splits it on commas.
     */
    private fun listenDiscoveryReplies() {
        GlobalScope.launch {
            try {
                // 创建DatagramSocket类对象,设置端口
                val PORT1 = 23334
                val buffer = ByteArray(1024)
                val ds = DatagramSocket(PORT1, bindAddress)
                while (isFinish) {
                    // A new packet on each pass restores its length to buffer.size. Reusing one
                    // would leave its length at the last datagram's size and cut later, longer
                    // datagrams short.
                    val dp = DatagramPacket(buffer, buffer.size)
                    // 接收数据
                    ds.receive(dp)
                    // dp.length is the received byte count, e.g. 40 for a 40-byte datagram, so
                    // bytes left in the shared buffer by an earlier, longer datagram are dropped;
                    // datagrams over 1024 bytes are truncated by receive.
                    val tmpBufByte = ByteArray(dp.length)
                    System.arraycopy(buffer, 0, tmpBufByte, 0, tmpBufByte.size)
                    // 从字节缓冲数组中得到字符串，默认编码UTF-8
                    val str = String(tmpBufByte, Charset.forName("UTF-8"))
                    if (str.isNotEmpty()) {
                        // Splitting a non-empty string yields at least one element, so index 0
                        // always exists.
                        val controlling = str.split(",".toRegex()).toTypedArray()
                        if (controlling[0] == "aaa") {

                        }
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Answers discovery datagrams on 23333 from a plain thread, so this blocking loop does not
     * hold a coroutine worker.
     */
    private fun listenDiscovery() {
        val PORT = 23333

        Thread(Runnable {
            try {
                // 创建DatagramSocket类对象,设置端口
                val buffer = ByteArray(1024)
                val ds = DatagramSocket(PORT, bindAddress)
                while (isFinish) {
                    val dp = DatagramPacket(buffer, buffer.size)
                    // 接收数据
                    ds.receive(dp)
                    val tmpBufByte = ByteArray(dp.length)
                    System.arraycopy(buffer, 0, tmpBufByte, 0, tmpBufByte.size)
                    // 从字节缓冲数组中得到字符串，默认编码UTF-8
                    val str = String(tmpBufByte, Charset.forName("UTF-8"))
                    if (str.length > 0) {
                        // Skips datagrams whose source equals this device's Wi-Fi address, so
                        // packets this device sent itself get no answer.
                        if (NetworkUtils.getWifiIpAddress(this) != dp.address.hostAddress) {
                            // The reply is the encrypted user info, sent from a fresh ephemeral
                            // socket to the sender's port 23334, where listenDiscoveryReplies
                            // listens on that host.
                            val body = Constane.encrypt(IntentJumpUtils.getUserInforData().toString())
                            val ds1 = DatagramSocket()
                            val dp1 = if (body != null) {
                                DatagramPacket(body.toByteArray(Charsets.UTF_8), body.toByteArray(Charsets.UTF_8).size, dp.address, 23334)
                            } else {
                                null
                            }
                            try {
                                // When encrypt returned null, dp1 is null and send throws; the
                                // empty catch means no reply goes out for that datagram.
                                ds1.send(dp1)
                            } catch (e: Exception) {
                            }
                            ds1.close()
                            try {
                                Constane.decrypt(str.toString())
                            } catch (e: Exception) {
                            }
                        }
                    }

                }
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }).start()

    }

    @Synchronized
    fun listenSignals() {
        var reallySize = -1
        GlobalScope.launch {
            // 创建ServerSocket类对象,设置端口
            val server = ServerSocket(WebrtcManager.SIGNAL_PORT, 50, bindAddress)
            while (true) {
                val socket = server.accept()
                socket?.receiveBufferSize = 8192
                // 获取输入流对象
                val im = socket?.getInputStream()
                // 获取输出流对象
                socket?.getOutputStream()
                val buffers = ByteArray(8192)
                // 将输入流对象写到buffers中并返回实际读到的长度
                reallySize = try { im!!.read(buffers) } catch (e: IOException) { -1 }
                if (reallySize != -1) {
                    val tmpBufByte = ByteArray(reallySize)
                    System.arraycopy(buffers, 0, tmpBufByte, 0, reallySize)
                    // 从字节缓冲数组中得到字符串，默认编码UTF-8
                    val str = String(tmpBufByte, Charset.forName("UTF-8"))
                    Log.e("GetMessage12", "$reallySize")
                    Log.e("GetMessage12", str)
                    try {
                        val getBody = str.toString()
                        // Signal payloads are plain JSON, unlike the encrypted chat messages, and
                        // trimming drops surrounding whitespace such as a trailing newline before
                        // Gson parses the text.
                        val trim = getBody.trim()

                        val model = Gson().fromJson(trim, Model().javaClass)
                        // The decoded Model itself is the event, so subscribers receive a Model
                        // rather than a MyUserEvent.
                        EventBus.getDefault().post(model)
                    } catch (e: Exception) {
                        // Parse failures are reported as a Model built with 6 as its first
                        // argument and null for the other two.
                        EventBus.getDefault().post(Model(6, null, null))
                        e.message?.let { Log.e("SocketGetMessage", it) }
                    }
                }
                socket?.close()
            }
        }

    }

    /**
     * Local binder: a client casts the returned IBinder to MyBinder and reads service, which works
     * only for callers in the same process.
     */
    inner class MyBinder :
        Binder() {
        val service: SocketService
            get() = this@SocketService
    }
}
