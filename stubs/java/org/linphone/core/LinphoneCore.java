/*
 * Stand-in for the liblinphone SDK (org.linphone.core.LinphoneCore): the SIP and media engine is
 * native and no registry serves it. This plain stand-in keeps the account registration and the one
 * current call in memory (no SIP on the wire, no audio or video) and moves them through their states.
 * Every change is queued and handed to the Listener from iterate(), which the owner (the app's
 * LinphoneService) calls in a loop, as with the real engine. The far end of a call is played through
 * FarEnd (an incoming call from an address, the far end answering, declining or hanging up).
 * As the real engine keeps its accounts in its configuration file, a core made with a config path
 * saves the registered account there and registers it again when the next core starts.
 */
package org.linphone.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LinphoneCore {
    public enum RegistrationState { None, Progress, Ok, Cleared, Failed }

    public interface Listener {
        void registrationStateChanged(LinphoneCore core, RegistrationState state, String message);

        void callStateChanged(LinphoneCore core, LinphoneCall call, LinphoneCall.State state, String message);
    }

    /** The core FarEnd acts on: the last one created and not yet destroyed. */
    private static volatile LinphoneCore running;

    private final Listener listener;
    private final File config;
    private final ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<>();

    private RegistrationState registrationState = RegistrationState.None;
    private String user;
    private String password;
    private String domain;
    private String transport;
    private LinphoneCall currentCall;
    private boolean micMuted;
    private boolean speakerEnabled;
    private Object videoWindow;
    private Object previewWindow;
    private String ring;
    private boolean destroyed;

    /**
     * configPath: the file the account is kept in between runs (null: none); an account found there is
     * registered right away.
     */
    public LinphoneCore(Listener listener, String configPath) {
        this.listener = listener;
        this.config = configPath == null ? null : new File(configPath);
        running = this;
        Properties saved = loadConfig();
        if (saved.getProperty("user") != null) {
            register(saved.getProperty("user"), saved.getProperty("password"), saved.getProperty("domain"),
                    saved.getProperty("transport"));
        }
    }

    private Properties loadConfig() {
        Properties saved = new Properties();
        if (config != null && config.isFile()) {
            try (InputStream in = new FileInputStream(config)) {
                saved.load(in);
            } catch (IOException e) {
                saved.clear();
            }
        }
        return saved;
    }

    private void saveConfig() {
        if (config == null) {
            return;
        }
        if (user == null) {
            config.delete();
            return;
        }
        Properties account = new Properties();
        account.setProperty("user", user);
        account.setProperty("password", password == null ? "" : password);
        account.setProperty("domain", domain == null ? "" : domain);
        account.setProperty("transport", transport == null ? "udp" : transport);
        File dir = config.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(config)) {
            account.store(out, "SIP account");
        } catch (IOException e) {
            // kept for this run only
        }
    }

    static LinphoneCore running() {
        return running;
    }

    /** Hands every queued state change to the listener, in order, on the calling thread. */
    public void iterate() {
        Runnable event;
        while ((event = events.poll()) != null) {
            event.run();
        }
    }

    private void notifyRegistration(final RegistrationState state, final String message) {
        registrationState = state;
        events.add(new Runnable() {
            @Override
            public void run() {
                listener.registrationStateChanged(LinphoneCore.this, state, message);
            }
        });
    }

    private void notifyCall(final LinphoneCall call, final LinphoneCall.State state, final String message) {
        call.setState(state);
        if (state == LinphoneCall.State.CallReleased && currentCall == call) {
            currentCall = null;
        }
        events.add(new Runnable() {
            @Override
            public void run() {
                listener.callStateChanged(LinphoneCore.this, call, state, message);
            }
        });
    }

    // ---- account ----

    public synchronized void register(String user, String password, String domain, String transport) {
        this.user = user;
        this.password = password;
        this.domain = domain;
        this.transport = transport;
        notifyRegistration(RegistrationState.Progress, "Registration in progress");
        if (user == null || user.isEmpty() || domain == null || domain.isEmpty()) {
            notifyRegistration(RegistrationState.Failed, "Missing user name or domain");
        } else if (FarEnd.refusesRegistration()) {
            notifyRegistration(RegistrationState.Failed, "Forbidden");
        } else {
            notifyRegistration(RegistrationState.Ok, "Registration successful");
        }
        saveConfig();
    }

    public synchronized void unregister() {
        if (registrationState == RegistrationState.Ok || registrationState == RegistrationState.Progress) {
            notifyRegistration(RegistrationState.Progress, "Unregistration in progress");
            notifyRegistration(RegistrationState.Cleared, "Unregistration done");
        }
        user = null;
        password = null;
        saveConfig();
    }

    public synchronized RegistrationState getRegistrationState() {
        return registrationState;
    }

    /** The registered identity, "sip:user@domain", or null when no account is set. */
    public synchronized String getIdentity() {
        return user == null ? null : "sip:" + user + "@" + domain;
    }

    public synchronized String getTransport() {
        return transport;
    }

    // ---- calls ----

    /**
     * Places a call to {@code destination} (a user name, user@domain or a sip: URI); a bare user name
     * takes the account's domain. Returns null while another call is going on.
     */
    public synchronized LinphoneCall invite(String destination, boolean video) {
        if (destroyed || currentCall != null) {
            return null;
        }
        LinphoneAddress to = LinphoneAddress.parse(destination);
        if (to.getDomain() == null && domain != null) {
            to = new LinphoneAddress(to.getDisplayName(), to.getUserName(), domain);
        }
        LinphoneCall call = new LinphoneCall(to, LinphoneCall.Direction.Outgoing, video);
        currentCall = call;
        notifyCall(call, LinphoneCall.State.OutgoingInit, "Starting outgoing call");
        if (to.getUserName() == null || to.getUserName().isEmpty() || to.getDomain() == null) {
            notifyCall(call, LinphoneCall.State.Error, "Not a SIP address: " + destination);
            notifyCall(call, LinphoneCall.State.CallReleased, "Call released");
            return call;
        }
        notifyCall(call, LinphoneCall.State.OutgoingProgress, "Outgoing call in progress");
        notifyCall(call, LinphoneCall.State.OutgoingRinging, "Remote ringing");
        return call;
    }

    public synchronized boolean acceptCall(LinphoneCall call) {
        if (call == null || call != currentCall || call.getState() != LinphoneCall.State.IncomingReceived) {
            return false;
        }
        notifyCall(call, LinphoneCall.State.Connected, "Connected");
        notifyCall(call, LinphoneCall.State.StreamsRunning, "Streams running");
        return true;
    }

    public synchronized boolean terminateCall(LinphoneCall call) {
        if (call == null || call != currentCall || !call.isActive()) {
            return false;
        }
        notifyCall(call, LinphoneCall.State.CallEnd, "Call terminated");
        notifyCall(call, LinphoneCall.State.CallReleased, "Call released");
        return true;
    }

    public synchronized LinphoneCall getCurrentCall() {
        return currentCall;
    }

    // ---- media settings (kept, no media runs) ----

    public synchronized void muteMic(boolean muted) {
        micMuted = muted;
    }

    public synchronized boolean isMicMuted() {
        return micMuted;
    }

    public synchronized void enableSpeaker(boolean enabled) {
        speakerEnabled = enabled;
    }

    public synchronized boolean isSpeakerEnabled() {
        return speakerEnabled;
    }

    public synchronized void setVideoWindow(Object window) {
        videoWindow = window;
    }

    public synchronized Object getVideoWindow() {
        return videoWindow;
    }

    public synchronized void setPreviewWindow(Object window) {
        previewWindow = window;
    }

    public synchronized Object getPreviewWindow() {
        return previewWindow;
    }

    public synchronized void setRing(String path) {
        ring = path;
    }

    public synchronized String getRing() {
        return ring;
    }

    /** Ends the current call and stops taking calls; queued changes are still handed out by iterate(). */
    public synchronized void destroy() {
        if (currentCall != null) {
            terminateCall(currentCall);
        }
        destroyed = true;
        if (running == this) {
            running = null;
        }
    }

    // ---- the far end, driven through FarEnd ----

    synchronized LinphoneCall receiveCall(LinphoneAddress from, boolean video) {
        if (destroyed || currentCall != null) {
            return null;
        }
        LinphoneCall call = new LinphoneCall(from, LinphoneCall.Direction.Incoming, video);
        currentCall = call;
        notifyCall(call, LinphoneCall.State.IncomingReceived, "Incoming call");
        return call;
    }

    synchronized boolean remoteAnswer() {
        LinphoneCall call = currentCall;
        if (call == null || call.getDirection() != LinphoneCall.Direction.Outgoing
                || (call.getState() != LinphoneCall.State.OutgoingProgress
                && call.getState() != LinphoneCall.State.OutgoingRinging)) {
            return false;
        }
        notifyCall(call, LinphoneCall.State.Connected, "Connected");
        notifyCall(call, LinphoneCall.State.StreamsRunning, "Streams running");
        return true;
    }

    synchronized boolean remoteDecline(String reason) {
        LinphoneCall call = currentCall;
        if (call == null || call.getDirection() != LinphoneCall.Direction.Outgoing || !call.isActive()
                || call.getState() == LinphoneCall.State.Connected
                || call.getState() == LinphoneCall.State.StreamsRunning) {
            return false;
        }
        notifyCall(call, LinphoneCall.State.Error, reason);
        notifyCall(call, LinphoneCall.State.CallReleased, "Call released");
        return true;
    }

    synchronized boolean remoteHangUp() {
        LinphoneCall call = currentCall;
        if (call == null || !call.isActive()) {
            return false;
        }
        notifyCall(call, LinphoneCall.State.CallEnd, "Call ended by remote");
        notifyCall(call, LinphoneCall.State.CallReleased, "Call released");
        return true;
    }
}
