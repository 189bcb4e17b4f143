package com.braviria.sdk.react.modules;

import com.facebook.react.bridge.Promise;

/**
 * Set the methods that are accessible to React as react methods.
 */
public interface BNIView {
    /**
     * Open the view
     *
     * @param promise The promise to be returned to JS to respond with a result
     */
    void open(Promise promise);
}
