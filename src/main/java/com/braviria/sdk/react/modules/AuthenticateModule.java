/*
 * Exposes login and session checks to JavaScript and opens the authentication screen in its own
 * React activity. Both ways of getting a session, the screen's result callback and the login API
 * response, set the receive time and then pass the session to SessionManager.setSession, which
 * saves it and starts the refresh service. sendAuthenticateEvent tells JavaScript to go to login.
 * Other modules call it after an SDKException, and SessionManager calls it when a refresh fails.
 */
package com.braviria.sdk.react.modules;

import com.braviria.sdk.api.AuthenticateApi;
import com.braviria.sdk.models.APIPromiseCallback;
import com.braviria.sdk.models.ReactModuleCallbackConfig;
import com.braviria.sdk.models.ResponseObjectCallback;
import com.braviria.sdk.models.config.SDKConfiguration;
import com.braviria.sdk.models.session.SessionContext;
import com.braviria.sdk.models.session.SessionManager;
import com.braviria.sdk.react.SDKReactPackage;
import com.braviria.sdk.react.utils.JsonUtils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controlls the view logic for authentication
 */
public class AuthenticateModule extends AbstractReactModule implements BNIView {

    /**
     * Activity that renders the JavaScript component registered under MODULE_NAME;
     * openWithNotification launches it through its config.
     */
    public static class AuthenticateActivity extends BaseReactActivity {

        @Override
        protected String getMainComponentName() {
            return MODULE_NAME;
        }
    }

    /**
     * The module name for reference
     */
    private static final String MODULE_NAME = "BNIAuthenticate";

    /**
     * Construct the authentication module
     *
     * @param reactContext The react native app context
     */
    public AuthenticateModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @ReactMethod
    public void open(Promise promise) {
        openWithNotification(null, promise);
    }

    @ReactMethod
    public void openWithNotification(final ReadableMap notification, Promise promise) {

        ReactModuleCallbackConfig<SessionContext> config = new ReactModuleCallbackConfig<>(promise, AuthenticateActivity.class, SessionContext.class, new ResponseObjectCallback<SessionContext>() {
            @Override
            public void callback(SessionContext context) {
                // Attaches the current global API configuration and the receive time before the
                // session is stored, since expiry is computed from currentTime.
                context.setConfiguration(SDKConfiguration.getInstance().getApiConfiguration());
                context.setCurrentTime(new Date().getTime());
                SessionManager.setSession(context);
            }
        });

        // startJavascriptModule does nothing when there is no current activity, but the
        // notification timer below is still scheduled.
        startJavascriptModule(config);

        if (notification != null) {
            // Emit the notification to JS after a short delay
            final Timer timer = new Timer();
            // The notification is emitted once, 2.5 s later, on the timer's own thread, so a
            // JavaScript listener registered after that misses it; cancelling in finally stops the
            // timer thread even if the emit throws.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        SDKReactPackage.reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("NOTIFICATION", JsonUtils.jsonToWritableMap(JsonUtils.convertMapToJson(notification)));
                    } finally {
                        timer.cancel();
                    }
                }
            }, 2500L);
        }
    }

    @ReactMethod
    public void login(final String username, final String password, final ReadableMap notification, final Promise promise) {

        // The notification map is converted to JSON and sent together with the credentials.
        new AuthenticateApi().login(username, password, JsonUtils.readableMapToJson(notification), new APIPromiseCallback(promise) {
            @Override
            protected void handleSuccess(JSONObject object, Headers headers) throws JSONException {

                WritableMap successData = JsonUtils.jsonToWritableMap(object);

                // "content" holds the token fields that are parsed into SessionContext below;
                // "metaData" is optional, and when it is absent the session gets an empty map.
                String content = JsonUtils.convertMapToJson(successData.getMap("content")).toString();
                String metaDataString = null;

                if (successData.hasKey("metaData")) {
                    metaDataString = JsonUtils.convertMapToJson(successData.getMap("metaData")).toString();
                }

                Map<String, Object> metaData = new HashMap<>();

                if (metaDataString != null) {
                    Type mapType = new TypeToken<Map<String, Object>>(){}.getType();
                    metaData = new Gson().fromJson(metaDataString, mapType);
                }

                // Gson fills fields by name, so the response keys must match access_token,
                // refresh_token and expires_in.
                SessionContext context = new Gson().fromJson(content, SessionContext.class);
                context.setMetaData(metaData);
                context.setCurrentTime(new Date().getTime());
                SessionManager.setSession(context);

                // The session is saved and the refresh service started before the base callback
                // handles the response.
                super.handleSuccess(object, headers);
            }
        });

    }

    @ReactMethod
    public void isAuthenticated(Promise promise) {
        // hasSession already calls getSession, which can delete an expired session and attempt a
        // refresh; the second getSession reads the state after that.
        if (SessionManager.hasSession()) {
            SessionContext session = SessionManager.getSession();
            SessionManager.startRefreshServiceIfRequired(session);
            promise.resolve(JsonUtils.objectToWritableMap(session));
            return;
        }
        // Rejects with an empty error code when no session is stored.
        promise.reject("");
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Emits LOGIN_REDIRECT with no payload; createNativeModules must have run so that the static
     * React context is set.
     */
    public static void sendAuthenticateEvent() {
        SDKReactPackage.reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("LOGIN_REDIRECT", null);
    }
}
