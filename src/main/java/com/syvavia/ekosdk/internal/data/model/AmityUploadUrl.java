package com.syvavia.ekosdk.internal.data.model;

import androidx.room.Entity;

/**
 * The uploadUrl given at SDK setup, kept in the one row of `upload_url`.
 */
@Entity(tableName = "upload_url")
public class AmityUploadUrl extends EkoSetupValue {

    private String uploadUrl;

    public AmityUploadUrl() {
        super("upload_url");
    }

    public static AmityUploadUrl create(String uploadUrl) {
        AmityUploadUrl value = new AmityUploadUrl();
        value.uploadUrl = uploadUrl;
        return value;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
