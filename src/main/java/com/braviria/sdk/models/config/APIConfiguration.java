package com.braviria.sdk.models.config;

import com.braviria.sdk.models.ReactMapParser;
import com.facebook.react.bridge.ReadableMap;

public class APIConfiguration implements ReactMapParser<APIConfiguration> {

    private String serverDomain;

    private String serverAltPort;

    private String serverPort;
    /**
     * This default survives parse when the map has no serverProtocol key, but the full constructor
     * always overwrites it, even with null.
     */
    private String serverProtocol = "http://";
    private String clientId;

    private String clientSecret;
    private String version = "1.0";

    public APIConfiguration() {
    }

    public APIConfiguration(String serverDomain, String serverAltPort, String serverPort, String serverProtocol, String clientId, String clientSecret, String version) {
        this.serverDomain = serverDomain;
        this.serverPort = serverPort;
        this.serverAltPort = serverAltPort;
        this.serverProtocol = serverProtocol;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.version = version;
    }

    public String getServerDomain() {
        return serverDomain;
    }

    public String getServerAltPort() {
        return serverAltPort;
    }

    public String getServerPort() {
        return serverPort;
    }

    public String getServerProtocol() {
        return serverProtocol;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Writes into this instance and returns it, so any earlier reference to the object sees the
     * parsed values.
     */
    @Override
    public APIConfiguration parse(ReadableMap map) {

        boolean hasApi = map.hasKey("api");

        if (!hasApi) {
            throw new IllegalStateException("There is no API configuration present.");
        }

        ReadableMap apiConfig = map.getMap("api");

        // Any exception thrown while reading these keys, including a null value reaching trim, is
        // replaced by one IllegalStateException naming the three required keys, and the original
        // cause is not attached.
        try {
            this.serverDomain = apiConfig.getString("serverDomain").trim();
            this.clientId = apiConfig.getString("clientId").trim();
            this.clientSecret = apiConfig.getString("clientSecret").trim();

            // Optional keys are read only when present, so defaults and earlier values stay in
            // place; each value read is trimmed, e.g. " 8443 " becomes "8443".
            if (apiConfig.hasKey("serverProtocol")) {
                this.serverProtocol = apiConfig.getString("serverProtocol").trim();
            }

            if (apiConfig.hasKey("serverPort")) {
                this.serverPort = apiConfig.getString("serverPort").trim();
            }

            if (apiConfig.hasKey("serverAltPort")) {
                this.serverAltPort = apiConfig.getString("serverAltPort").trim();
            }

            if (apiConfig.hasKey("version")) {
                this.version = apiConfig.getString("version").trim();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Invalid API configuration. Required api configuration properties are serverDomain, clientId and clientSecret.");
        }

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        APIConfiguration that = (APIConfiguration) o;

        // Only serverDomain, serverPort and serverProtocol are compared, so two configurations
        // that differ only in credentials, alternate port or version are equal.
        if (!serverDomain.equals(that.serverDomain)) return false;
        if (serverPort != null ? !serverPort.equals(that.serverPort) : that.serverPort != null)
            return false;
        return serverProtocol != null ? serverProtocol.equals(that.serverProtocol) : that.serverProtocol == null;

    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which keeps hashCode consistent with equals whichever fields
        // equals compares.
        int result = 0;
        return result;
    }

}
