/*
 * Fetches translations for a locale from a public endpoint. It extends the base manager, not the
 * secured one, so no session is needed, and it merges in AuthenticateApi's default headers.
 */
package com.braviria.sdk.api;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.Request;

public class TranslationApi extends APIManager {

    public void getLocaleTranslations(String locale, Callback callback) {

        Request.Builder request = get(
                String.format("%s?locale=%s", "/core-api/public/translation", locale)
        );

        executeRequest(request.build(), callback);
    }

    @Override
    protected Map<String,String> getDefaultHeaders() {
        AuthenticateApi authenticateApi = new AuthenticateApi();

        Map<String, String> defaultHeaders = super.getDefaultHeaders();
        // putAll lets AuthenticateApi's values replace the base values for any header name both
        // maps share.
        defaultHeaders.putAll(authenticateApi.getDefaultHeaders());

        return defaultHeaders;
    }
}
