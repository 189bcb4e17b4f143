package com.braviria.sdk.api;

import okhttp3.Callback;
import okhttp3.Request;

/**
 * @Class: ConfigApi
 * @Description: ConfigApi is responsible to perform the configuration HTTP request to the server.
 */
public class ConfigApi extends SecuredAPIManager {

//===============================================================================
// PUBLIC METHODS
//===============================================================================

    /**
     * Fetches the Zendesk info for the given type.
     * @param type The Type parameters for the request
     * @param requestCallback Callback object to handle the network response
     */
    public void zendeskInfo(String type, Callback requestCallback) {
        // type goes into the query without encoding, so it must already be URL-safe. Example:
        // "chat" gives "/core-api/zendesk-info?type=chat".
        Request request = this.get(String.format("%s?%s=%s", Constants.Endpoints.ZENDESK_INFO,
                Constants.Fields.TYPE, type)).build();
        this.executeRequest(request, requestCallback);
    }
}
