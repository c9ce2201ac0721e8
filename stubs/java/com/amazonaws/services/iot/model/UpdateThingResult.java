/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here; request/result of the local AWSIotClient. A successful update carries no data.
 */
package com.amazonaws.services.iot.model;

public class UpdateThingResult {
}
