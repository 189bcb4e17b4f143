package com.braviria.sdk.react.modules;

import android.app.Activity;
import android.content.Intent;

import com.braviria.sdk.models.MetaDataHandler;
import com.braviria.sdk.models.ReactModuleCallbackConfig;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The module used for React Native module registration per view controller
 */
public abstract class AbstractReactModule extends ReactContextBaseJavaModule {

    public AbstractReactModule(ReactApplicationContext reactContext) {
	super(reactContext);
    }

    @Override
    public abstract String getName();

    /**
     * Starts the view controller and sets up the listeners
     *
     * @param config The config to use for view controller
     * @param <T> A class that implements the meta data handler
     */
    public <T extends MetaDataHandler> void startJavascriptModule(ReactModuleCallbackConfig<T> config) {
        Activity currentActivity = getCurrentActivity();

        if (currentActivity != null) {

            Intent intent = new Intent(getReactApplicationContext().getApplicationContext(), config.getActivityClass());

            currentActivity.startActivityForResult(intent, 0);

            getReactApplicationContext().addActivityEventListener(new NativeDataListener<>(config, getReactApplicationContext()));

        }
    }
}
