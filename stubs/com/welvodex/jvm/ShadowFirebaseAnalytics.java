package com.welvodex.jvm;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Firebase Analytics on the JVM (a Robolectric shadow): Google Play services'
 * measurement can't run here, so there is one instance, made without the measurement client, and
 * switching collection on or off records nothing.
 */
@Implements(value = FirebaseAnalytics.class, isInAndroidSdk = false)
public class ShadowFirebaseAnalytics {

    private static FirebaseAnalytics instance;

    @Implementation
    protected static synchronized FirebaseAnalytics getInstance(Context context) throws ReflectiveOperationException {
        if (instance == null) {
            // Robolectric gives the classes it instruments a constructor without arguments.
            java.lang.reflect.Constructor<FirebaseAnalytics> constructor = FirebaseAnalytics.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            instance = constructor.newInstance();
        }
        return instance;
    }

    @Implementation
    protected void setAnalyticsCollectionEnabled(boolean enabled) {
    }
}
