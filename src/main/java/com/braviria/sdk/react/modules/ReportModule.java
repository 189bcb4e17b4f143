/*
 * Exposes a single sendLog call to JS as "BNIReport". It forwards the promise, wrapped in an
 * APIPromiseCallback, to a ReportApi held per module instance. Unlike the other modules, the call
 * has no try block, so no authenticate event is sent from here.
 */
package com.braviria.sdk.react.modules;

import com.braviria.sdk.api.ReportApi;
import com.braviria.sdk.models.APIPromiseCallback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ReportModule extends ReactContextBaseJavaModule {

    private final static String MODULE_NAME = "BNIReport";
    private ReportApi reportApi = new ReportApi();

    public ReportModule(ReactApplicationContext reactContext) {

        super(reactContext);

    }

    @ReactMethod
    public void sendLog(Promise promise) {
        reportApi.sendLog(new APIPromiseCallback<>(promise));
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

}
