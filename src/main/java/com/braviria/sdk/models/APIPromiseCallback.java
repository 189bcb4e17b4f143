/*
 * Settles a React promise from an OkHttp response that uses the envelope format with an error key.
 * An empty body counts as an empty envelope. A non-null error, or a 401, 403, 404 or 5xx status,
 * goes to handleError, and anything else goes to handleSuccess with the response headers. JSON
 * parse failures reject with the parser's message, and any other exception rejects with a fixed
 * envelope mismatch message.
 */
package com.braviria.sdk.models;

import com.facebook.react.bridge.Promise;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class APIPromiseCallback<CallbackType>
extends AbstractResponseCallback implements Callback {

    public APIPromiseCallback(Promise callbackPromise) {
        super(callbackPromise);
    }

    @Override
    public void onResponse(Call call, Response httpResponse) throws IOException {

        try {

            String responseStr = httpResponse.body().string();

            try {
                JSONObject envelopeJSON;

                if (responseStr.length() == 0) {
                    envelopeJSON = new JSONObject();
                } else {
                    envelopeJSON = new JSONObject(responseStr);
                }

                if (envelopeJSON.isNull(ERROR_KEY) && !isErrorStatus(httpResponse)) {
                    handleSuccess(envelopeJSON, httpResponse.headers());
                } else {
                    handleError(httpResponse.code(), envelopeJSON);
                }
            } catch (JSONException ex) {
                failed(ex.getMessage(), ex);
            }

        } catch (Exception ex) {
            failed("JSON response did not match the expected envelope structure");
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        failed(e.getMessage(), e);
    }

    /**
     * Only these codes force the error path, so a 400 whose body has no error key is handled as a
     * success.
     */
    private boolean isErrorStatus(Response response) {
        return response.code() == 401 ||
                response.code() == 403 ||
                response.code() == 404 ||
                response.code() >= 500;
    }
}
