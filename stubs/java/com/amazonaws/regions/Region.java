/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot / -core): AWS cannot be
 * reached from here, so this works on local state only. A region a client is set to.
 */
package com.amazonaws.regions;

public final class Region {
    private final Regions regions;

    private Region(Regions regions) {
        this.regions = regions;
    }

    public static Region getRegion(Regions regions) {
        return new Region(regions);
    }

    public String getName() {
        return regions.getName();
    }
}
