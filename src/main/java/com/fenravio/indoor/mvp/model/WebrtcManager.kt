package com.fenravio.indoor.mvp.model

import android.app.Activity
import android.content.Context
import android.util.Log
import com.fenravio.indoor.config.bean.Model
import com.fenravio.indoor.util.IntentJumpUtils
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.webrtc.AudioTrack
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack
import java.io.IOException
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executors

/**
 * LAN video intercom over WebRTC, one call at a time. Signalling goes to the peer's TCP port 23336
 * as one Gson `Model` per connection, and comes back as the `Model` events SocketService posts:
 * TYPE_CALL carries the caller's offer (its SDP origin address is the caller's address and its
 * `i=` line the caller's UserBaneNuber JSON), TYPE_ANSWER the answer, TYPE_CANDIDATE one ICE
 * candidate, TYPE_HANGUP the end of the call. All work runs on one background thread, and the
 * EventUICallBack methods are called there.
 */
class WebrtcManager private constructor(context: Context) {

    /** What the screen hears from the manager; every method has a default, so each side overrides what it needs. */
    interface EventUICallBack {
        /** A call comes in from senderIp; info is the caller's UserBaneNuber JSON. */
        fun callin(senderIp: String?, info: String?) {}

        /** The call request reached the peer. */
        fun callOut() {}

        /** The peer's video track arrived. */
        fun showVideo(videoTrack: VideoTrack?) {}

        /** The peer's stream arrived: the call is through. */
        fun showMedia(mediaStream: MediaStream?) {}

        /** The call ended; isAction is the flag the local doHungup was given (false when the peer hung up). */
        fun receiveHungup(isAction: Boolean) {}

        /** The connection to the peer failed. */
        fun diss() {}

        fun logOutSuccessPass() {}

        fun makeOut() {}

        /** The call request could not be delivered to the peer. */
        fun makeNotOut() {}

        fun logOutSuccess() {}

        fun makeSession() {}

        /** Each change of the ICE connection state. */
        fun updateICEConnectionState(state: EventICEConnectionState?) {}
    }

    enum class EventICEConnectionState { new, checking, connected, completed, failed, disconnected, closed }

    companion object {
        private const val TAG = "WebrtcManager"
        const val SIGNAL_PORT = 23336
        const val TYPE_CALL = 1
        const val TYPE_ANSWER = 2
        const val TYPE_CANDIDATE = 3
        const val TYPE_HANGUP = 4
        private const val CONNECT_TIMEOUT_MS = 5000

        private var instance: WebrtcManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): WebrtcManager {
            return instance ?: WebrtcManager(context!!.applicationContext ?: context).also { instance = it }
        }

        /** The SDP with its origin address set to [address] and an `i=` line holding [info]. */
        fun withCaller(sdp: String, address: String, info: String): String {
            val out = StringBuilder()
            for (line in sdp.split("\r\n")) {
                if (line.isEmpty() || line.startsWith("i=")) continue
                if (line.startsWith("o=")) {
                    val fields = line.split(" ").toMutableList()
                    if (fields.size == 6) {
                        fields[4] = if (InetAddress.getByName(address) is Inet6Address) "IP6" else "IP4"
                        fields[5] = address
                    }
                    out.append(fields.joinToString(" ")).append("\r\n")
                } else {
                    out.append(line).append("\r\n")
                    if (line.startsWith("s=")) out.append("i=").append(info).append("\r\n")
                }
            }
            return out.toString()
        }

        /** The origin address and the `i=` text of an offer made by [withCaller]. */
        fun callerOf(sdp: String): Pair<String?, String?> {
            var address: String? = null
            var info: String? = null
            for (line in sdp.split("\r\n", "\n")) {
                if (line.startsWith("m=")) break
                if (line.startsWith("o=")) address = line.split(" ").getOrNull(5)
                if (line.startsWith("i=")) info = line.substring(2)
            }
            return Pair(address, info)
        }
    }

    private val appContext: Context = context
    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "webrtc-manager").apply { isDaemon = true } }
    private val gson = Gson()

    @Volatile
    private var eventUICallBack: EventUICallBack? = null
    @Volatile
    private var renderer: SurfaceViewRenderer? = null

    // Touched on the worker thread only.
    private var factory: PeerConnectionFactory? = null
    private var peerConnection: PeerConnection? = null
    private var localAudioTrack: AudioTrack? = null
    private var localVideoTrack: VideoTrack? = null
    private var peerIp: String? = null
    private var isCallOut = true
    private var pendingOffer: SessionDescription? = null
    private val pendingCandidates = ArrayList<IceCandidate>()
    private var remoteDescriptionSet = false
    private var audioEnabled = true
    private var videoEnabled = true

    fun setEventUICallback(callBack: EventUICallBack) {
        eventUICallBack = callBack
    }

    /** Makes the manager ready for calls and starts taking signalling messages. */
    fun init(activity: Activity) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        worker.execute {
            if (factory == null) factory = PeerConnectionFactory()
            Log.i(TAG, "ready for calls on ${activity.localClassName}")
        }
    }

    /** Calls the unit at [ip]; [port] is the local UDP port offered for media. */
    fun doCall(ip: String?, port: Int) {
        worker.execute {
            if (ip.isNullOrEmpty()) {
                eventUICallBack?.makeNotOut()
                return@execute
            }
            closeSession()
            peerIp = ip
            isCallOut = false
            val pc = newPeerConnection(port) ?: return@execute
            pc.createOffer(sdpObserver(pc, onCreate = { offer ->
                pc.setLocalDescription(sdpObserver(pc, onSet = { sendOffer(ip, offer) }), offer)
            }))
        }
    }

    /** Answers the call that came in last. */
    fun doAnswer() {
        worker.execute {
            val offer = pendingOffer ?: return@execute
            val ip = peerIp ?: return@execute
            pendingOffer = null
            isCallOut = false
            val pc = newPeerConnection(0) ?: return@execute
            pc.setRemoteDescription(sdpObserver(pc, onSet = {
                remoteDescriptionSet = true
                pc.createAnswer(sdpObserver(pc, onCreate = { answer ->
                    pc.setLocalDescription(sdpObserver(pc, onSet = {
                        send(ip, Model(TYPE_ANSWER, answer, null))
                        addPendingCandidates(pc)
                    }), answer)
                }))
            }), offer)
        }
    }

    /** Ends the call (ringing, dialling or running), tells the peer, and reports receiveHungup(isAction). */
    fun doHungup(isAction: Boolean) {
        worker.execute {
            val ip = peerIp
            if (ip != null && (peerConnection != null || pendingOffer != null)) {
                send(ip, Model(TYPE_HANGUP, null, null))
            }
            closeSession()
            isCallOut = true
            eventUICallBack?.receiveHungup(isAction)
        }
    }

    /** isOut false: a call with [ip] is on (a new call from anyone else is not taken); true: it is over. */
    fun setisCallOut(isOut: Boolean, ip: String?) {
        worker.execute {
            isCallOut = isOut
            if (!isOut && !ip.isNullOrEmpty()) peerIp = ip
        }
    }

    /** Turns the microphone track on or off. */
    fun doEnabled(audioEnabled: Boolean) {
        worker.execute {
            this.audioEnabled = audioEnabled
            localAudioTrack?.setEnabled(audioEnabled)
        }
    }

    /** Turns the camera track on or off. */
    fun setVideoEnable(enabled: Boolean) {
        worker.execute {
            videoEnabled = enabled
            localVideoTrack?.setEnabled(enabled)
        }
    }

    /** The view the call's video is shown on; it is cleared when the call ends. */
    fun setGlSurfaceView(surfaceViewRenderer: SurfaceViewRenderer) {
        renderer = surfaceViewRenderer
    }

    /** Shuts the manager down: ends any call, stops taking signalling messages. */
    fun Webrtcdiss() {
        EventBus.getDefault().unregister(this)
        eventUICallBack = null
        worker.execute {
            val ip = peerIp
            if (ip != null && (peerConnection != null || pendingOffer != null)) {
                send(ip, Model(TYPE_HANGUP, null, null))
            }
            closeSession()
            isCallOut = true
            factory?.dispose()
            factory = null
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onSignal(model: Model) {
        worker.execute { handleSignal(model) }
    }

    private fun handleSignal(model: Model) {
        when (model.Type) {
            TYPE_CALL -> {
                val offer = model.sessionDescription ?: return
                val (senderIp, info) = callerOf(offer.description ?: return)
                if (senderIp == null) return
                if (!isCallOut || peerConnection != null) {
                    Log.i(TAG, "call from $senderIp not taken: busy with $peerIp")
                    return
                }
                closeSession()
                peerIp = senderIp
                pendingOffer = offer
                eventUICallBack?.callin(senderIp, info)
            }
            TYPE_ANSWER -> {
                val pc = peerConnection ?: return
                val answer = model.sessionDescription ?: return
                if (remoteDescriptionSet) return
                pc.setRemoteDescription(sdpObserver(pc, onSet = {
                    remoteDescriptionSet = true
                    addPendingCandidates(pc)
                }), answer)
            }
            TYPE_CANDIDATE -> {
                val candidate = model.iceCandidate ?: return
                val pc = peerConnection
                if (pc != null && remoteDescriptionSet) {
                    pc.addIceCandidate(candidate)
                } else if (pc != null || pendingOffer != null) {
                    pendingCandidates.add(candidate)
                }
            }
            TYPE_HANGUP -> {
                if (peerConnection == null && pendingOffer == null) return
                closeSession()
                isCallOut = true
                eventUICallBack?.receiveHungup(false)
            }
            else -> Log.w(TAG, "signalling message of type ${model.Type} not handled")
        }
    }

    private fun newPeerConnection(mediaPort: Int): PeerConnection? {
        val f = factory ?: PeerConnectionFactory().also { factory = it }
        var created: PeerConnection? = null
        val pc = f.createPeerConnection(mediaPort, object : PeerConnection.Observer {
            override fun onIceCandidate(candidate: IceCandidate) {
                worker.execute {
                    val ip = peerIp
                    if (created === peerConnection && ip != null) send(ip, Model(TYPE_CANDIDATE, null, candidate))
                }
            }

            override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
                worker.execute {
                    if (created !== peerConnection) return@execute
                    eventUICallBack?.updateICEConnectionState(EventICEConnectionState.valueOf(newState.name.lowercase()))
                    if (newState == PeerConnection.IceConnectionState.FAILED
                        || newState == PeerConnection.IceConnectionState.DISCONNECTED
                    ) {
                        peerIp?.let { send(it, Model(TYPE_HANGUP, null, null)) }
                        closeSession()
                        isCallOut = true
                        eventUICallBack?.diss()
                    }
                }
            }

            override fun onAddStream(stream: MediaStream) {
                worker.execute {
                    if (created !== peerConnection) return@execute
                    stream.videoTracks.firstOrNull()?.let { eventUICallBack?.showVideo(it) }
                    eventUICallBack?.showMedia(stream)
                }
            }
        })
        created = pc
        val local = f.createLocalMediaStream("indoor-stream")
        localAudioTrack = f.createAudioTrack("indoor-audio").also { it.setEnabled(audioEnabled); local.addTrack(it) }
        localVideoTrack = f.createVideoTrack("indoor-video").also { it.setEnabled(videoEnabled); local.addTrack(it) }
        pc.addStream(local)
        peerConnection = pc
        remoteDescriptionSet = false
        return pc
    }

    private fun addPendingCandidates(pc: PeerConnection) {
        for (candidate in pendingCandidates) pc.addIceCandidate(candidate)
        pendingCandidates.clear()
    }

    private fun closeSession() {
        peerConnection?.close()
        peerConnection = null
        localAudioTrack = null
        localVideoTrack = null
        // the next call starts with microphone and camera on, as its call screen shows them
        audioEnabled = true
        videoEnabled = true
        pendingOffer = null
        pendingCandidates.clear()
        remoteDescriptionSet = false
        renderer?.clearImage()
        renderer = null
    }

    /** An SdpObserver whose results run on the worker thread while [pc] is still the current call. */
    private fun sdpObserver(
        pc: PeerConnection,
        onCreate: (SessionDescription) -> Unit = {},
        onSet: () -> Unit = {}
    ) = object : SdpObserver {
        override fun onCreateSuccess(sdp: SessionDescription) {
            worker.execute { if (pc === peerConnection) onCreate(sdp) }
        }

        override fun onSetSuccess() {
            worker.execute { if (pc === peerConnection) onSet() }
        }

        override fun onCreateFailure(error: String) {
            Log.e(TAG, "create SDP: $error")
            endFailedSession(pc)
        }

        override fun onSetFailure(error: String) {
            Log.e(TAG, "set SDP: $error")
            endFailedSession(pc)
        }
    }

    private fun endFailedSession(pc: PeerConnection) {
        worker.execute {
            if (pc !== peerConnection) return@execute
            peerIp?.let { send(it, Model(TYPE_HANGUP, null, null)) }
            closeSession()
            isCallOut = true
            eventUICallBack?.diss()
        }
    }

    /** Sends the call request; the offer names the address this unit reaches the peer from. */
    private fun sendOffer(ip: String, offer: SessionDescription) {
        try {
            Socket().use { socket ->
                socket.connect(InetSocketAddress(ip, SIGNAL_PORT), CONNECT_TIMEOUT_MS)
                val sdp = withCaller(offer.description, socket.localAddress.hostAddress ?: "", IntentJumpUtils.gerNumberuserData())
                write(socket, Model(TYPE_CALL, SessionDescription(offer.type, sdp), null))
            }
            eventUICallBack?.callOut()
        } catch (e: IOException) {
            Log.e(TAG, "call to $ip not delivered", e)
            eventUICallBack?.makeNotOut()
        }
    }

    private fun send(ip: String, model: Model) {
        try {
            Socket().use { socket ->
                socket.connect(InetSocketAddress(ip, SIGNAL_PORT), CONNECT_TIMEOUT_MS)
                write(socket, model)
            }
        } catch (e: IOException) {
            Log.e(TAG, "signalling type ${model.Type} to $ip not delivered", e)
        }
    }

    private fun write(socket: Socket, model: Model) {
        val out = socket.getOutputStream()
        out.write(gson.toJson(model).toByteArray(Charsets.UTF_8))
        out.flush()
        socket.shutdownOutput()
    }
}
