/*
 * Stand-in for the WebRTC Android library (org.webrtc): the served AAR needs Android-only native
 * code that a JVM build and run cannot load. This plain stand-in keeps the classes the app and its
 * WebrtcManager use; it writes and reads SDP offer/answer text, gathers host ICE candidates and
 * reports connection states, and carries no audio or video.
 * PeerConnectionFactory: makes peer connections, local streams and local tracks.
 */
package org.webrtc;

public class PeerConnectionFactory {
    private boolean disposed;

    /**
     * mediaPort: the UDP port the connection's host candidates use (0 or a port in use: any free
     * port).
     */
    public synchronized PeerConnection createPeerConnection(int mediaPort, PeerConnection.Observer observer) {
        if (disposed) {
            throw new IllegalStateException("PeerConnectionFactory has been disposed");
        }
        return new PeerConnection(mediaPort, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public AudioTrack createAudioTrack(String id) {
        return new AudioTrack(id);
    }

    public VideoTrack createVideoTrack(String id) {
        return new VideoTrack(id);
    }

    public synchronized void dispose() {
        disposed = true;
    }
}
