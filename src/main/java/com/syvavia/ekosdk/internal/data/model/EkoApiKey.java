package com.syvavia.ekosdk.internal.data.model;

import androidx.room.Entity;

/**
 * The apiKey given at SDK setup, kept in the one row of `api_key`.
 */
@Entity(tableName = "api_key")
public class EkoApiKey extends EkoSetupValue {

    private String apiKey;

    public EkoApiKey() {
        super("api_key");
    }

    public static EkoApiKey create(String apiKey) {
        EkoApiKey value = new EkoApiKey();
        value.apiKey = apiKey;
        return value;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
