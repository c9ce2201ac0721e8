/*
 * Stand-in for the liblinphone SDK (org.linphone.core): no SIP server or peer exists for the
 * stand-in LinphoneCore, so a test or a run plays the other end of the line with these static hooks.
 * They act on the running core (the last LinphoneCore created and not destroyed); the resulting
 * state changes reach the app at the core's next iterate().
 */
package org.linphone.core;

public final class FarEnd {
    private static volatile boolean refuseRegistration;

    private FarEnd() {
    }

    /** While true, the registrar answers every registration with "Forbidden". */
    public static void refuseRegistration(boolean refuse) {
        refuseRegistration = refuse;
    }

    static boolean refusesRegistration() {
        return refuseRegistration;
    }

    /** The running core, or null when none is running. */
    public static LinphoneCore core() {
        return LinphoneCore.running();
    }

    /**
     * A call comes in from {@code from} (e.g. "sip:1001@pbx.local", or with a display name
     * {@code "Door" <sip:1001@pbx.local>}). Returns null when no core runs or a call is already on.
     */
    public static LinphoneCall callIn(String from, boolean video) {
        LinphoneCore core = LinphoneCore.running();
        return core == null ? null : core.receiveCall(LinphoneAddress.parse(from), video);
    }

    /** The far end picks up the app's ringing outgoing call. */
    public static boolean answer() {
        LinphoneCore core = LinphoneCore.running();
        return core != null && core.remoteAnswer();
    }

    /** The far end turns down the app's outgoing call before answering ("Busy here"). */
    public static boolean decline() {
        LinphoneCore core = LinphoneCore.running();
        return core != null && core.remoteDecline("Busy here");
    }

    /** The far end hangs up: a ringing incoming call is cancelled, a running call ends. */
    public static boolean hangUp() {
        LinphoneCore core = LinphoneCore.running();
        return core != null && core.remoteHangUp();
    }

    /** The call going on now (incoming or outgoing), or null. */
    public static LinphoneCall currentCall() {
        LinphoneCore core = LinphoneCore.running();
        return core == null ? null : core.getCurrentCall();
    }
}
