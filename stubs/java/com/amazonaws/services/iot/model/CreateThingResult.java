/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here; request/result of the local AWSIotClient.
 */
package com.amazonaws.services.iot.model;

public class CreateThingResult {
    private final String thingName;

    public CreateThingResult(String thingName) {
        this.thingName = thingName;
    }

    public String getThingName() {
        return thingName;
    }
}
