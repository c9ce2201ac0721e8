/*
 * Stand-in for the WebRTC Android library (org.webrtc): the served AAR needs Android-only native
 * code that a JVM build and run cannot load. This plain stand-in keeps the classes the app and its
 * WebrtcManager use; it writes and reads SDP offer/answer text, gathers host ICE candidates and
 * reports connection states, and carries no audio or video.
 * AudioTrack: an audio track (its enabled switch is the microphone mute).
 */
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id);
    }

    @Override
    public String kind() {
        return AUDIO_TRACK_KIND;
    }
}
