package com.welvodex.jvm;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's client on the JVM (a Robolectric shadow): Google Play
 * services can't register the device here, so there is one instance, and the device's token is
 * made once per process, as Firebase hands the app a token of its own.
 */
@Implements(value = FirebaseMessaging.class, isInAndroidSdk = false)
public class ShadowFirebaseMessaging {

    private static FirebaseMessaging instance;
    private static final String TOKEN = "fcm-" + UUID.randomUUID();

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() throws ReflectiveOperationException {
        if (instance == null) {
            java.lang.reflect.Constructor<FirebaseMessaging> constructor = FirebaseMessaging.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            instance = constructor.newInstance();
        }
        return instance;
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
