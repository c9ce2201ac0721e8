/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here; request/result of the local AWSIotClient.
 */
package com.amazonaws.services.iot.model;

import java.util.List;

public class SearchIndexResult {
    private final List<ThingDocument> things;

    public SearchIndexResult(List<ThingDocument> things) {
        this.things = things;
    }

    public List<ThingDocument> getThings() {
        return things;
    }
}
