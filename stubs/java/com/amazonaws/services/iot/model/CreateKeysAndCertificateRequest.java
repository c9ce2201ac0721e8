/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here; request/result of the local AWSIotClient.
 */
package com.amazonaws.services.iot.model;

public class CreateKeysAndCertificateRequest {
    private Boolean setAsActive;

    public Boolean getSetAsActive() {
        return setAsActive;
    }

    public void setSetAsActive(Boolean setAsActive) {
        this.setAsActive = setAsActive;
    }
}
