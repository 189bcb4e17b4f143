/*
 * Lets JS end the current Android activity with a result. The error flag goes into an Intent extra
 * named "error", and the response map, serialised to a JSON string, goes into "data". The activity
 * then finishes with RESULT_OK; NativeDataListener reads these same two keys on the receiving
 * side.
 */
package com.braviria.sdk.react.modules;

import android.app.Activity;
import android.content.Intent;

import com.braviria.sdk.react.utils.JsonUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import org.json.JSONObject;

public class NativeCallbackModule extends ReactContextBaseJavaModule {

    private final static String MODULE_NAME = "NativeCallback";

    public NativeCallbackModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    // ----------------------------------------------------*/
    // React Methods
    // ----------------------------------------------------*/

    @ReactMethod
    public void callback(Boolean error, ReadableMap responseObject) {

        Activity currentActivity = getCurrentActivity();

        // With no current activity the call does nothing, and no result is delivered to anyone.
        if (currentActivity != null) {

            Intent data = new Intent();

            data.putExtra("error", error);

            JSONObject params = JsonUtils.convertMapToJson(responseObject);
            data.putExtra("data",params.toString());

            // RESULT_OK is set even when error is true, so the receiver must tell failures apart
            // by the "error" extra, not by the result code.
            currentActivity.setResult(Activity.RESULT_OK, data);
            currentActivity.finish();
        }
    }

}
