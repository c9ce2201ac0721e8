/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot / -core): AWS cannot be
 * reached from here, so this works on local state only. The AWS regions the app names.
 */
package com.amazonaws.regions;

public enum Regions {
    US_WEST_2("us-west-2");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
