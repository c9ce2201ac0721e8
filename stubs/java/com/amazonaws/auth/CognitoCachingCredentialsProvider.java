/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot / -core): AWS cannot be
 * reached from here, so this works on local state only. Credentials of a Cognito identity pool: the pool id and region are kept and handed to
 * the clients built with this provider; no identity service is called.
 */
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {
    private final String identityPoolId;
    private final Regions region;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.identityPoolId = identityPoolId;
        this.region = region;
    }

    public String getIdentityPoolId() {
        return identityPoolId;
    }

    public Regions getRegion() {
        return region;
    }
}
