/*
 * Carries one authenticated session: the tokens and lifetime from the login response, the time it
 * was received, the API configuration and free-form metadata. The expiry checks add expires_in, in
 * seconds, to currentTime, so setCurrentTime has to be called when a session is created.
 */
package com.braviria.sdk.models.session;

import com.braviria.sdk.models.MetaDataHandler;
import com.braviria.sdk.models.config.APIConfiguration;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SessionContext implements MetaDataHandler {

    private String access_token;

    private String refresh_token;

    private Integer expires_in;

    private APIConfiguration configuration;

    /**
     * Epoch milliseconds at which the session was received; it stays 0 unless set, and expiry is
     * then counted from 1970.
     */
    private long currentTime;

    private Map<String, Object> metaData = new HashMap<>();

    public SessionContext(String access_token, String refresh_token, Integer expires_in) {
        this.access_token = access_token;
        this.refresh_token = refresh_token;
        this.expires_in = expires_in;
    }

    public APIConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(APIConfiguration configuration) {
        this.configuration = configuration;
    }

    public String getAccessToken() {
        return access_token;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public Integer getExpiresIn() {
        return expires_in;
    }

    public Boolean isExpired() {
        long expiry = currentTime + expires_in * 1000;
        return new Date().after(new Date(expiry));
    }

    public long getExpiryDelayFromNow() {
        // Milliseconds until two minutes before expiry, never below 1000; e.g. expires_in 3600
        // with 1000 s already elapsed gives 3,600,000 − 1,000,000 − 120,000 = 2,480,000.
        long expiry = currentTime + (expires_in * 1000) - (new Date().getTime() + (60 * 2 * 1000));
        return expiry < 1000 ? 1000 : expiry;
    }

    public Map<String, Object> getMetaData() {
        return metaData;
    }

    public void setCurrentTime(long currentTime) { this.currentTime = currentTime; }

    @Override
    public void setMetaData(Map<String, Object> metaData) {
        this.metaData = metaData;
    }
}
