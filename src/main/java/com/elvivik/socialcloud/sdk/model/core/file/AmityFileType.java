package com.elvivik.socialcloud.sdk.model.core.file;

/**
 * The kind of an uploaded file; apiKey is the type name the server uses.
 */
public enum AmityFileType {
    IMAGE("image"),
    VIDEO("video"),
    AUDIO("audio"),
    CLIP("clip"),
    FILE("file");

    private final String apiKey;

    AmityFileType(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    /**
     * An unknown or missing type name counts as a plain file.
     */
    public static AmityFileType enumOf(String apiKey) {
        for (AmityFileType type : values()) {
            if (type.apiKey.equals(apiKey)) {
                return type;
            }
        }
        return FILE;
    }
}
