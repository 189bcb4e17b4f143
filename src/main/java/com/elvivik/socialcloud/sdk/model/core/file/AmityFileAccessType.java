package com.elvivik.socialcloud.sdk.model.core.file;

/**
 * Who may read the files this client uploads: anyone with the link, or only signed-in users of
 * the network.
 */
public enum AmityFileAccessType {
    PUBLIC("public"),
    NETWORK("network");

    private final String apiKey;

    AmityFileAccessType(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }
}
