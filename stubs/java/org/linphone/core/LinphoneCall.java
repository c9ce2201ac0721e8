/*
 * Stand-in for the liblinphone SDK (org.linphone.core.LinphoneCall): the SIP and media engine is
 * native and no registry serves it. A call here is a record kept in memory by the stand-in
 * LinphoneCore: who the other end is, which way it goes, its state and whether video was asked for.
 */
package org.linphone.core;

public final class LinphoneCall {
    public enum State {
        Idle, IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging,
        Connected, StreamsRunning, Error, CallEnd, CallReleased
    }

    public enum Direction { Incoming, Outgoing }

    private final LinphoneAddress remoteAddress;
    private final Direction direction;
    private final boolean videoEnabled;
    private volatile State state = State.Idle;

    LinphoneCall(LinphoneAddress remoteAddress, Direction direction, boolean videoEnabled) {
        this.remoteAddress = remoteAddress;
        this.direction = direction;
        this.videoEnabled = videoEnabled;
    }

    public LinphoneAddress getRemoteAddress() {
        return remoteAddress;
    }

    public Direction getDirection() {
        return direction;
    }

    public State getState() {
        return state;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    /** True until the call has ended, failed or been released. */
    public boolean isActive() {
        return state != State.CallEnd && state != State.CallReleased && state != State.Error;
    }

    void setState(State state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "LinphoneCall{" + direction + " " + remoteAddress + " " + state + (videoEnabled ? " video" : "") + "}";
    }
}
