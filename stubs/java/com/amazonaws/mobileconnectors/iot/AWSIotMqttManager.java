/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here, so MQTT runs through the in-process LocalIotBroker. One MQTT client: connect reports Connecting then Connected through the status
 * callback; publishes and subscriptions go through LocalIotBroker.
 */
package com.amazonaws.mobileconnectors.iot;

import java.security.KeyStore;

public class AWSIotMqttManager {
    private final String clientId;
    private final String endpoint;
    private int keepAlive;
    private AWSIotMqttLastWillAndTestament lastWill;
    private volatile AWSIotMqttClientStatusCallback statusCallback;
    private volatile boolean connected;

    public AWSIotMqttManager(String clientId, String endpoint) {
        this.clientId = clientId;
        this.endpoint = endpoint;
    }

    public void setKeepAlive(int keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void setMqttLastWillAndTestament(AWSIotMqttLastWillAndTestament lastWill) {
        this.lastWill = lastWill;
    }

    /**
     * The key store must hold the client's certificate and key (AWSIotKeystoreHelper); status
     * reports come from the broker's thread.
     */
    public void connect(KeyStore keyStore, final AWSIotMqttClientStatusCallback callback) {
        if (keyStore == null) {
            throw new IllegalArgumentException("keyStore is null");
        }
        statusCallback = callback;
        LocalIotBroker.execute(() -> {
            callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting, null);
            connected = true;
            LocalIotBroker.attach(this);
            callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected, null);
        });
    }

    public void publishString(String str, String topic, AWSIotMqttQos qos) {
        LocalIotBroker.publish(clientId, topic, str, qos);
    }

    public void subscribeToTopic(String topic, AWSIotMqttQos qos, AWSIotMqttNewMessageCallback callback) {
        LocalIotBroker.subscribe(this, topic, callback);
    }

    /**
     * Ends the connection and its subscriptions; a disconnect asked for by the app reports no
     * status.
     */
    public boolean disconnect() {
        connected = false;
        LocalIotBroker.detach(this);
        return true;
    }

    /** Called by the broker when it drops this client: publishes the last will, reports the loss. */
    void lose() {
        if (!connected) {
            return;
        }
        connected = false;
        LocalIotBroker.detach(this);
        if (lastWill != null) {
            LocalIotBroker.publish(clientId, lastWill.getTopic(), lastWill.getMessage(), lastWill.getQos());
        }
        AWSIotMqttClientStatusCallback callback = statusCallback;
        if (callback != null) {
            callback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost, null);
        }
    }

    String getClientId() {
        return clientId;
    }
}
