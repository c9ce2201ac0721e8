/*
 * Bundles an int Type with a WebRTC SessionDescription and IceCandidate in public fields, and the
 * no-argument constructor leaves both null and Type at 0.
 */
package com.fenravio.indoor.config.bean;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class Model {
    public int Type;
    public SessionDescription sessionDescription;
    public IceCandidate iceCandidate;

    public Model(int Type, SessionDescription sessionDescription, IceCandidate iceCandidate) {
        this.Type=Type;
        this.sessionDescription=sessionDescription;
        this.iceCandidate=iceCandidate;
    }

    public Model() {
    }
}
