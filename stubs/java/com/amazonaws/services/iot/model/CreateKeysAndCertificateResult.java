/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here; request/result of the local AWSIotClient.
 */
package com.amazonaws.services.iot.model;

public class CreateKeysAndCertificateResult {
    private final String certificateId;
    private final String certificateArn;
    private final String certificatePem;
    private final KeyPair keyPair;

    public CreateKeysAndCertificateResult(String certificateId, String certificateArn, String certificatePem,
                                          KeyPair keyPair) {
        this.certificateId = certificateId;
        this.certificateArn = certificateArn;
        this.certificatePem = certificatePem;
        this.keyPair = keyPair;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public String getCertificateArn() {
        return certificateArn;
    }

    public String getCertificatePem() {
        return certificatePem;
    }

    public KeyPair getKeyPair() {
        return keyPair;
    }
}
