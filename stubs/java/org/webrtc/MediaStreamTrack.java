/*
 * Stand-in for the WebRTC Android library (org.webrtc): the served AAR needs Android-only native
 * code that a JVM build and run cannot load. This plain stand-in keeps the classes the app and its
 * WebrtcManager use; it writes and reads SDP offer/answer text, gathers host ICE candidates and
 * reports connection states, and carries no audio or video.
 * MediaStreamTrack: a track's id, kind and enabled switch.
 */
package org.webrtc;

public abstract class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    private final String id;
    private volatile boolean enabled = true;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public abstract String kind();

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
