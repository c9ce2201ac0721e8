package com.fenravio.indoor.util.linphone;

/**
 * SIP account registration events of the wrapper, handed out by LinphoneService from the engine's
 * loop thread. Subclasses override the ones they need; each default does nothing.
 */
public abstract class RegistrationCallback {
    public void registrationNone() {
    }

    public void registrationProgress() {
    }

    public void registrationOk() {
    }

    public void registrationCleared() {
    }

    public void registrationFailed() {
    }
}
