/*
 * Registers the SDK's native modules with React Native and publishes the React context and the
 * application context in static fields. createNativeModules stores both contexts before it builds
 * the fourteen modules, so code such as SessionManager and AuthenticateModule can reach them.
 * Until React calls that method, both fields stay null.
 */
package com.braviria.sdk.react;

import android.content.Context;

import com.braviria.sdk.react.modules.AbstractReactPackage;
import com.braviria.sdk.react.modules.AuthenticateModule;
import com.braviria.sdk.react.modules.ConfigModule;
import com.braviria.sdk.react.modules.CoreModule;
import com.braviria.sdk.react.modules.ForgotPasswordModule;
import com.braviria.sdk.react.modules.InitialisationModule;
import com.braviria.sdk.react.modules.LogoutModule;
import com.braviria.sdk.react.modules.MemberModule;
import com.braviria.sdk.react.modules.NativeCallbackModule;
import com.braviria.sdk.react.modules.NotificationModule;
import com.braviria.sdk.react.modules.ProfileModule;
import com.braviria.sdk.react.modules.ReportModule;
import com.braviria.sdk.react.modules.SlipsModule;
import com.braviria.sdk.react.modules.TOSModule;
import com.braviria.sdk.react.modules.TranslationModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.Arrays;
import java.util.List;

/**
 * The React package for the SDK
 */
public class SDKReactPackage extends AbstractReactPackage {

    /**
     * Used to emit device events to JavaScript and to start or stop the refresh service; it is
     * replaced each time React builds the modules.
     */
    public static ReactContext reactApplicationContext;
    public static Context applicationContext;

    @Override
    public List<NativeModule> createNativeModules(final ReactApplicationContext reactContext) {
        reactApplicationContext = reactContext;
        // The application context backs the shared preferences and the refresh-service intents,
        // and it outlives any single activity.
        applicationContext = reactContext.getApplicationContext();
        // Every module gets the same React context, and React receives them in the order of this
        // list.
        return Arrays.<NativeModule>asList(
            new InitialisationModule(reactContext),
            new AuthenticateModule(reactContext),
            new ForgotPasswordModule(reactContext),
            new ProfileModule(reactContext),
            new MemberModule(reactContext),
            new SlipsModule(reactContext),
            new LogoutModule(reactContext),
            new ReportModule(reactContext),
            new TOSModule(reactContext),
            new ConfigModule(reactContext),
            new TranslationModule(reactContext),
            new CoreModule(reactContext),
            new NotificationModule(reactContext),
            new NativeCallbackModule(reactContext)
        );
    }
}
