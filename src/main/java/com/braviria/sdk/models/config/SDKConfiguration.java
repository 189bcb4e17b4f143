package com.braviria.sdk.models.config;

/**
 * The SDK configuration class
 */
public class SDKConfiguration {

    /**
     * The API configuration instance
     */
    private APIConfiguration apiConfiguration;

    /**
     * Return the API configuration
     *
     * @return The configuration
     */
    public APIConfiguration getApiConfiguration() {
        return apiConfiguration;
    }

    /**
     * Set the API configuration
     *
     * @param configuration The configuration
     */
    public void setApiConfiguration(APIConfiguration configuration) {
        apiConfiguration = configuration;
    }

    /**
     * Maintain an instance of itself
     */
    private static SDKConfiguration instance;

    /**
     * Return the instance of SDKConfiguration
     *
     * @return The SDKConfiguration instance
     */
    public static SDKConfiguration getInstance() {
        if (instance == null) {
            instance = new SDKConfiguration();
        }
        return instance;
    }

}
