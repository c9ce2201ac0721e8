/*
 * Stand-in for the WebRTC Android library (org.webrtc): the served AAR needs Android-only native
 * code that a JVM build and run cannot load. This plain stand-in keeps the classes the app and its
 * WebrtcManager use; it writes and reads SDP offer/answer text, gathers host ICE candidates and
 * reports connection states, and carries no audio or video.
 * PeerConnection: one call's connection. createOffer/createAnswer write SDP for the added local
 * stream (an audio and a video section, BUNDLEd); setRemoteDescription reads the other side's SDP and
 * reports its stream through onAddStream; after setLocalDescription one host candidate per local
 * IPv4 address (on a bound UDP port) goes to onIceCandidate. With both descriptions set the ICE state
 * goes to CHECKING, and to CONNECTED then COMPLETED once a remote candidate is added; with no remote
 * candidate within ICE_TIMEOUT_MS it goes to FAILED. Observer calls come on the connection's own
 * signalling thread.
 */
package org.webrtc;

import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Each description step, added candidate and ICE timeout runs as a task on one daemon executor, so
 * observer calls come in the order they were posted; shared fields change under the object's lock
 * while observer calls are made outside it, and close sets a flag that every queued task checks
 * before it runs.
 */
public class PeerConnection {
    public static final long ICE_TIMEOUT_MS = 10_000;

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    /**
     * Only these three callbacks exist here; the library's PeerConnection.Observer also declares
     * others, such as onSignalingChange, onIceGatheringChange, onRemoveStream, onDataChannel and
     * onRenegotiationNeeded, which this stub has no way to call.
     */
    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceConnectionChange(IceConnectionState newState);

        void onAddStream(MediaStream stream);
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Observer observer;
    private final int mediaPort;
    private final ScheduledExecutorService signalling;
    private final String iceUfrag = randomToken(4);
    private final String icePwd = randomToken(22);
    private final long sessionId = Math.abs(RANDOM.nextLong() % 1_000_000_000_000L);

    private final List<MediaStream> localStreams = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private IceConnectionState iceState = IceConnectionState.NEW;
    private int remoteCandidates;
    private DatagramSocket mediaSocket;
    private ScheduledFuture<?> iceTimeout;
    private boolean closed;

    PeerConnection(int mediaPort, Observer observer) {
        this.mediaPort = mediaPort;
        this.observer = observer;
        this.signalling = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "webrtc-signalling");
            t.setDaemon(true);
            return t;
        });
    }

    public synchronized boolean addStream(MediaStream stream) {
        if (closed || localStreams.contains(stream)) {
            return false;
        }
        return localStreams.add(stream);
    }

    /**
     * Takes no MediaConstraints, unlike the library's createOffer(SdpObserver, MediaConstraints);
     * createAnswer likewise takes only the observer here.
     */
    public void createOffer(SdpObserver sdpObserver) {
        post(() -> {
            String sdp;
            synchronized (this) {
                sdp = writeSdp(null);
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp));
        });
    }

    public void createAnswer(SdpObserver sdpObserver) {
        post(() -> {
            String sdp;
            synchronized (this) {
                if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                    sdp = null;
                } else {
                    sdp = writeSdp(parseSections(remoteDescription.description));
                }
            }
            if (sdp == null) {
                sdpObserver.onCreateFailure("CreateAnswer needs a remote offer");
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp));
            }
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            String error = null;
            synchronized (this) {
                if (sdp == null || sdp.description == null || !sdp.description.startsWith("v=0")) {
                    error = "SetLocalDescription: not an SDP";
                } else if (localDescription != null) {
                    error = "SetLocalDescription: already set";
                } else {
                    localDescription = sdp;
                }
            }
            if (error != null) {
                sdpObserver.onSetFailure(error);
                return;
            }
            sdpObserver.onSetSuccess();
            gatherCandidates();
            descriptionsChanged();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            String error = null;
            List<Section> sections = null;
            synchronized (this) {
                if (sdp == null || sdp.description == null || !sdp.description.startsWith("v=0")) {
                    error = "SetRemoteDescription: not an SDP";
                } else if (remoteDescription != null) {
                    error = "SetRemoteDescription: already set";
                } else if (sdp.type == SessionDescription.Type.ANSWER
                        && (localDescription == null || localDescription.type != SessionDescription.Type.OFFER)) {
                    error = "SetRemoteDescription: an answer needs a local offer";
                } else {
                    remoteDescription = sdp;
                    sections = parseSections(sdp.description);
                }
            }
            if (error != null) {
                sdpObserver.onSetFailure(error);
                return;
            }
            MediaStream remote = remoteStream(sections);
            if (remote != null) {
                observer.onAddStream(remote);
            }
            sdpObserver.onSetSuccess();
            descriptionsChanged();
        });
    }

    /** False (not taken) before the remote description is set or after close. */
    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        if (closed || remoteDescription == null || candidate == null || candidate.sdp == null
                || !candidate.sdp.startsWith("candidate:")) {
            return false;
        }
        remoteCandidates++;
        post(this::checkConnectivity);
        return true;
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public synchronized IceConnectionState iceConnectionState() {
        return iceState;
    }

    /** Ends the connection: frees the media port and stops all further observer calls. */
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            iceState = IceConnectionState.CLOSED;
            if (iceTimeout != null) {
                iceTimeout.cancel(false);
            }
            if (mediaSocket != null) {
                mediaSocket.close();
            }
        }
        signalling.shutdownNow();
    }

    // ---- inside ----

    private void post(Runnable task) {
        synchronized (this) {
            if (closed) {
                return;
            }
        }
        signalling.execute(() -> {
            synchronized (this) {
                if (closed) {
                    return;
                }
            }
            task.run();
        });
    }

    private void setIceState(IceConnectionState state) {
        synchronized (this) {
            if (closed || iceState == state) {
                return;
            }
            iceState = state;
        }
        observer.onIceConnectionChange(state);
    }

    private void descriptionsChanged() {
        synchronized (this) {
            if (localDescription == null || remoteDescription == null || iceState != IceConnectionState.NEW) {
                return;
            }
            iceTimeout = signalling.schedule(() -> {
                synchronized (this) {
                    if (closed || iceState != IceConnectionState.CHECKING) {
                        return;
                    }
                }
                setIceState(IceConnectionState.FAILED);
            }, ICE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        }
        setIceState(IceConnectionState.CHECKING);
        checkConnectivity();
    }

    /**
     * Any one added remote candidate moves CHECKING straight to CONNECTED and COMPLETED without a
     * packet being sent, whereas the library reaches these states only through STUN connectivity
     * checks on candidate pairs.
     */
    private void checkConnectivity() {
        synchronized (this) {
            if (iceState != IceConnectionState.CHECKING || remoteCandidates == 0) {
                return;
            }
            if (iceTimeout != null) {
                iceTimeout.cancel(false);
            }
        }
        setIceState(IceConnectionState.CONNECTED);
        setIceState(IceConnectionState.COMPLETED);
    }

    /**
     * Only host candidates are gathered here, one per IPv4 address on an interface that is up, all
     * on the one bound port; the library also gathers server-reflexive and relay candidates
     * through configured STUN and TURN servers.
     */
    private void gatherCandidates() {
        int port;
        synchronized (this) {
            try {
                mediaSocket = new DatagramSocket(mediaPort);
            } catch (SocketException busy) {
                try {
                    mediaSocket = new DatagramSocket(0);
                } catch (SocketException e) {
                    return;
                }
            }
            port = mediaSocket.getLocalPort();
        }
        List<InetAddress> addresses = new ArrayList<>();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        addresses.add(address);
                    }
                }
            }
        } catch (SocketException e) {
            return;
        }
        int foundation = 1;
        for (InetAddress address : addresses) {
            long priority = (126L << 24) | ((65535L - foundation) << 8) | 255L;
            String line = "candidate:" + foundation + " 1 udp " + priority + " " + address.getHostAddress()
                    + " " + port + " typ host generation 0 ufrag " + iceUfrag;
            observer.onIceCandidate(new IceCandidate("0", 0, line));
            foundation++;
        }
    }

    /** One m= section of an SDP: its kind, mid, direction and the stream/track ids of its msid lines. */
    private static final class Section {
        String kind;
        String mid;
        String direction = "sendrecv";
        final List<String[]> msids = new ArrayList<>();
    }

    private static List<Section> parseSections(String sdp) {
        List<Section> sections = new ArrayList<>();
        Section current = null;
        for (String raw : sdp.split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("m=")) {
                current = new Section();
                current.kind = line.substring(2).split(" ")[0];
                current.mid = String.valueOf(sections.size());
                sections.add(current);
            } else if (current != null && line.startsWith("a=mid:")) {
                current.mid = line.substring(6);
            } else if (current != null && line.startsWith("a=msid:")) {
                String[] ids = line.substring(7).split(" ");
                if (ids.length == 2) {
                    current.msids.add(ids);
                }
            } else if (current != null && (line.equals("a=sendrecv") || line.equals("a=sendonly")
                    || line.equals("a=recvonly") || line.equals("a=inactive"))) {
                current.direction = line.substring(2);
            }
        }
        return sections;
    }

    private static MediaStream remoteStream(List<Section> sections) {
        MediaStream stream = null;
        for (Section section : sections) {
            if (!section.direction.equals("sendrecv") && !section.direction.equals("sendonly")) {
                continue;
            }
            for (String[] ids : section.msids) {
                if (stream == null) {
                    stream = new MediaStream(ids[0]);
                }
                if ("audio".equals(section.kind)) {
                    stream.addTrack(new AudioTrack(ids[1]));
                } else if ("video".equals(section.kind)) {
                    stream.addTrack(new VideoTrack(ids[1]));
                }
            }
        }
        return stream;
    }

    /** offer: remoteSections null, an audio and a video section; answer: one section per offered one. */
    private String writeSdp(List<Section> remoteSections) {
        MediaStream local = localStreams.isEmpty() ? null : localStreams.get(0);
        List<String[]> kinds = new ArrayList<>();
        if (remoteSections == null) {
            kinds.add(new String[]{"audio", "0", "sendrecv"});
            kinds.add(new String[]{"video", "1", "sendrecv"});
        } else {
            for (Section section : remoteSections) {
                String direction;
                switch (section.direction) {
                    case "sendonly":
                        direction = "recvonly";
                        break;
                    case "recvonly":
                        direction = "sendonly";
                        break;
                    default:
                        direction = section.direction;
                }
                kinds.add(new String[]{section.kind, section.mid, direction});
            }
        }
        StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
        for (String[] kind : kinds) {
            bundle.append(' ').append(kind[1]);
        }
        // The SDP written here has no a=fingerprint or a=setup lines, which the library's
        // descriptions carry for DTLS-SRTP.
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\n")
                .append("o=- ").append(sessionId).append(" 2 IN IP4 127.0.0.1\r\n")
                .append("s=-\r\n")
                .append("t=0 0\r\n")
                .append(bundle).append("\r\n");
        for (String[] kind : kinds) {
            boolean audio = "audio".equals(kind[0]);
            MediaStreamTrack track = null;
            if (local != null) {
                if (audio && !local.audioTracks.isEmpty()) {
                    track = local.audioTracks.get(0);
                } else if (!audio && !local.videoTracks.isEmpty()) {
                    track = local.videoTracks.get(0);
                }
            }
            String direction = kind[2];
            if (track == null && direction.equals("sendrecv")) {
                direction = "recvonly";
            } else if (track == null && direction.equals("sendonly")) {
                direction = "inactive";
            }
            sdp.append("m=").append(kind[0]).append(" 9 UDP/TLS/RTP/SAVPF ").append(audio ? "111" : "96").append("\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=ice-ufrag:").append(iceUfrag).append("\r\n")
                    .append("a=ice-pwd:").append(icePwd).append("\r\n")
                    .append("a=mid:").append(kind[1]).append("\r\n")
                    .append("a=").append(direction).append("\r\n");
            if (track != null && !direction.equals("recvonly") && !direction.equals("inactive")) {
                sdp.append("a=msid:").append(local.getId()).append(' ').append(track.id()).append("\r\n");
            }
            sdp.append("a=rtcp-mux\r\n")
                    .append(audio ? "a=rtpmap:111 opus/48000/2\r\n" : "a=rtpmap:96 VP8/90000\r\n");
        }
        return sdp.toString();
    }

    private static String randomToken(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder token = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            token.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return token.toString();
    }
}
