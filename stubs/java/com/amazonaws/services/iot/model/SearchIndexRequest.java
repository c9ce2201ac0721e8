/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here; request/result of the local AWSIotClient.
 */
package com.amazonaws.services.iot.model;

public class SearchIndexRequest {
    private String indexName;
    private String queryString;

    public SearchIndexRequest withIndexName(String indexName) {
        this.indexName = indexName;
        return this;
    }

    public SearchIndexRequest withQueryString(String queryString) {
        this.queryString = queryString;
        return this;
    }

    public String getIndexName() {
        return indexName;
    }

    public String getQueryString() {
        return queryString;
    }
}
