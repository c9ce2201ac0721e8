/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here, so MQTT runs through the in-process LocalIotBroker. The message the broker publishes for a client whose connection is lost
 * (LocalIotBroker.connectionLost()).
 */
package com.amazonaws.mobileconnectors.iot;

public class AWSIotMqttLastWillAndTestament {
    private final String topic;
    private final String message;
    private final AWSIotMqttQos qos;

    public AWSIotMqttLastWillAndTestament(String topic, String message, AWSIotMqttQos qos) {
        this.topic = topic;
        this.message = message;
        this.qos = qos;
    }

    String getTopic() {
        return topic;
    }

    String getMessage() {
        return message;
    }

    AWSIotMqttQos getQos() {
        return qos;
    }
}
