package com.syvavia.ekosdk.internal.data.model;

import androidx.room.Entity;

/**
 * The device's Firebase Cloud Messaging token, as AmityFcm.setup keeps it; one row, replaced by
 * each new token.
 */
@Entity(tableName = "fcm_token")
public class EkoFcmToken extends EkoSetupValue {

    private String token;

    public EkoFcmToken() {
        super("fcm_token");
    }

    public static EkoFcmToken create(String token) {
        EkoFcmToken value = new EkoFcmToken();
        value.token = token;
        return value;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
