package com.braviria.sdk.react.modules;

import com.braviria.sdk.api.ForgotPasswordApi;
import com.braviria.sdk.models.APIPromiseCallback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

/**
 * Controlls the view logic for forgot password
 */
public class ForgotPasswordModule extends AbstractReactModule {

    public static class ForgotPasswordActivity extends BaseReactActivity {

        @Override
        protected String getMainComponentName() {
            return MODULE_NAME;
        }

    }

    /**
     * The module name for reference
     */
    private static final String MODULE_NAME = "BNIForgotPassword";

    /**
     * The forgot password API for use in the class
     */
    private final static ForgotPasswordApi forgotPasswordApi = new ForgotPasswordApi();

    /**
     * Construct the forgot password module
     *
     * @param reactContext The react native app context
     */
    public ForgotPasswordModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void resetPassword(String email, Promise promise) {
        forgotPasswordApi.resetPassword(email, new APIPromiseCallback<>(promise));
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
