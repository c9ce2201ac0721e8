/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot / -core): AWS cannot be
 * reached from here, so this works on local state only. The error a client call reports.
 */
package com.amazonaws;

public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message) {
        super(message);
    }

    public AmazonClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
