/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here, so MQTT runs through the in-process LocalIotBroker. Connection status reports of AWSIotMqttManager.connect.
 */
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttClientStatusCallback {
    enum AWSIotMqttClientStatus {
        Connecting,
        Connected,
        ConnectionLost,
        Reconnecting
    }

    void onStatusChanged(AWSIotMqttClientStatus status, Throwable throwable);
}
