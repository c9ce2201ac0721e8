/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here; request/result of the local AWSIotClient.
 */
package com.amazonaws.services.iot.model;

public class CreateThingRequest {
    private String thingName;
    private String thingTypeName;
    private AttributePayload attributePayload;

    public String getThingName() {
        return thingName;
    }

    public void setThingName(String thingName) {
        this.thingName = thingName;
    }

    public String getThingTypeName() {
        return thingTypeName;
    }

    public void setThingTypeName(String thingTypeName) {
        this.thingTypeName = thingTypeName;
    }

    public AttributePayload getAttributePayload() {
        return attributePayload;
    }

    public void setAttributePayload(AttributePayload attributePayload) {
        this.attributePayload = attributePayload;
    }
}
