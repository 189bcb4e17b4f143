package com.welvodex.jvm;

import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.uimanager.ReactRoot;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.Collection;

/**
 * Stand-in for React Native's instance start on the JVM (a Robolectric shadow): the JavaScript
 * bundle and its native engine can't run here, so starting the React context makes a
 * {@link JvmReactContext} with the manager's packages at once, and a root view stays empty (no
 * JavaScript renders into it). The rest of ReactInstanceManager (lifecycle, activity, listeners)
 * runs as it is.
 */
@Implements(value = ReactInstanceManager.class, isInAndroidSdk = false)
public class ShadowReactInstanceManager {

    @RealObject
    private ReactInstanceManager realManager;

    @Implementation
    protected void createReactContextInBackground() throws ReflectiveOperationException {
        if (realManager.getCurrentReactContext() != null) {
            return;
        }
        android.content.Context app = field("mApplicationContext");
        JvmReactContext context = new JvmReactContext(app, realManager.getPackages());
        setField("mHasStartedCreatingInitialContext", true);
        setField("mCurrentReactContext", context);
        android.app.Activity activity = field("mCurrentActivity");
        if (realManager.getLifecycleState() == LifecycleState.RESUMED && activity != null) {
            context.onHostResume(activity);
        }
        Collection<ReactInstanceEventListener> listeners = field("mReactInstanceEventListeners");
        for (ReactInstanceEventListener listener : listeners.toArray(new ReactInstanceEventListener[0])) {
            listener.onReactContextInitialized(context);
        }
    }

    @Implementation
    protected void attachRootView(ReactRoot reactRoot) {
    }

    @Implementation
    protected void detachRootView(ReactRoot reactRoot) {
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = ReactInstanceManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(realManager);
    }

    private void setField(String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = ReactInstanceManager.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(realManager, value);
    }
}
