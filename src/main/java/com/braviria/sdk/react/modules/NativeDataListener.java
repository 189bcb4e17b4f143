/*
 * Receives the result of an activity launched for a React module and settles that module's stored
 * promise. A RESULT_OK intent whose "error" extra is false has its JSON "data" extra parsed into a
 * map. That map goes first to an optional typed callback and then resolves the promise. error=true
 * rejects with an empty message, and any other result code rejects with that code as text. The
 * listener removes itself from the React context after each result, so it handles only one.
 */
package com.braviria.sdk.react.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braviria.sdk.models.MetaDataHandler;
import com.braviria.sdk.models.ReactModuleCallbackConfig;
import com.braviria.sdk.models.ResponseObjectCallback;
import com.braviria.sdk.react.utils.JsonUtils;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeDataListener<T extends MetaDataHandler> implements ActivityEventListener {

    private ReactModuleCallbackConfig<T> moduleConfig;
    private ReactApplicationContext reactContext;

    public NativeDataListener(ReactModuleCallbackConfig<T> moduleConfig, ReactApplicationContext reactContext) {
        this.moduleConfig = moduleConfig;
        this.reactContext = reactContext;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {

            if (!data.getExtras().isEmpty()) {

                if (moduleConfig.getModulePromise() != null) {

                    Bundle extras = data.getExtras();
                    boolean error = extras.getBoolean("error");

                    if (!error) {
                        final ReadableMap resultMap = getData(extras);
                        // The typed callback runs before the promise resolves, so native handlers
                        // receive the data before JS does.
                        handleCallback(resultMap);

                        moduleConfig.getModulePromise().resolve(resultMap);

                    }else{ moduleConfig.getModulePromise().reject("");}
                }
            }
        } else {
            if (moduleConfig.getModulePromise() != null) {
                // For example, a cancelled activity returns RESULT_CANCELED (0), and the promise
                // is rejected with "0".
                moduleConfig.getModulePromise().reject(String.valueOf(resultCode));
            }
            // Nothing received
        }

        reactContext.removeActivityEventListener(this);

    }

    /**
     * Runs only when both a handler and a target type are configured and the map has a "content"
     * entry. content is re-serialised to JSON and read by Gson into the configured type. The
     * optional "metaData" map becomes a Map of String to Object, left empty when absent, and is
     * attached before the handler receives the object.
     */
    private void handleCallback(ReadableMap resultMap) {
        if(moduleConfig.getCallbackHandler() == null || moduleConfig.getCallbackType() == null || !resultMap.hasKey("content")){
            return;
        }

        String content = JsonUtils.convertMapToJson(resultMap.getMap("content")).toString();
        String metaData = null;

        if(resultMap.hasKey("metaData")){
            metaData = JsonUtils.convertMapToJson(resultMap.getMap("metaData")).toString();
        }

        Map<String, Object> metaDataMap = new HashMap<>();

        if(metaData != null){
            // The anonymous TypeToken subclass keeps the generic Map<String, Object> type, which a
            // plain class literal would lose.
            Type type = new TypeToken<Map<String, Object>>(){}.getType();
            metaDataMap = new Gson().fromJson(metaData, type);
        }

        MetaDataHandler obj = new Gson().fromJson(content, moduleConfig.getCallbackType());
        obj.setMetaData(metaDataMap);

        ((ResponseObjectCallback) moduleConfig.getCallbackHandler()).callback(obj);

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Returns null when the "data" string is not valid JSON.
     */
    private ReadableMap getData(Bundle extras) {
        try {
            String dataString = extras.getString("data");

            JSONObject resultObject = new JSONObject(dataString);

            WritableMap result = JsonUtils.jsonToWritableMap(resultObject);

            return result;
        } catch (JSONException e) {
            return null;
        }
    }
}
