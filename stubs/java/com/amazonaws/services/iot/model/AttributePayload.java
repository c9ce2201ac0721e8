/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here; request/result of the local AWSIotClient.
 */
package com.amazonaws.services.iot.model;

import java.util.Map;

public class AttributePayload {
    private Map<String, String> attributes;
    private Boolean merge;

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public Boolean getMerge() {
        return merge;
    }

    public void setMerge(Boolean merge) {
        this.merge = merge;
    }
}
