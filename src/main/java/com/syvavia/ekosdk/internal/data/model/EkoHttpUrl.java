package com.syvavia.ekosdk.internal.data.model;

import androidx.room.Entity;

/**
 * The httpUrl given at SDK setup, kept in the one row of `http_url`.
 */
@Entity(tableName = "http_url")
public class EkoHttpUrl extends EkoSetupValue {

    private String httpUrl;

    public EkoHttpUrl() {
        super("http_url");
    }

    public static EkoHttpUrl create(String httpUrl) {
        EkoHttpUrl value = new EkoHttpUrl();
        value.httpUrl = httpUrl;
        return value;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }
}
