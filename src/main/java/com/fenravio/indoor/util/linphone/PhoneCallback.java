package com.fenravio.indoor.util.linphone;

import org.linphone.core.Call;
import org.linphone.core.LinphoneCall;

/**
 * Call events of the SIP wrapper, handed out by LinphoneService from the engine's loop thread (not
 * the UI thread). Subclasses override the ones they need; each default does nothing.
 */
public abstract class PhoneCallback {
    /** A call comes in; {@code linphoneCall} carries the caller's address. */
    public void incomingCall(LinphoneCall linphoneCall) {
    }

    /** An outgoing call has been started. */
    public void outgoingInit() {
    }

    /** The call is answered (either side) and running. */
    public void callConnected() {
    }

    /** The call has ended (hung up on either side, or cancelled before answer). */
    public void callEnd() {
    }

    /** The call is gone; comes after callEnd or error. */
    public void callReleased() {
    }

    /** The call failed (bad address, declined, no engine). */
    public void error() {
    }

    /** The newer SDK's form of the call events: one call per state change. */
    public void onCallStateChange(Call.State state, String message) {
    }

    /** The newer SDK's form: the account registration failed. */
    public void onRegistrationFailed(String message) {
    }

    /** The newer SDK's form: the account is registered. */
    public void onRegistrationSuccessful() {
    }
}
