/*
 * Stand-in for the liblinphone SDK (org.linphone.core.Call): the SIP and media engine is native and
 * no registry serves it. The app names only the call states of the newer SDK's Call (in the
 * activity's call-state handler); the calls themselves are LinphoneCall here.
 */
package org.linphone.core;

public final class Call {
    public enum State {
        Idle, IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, Connected,
        StreamsRunning, Error, End, Released
    }

    private Call() {
    }
}
