/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here, so MQTT runs through the in-process LocalIotBroker. A message arriving on a subscribed topic.
 */
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttNewMessageCallback {
    void onMessageArrived(String topic, byte[] data);
}
