/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here; request/result of the local AWSIotClient. One thing found by a fleet index search.
 */
package com.amazonaws.services.iot.model;

import java.util.Map;

public class ThingDocument {
    private final String thingName;
    private final Map<String, String> attributes;

    public ThingDocument(String thingName, Map<String, String> attributes) {
        this.thingName = thingName;
        this.attributes = attributes;
    }

    public String getThingName() {
        return thingName;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
