/*
 * Stand-in for the WebRTC Android library (org.webrtc): the served AAR needs Android-only native
 * code that a JVM build and run cannot load. This plain stand-in keeps the classes the app and its
 * WebrtcManager use; it writes and reads SDP offer/answer text, gathers host ICE candidates and
 * reports connection states, and carries no audio or video.
 * IceCandidate: one ICE candidate line and the media section it belongs to.
 */
package org.webrtc;

public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;
    public final String serverUrl;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
        this.serverUrl = "";
    }

    @Override
    public String toString() {
        return sdpMid + ":" + sdpMLineIndex + ":" + sdp;
    }
}
