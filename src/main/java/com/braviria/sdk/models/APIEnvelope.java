/*
 * Read-only holder for the three JSON parts of an API response, content, error and metadata, each
 * stored exactly as passed to the constructor.
 */
package com.braviria.sdk.models;

import org.json.JSONObject;

public class APIEnvelope {

    private JSONObject content;
    private JSONObject error;
    private JSONObject metaData;

    public APIEnvelope(JSONObject content, JSONObject error, JSONObject metaData) {
        this.content = content;
        this.error = error;
        this.metaData = metaData;
    }

    public JSONObject getContent() {
        return content;
    }

    public JSONObject getError() {
        return error;
    }

    public JSONObject getMetaData() {
        return metaData;
    }
}
