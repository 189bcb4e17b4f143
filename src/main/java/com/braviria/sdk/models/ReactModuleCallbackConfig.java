/*
 * Bundles what a React module needs to finish an operation started from an activity: the promise
 * to settle, the activity class, and optionally a response type with a handler for an object of
 * that type. The two-argument constructor leaves the type and the handler null, so callers have to
 * check them before use.
 */
package com.braviria.sdk.models;

import com.facebook.react.bridge.Promise;

public class ReactModuleCallbackConfig<CallbackType> {
    private Promise modulePromise;

    private Class<?> activityClass;

    private Class<CallbackType> callbackType;

    private ResponseObjectCallback<CallbackType> callbackHandler;

    public ReactModuleCallbackConfig(Promise promise, Class<?> activityClass) {
        this.modulePromise = promise;
        this.activityClass = activityClass;
    }

    public ReactModuleCallbackConfig(Promise promise, Class<?> activityClass, Class<CallbackType> callbackType, ResponseObjectCallback<CallbackType> callbackHandler) {
        this.modulePromise = promise;
        this.activityClass = activityClass;
        this.callbackType = callbackType;
        this.callbackHandler = callbackHandler;
    }

    public Promise getModulePromise() {
        return modulePromise;
    }

    /**
     * Return the Activity responsible for this module.
     */
    public Class<?> getActivityClass() {
        return activityClass;
    }

    /**
     * Type class of the callback object.
     */
    public Class<CallbackType> getCallbackType() {
        return callbackType;
    }

    public ResponseObjectCallback<CallbackType> getCallbackHandler() {
        return callbackHandler;
    }
}
