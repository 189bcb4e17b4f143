/*
 * Promise callback for endpoints whose success body is not needed. A 2xx response is closed unread
 * and resolves with an empty map, while other statuses are parsed as an envelope and passed to
 * handleError. Transport failures, and JSON errors on the success path, reject with the message of
 * a UnirestException that wraps the cause.
 */
package com.braviria.sdk.models;

import com.facebook.react.bridge.Promise;
import com.mashape.unirest.http.exceptions.UnirestException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkAPIPromiseCallback extends AbstractResponseCallback implements Callback {

    public OkAPIPromiseCallback(Promise unirestResponsePromise) {
        super(unirestResponsePromise);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        failed(new UnirestException(e).getMessage());
    }

    @Override
    public void onResponse(Call call, Response httpResponse) throws IOException {
        try {
            // A failed status is rejected through handleError with the real status code; a body
            // with no error key gives [{"status":"<code>"}].
            if (!httpResponse.isSuccessful()) {
                String responseStr = httpResponse.body().string();
                try {

                    JSONObject envelopeJSON = new JSONObject(responseStr);

                    handleError(httpResponse.code(), envelopeJSON);

                } catch (JSONException ex) {
                    // A non-JSON error body, such as an HTML page, rejects with the parser's
                    // message instead of the status.
                    failed(ex.getMessage(), ex);
                }
            } else {
                // Null headers mean handleSuccess runs no token refresh check for these responses.
                httpResponse.close();
                handleSuccess(new JSONObject("{}"), null);
            }
        } catch (JSONException e) {
            failed(new UnirestException(e).getMessage());
        }
    }
}
