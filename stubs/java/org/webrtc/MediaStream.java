/*
 * Stand-in for the WebRTC Android library (org.webrtc): the served AAR needs Android-only native
 * code that a JVM build and run cannot load. This plain stand-in keeps the classes the app and its
 * WebrtcManager use; it writes and reads SDP offer/answer text, gathers host ICE candidates and
 * reports connection states, and carries no audio or video.
 * MediaStream: a labelled set of audio and video tracks, in public lists as the app reads them.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String id;

    public MediaStream(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }

    @Override
    public String toString() {
        return "[" + id + ":A=" + audioTracks.size() + ":V=" + videoTracks.size() + "]";
    }
}
