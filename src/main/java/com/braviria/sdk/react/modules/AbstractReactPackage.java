/*
 * Base React package for the SDK: subclasses supply the native modules, and createViewManagers
 * reports none, so the package adds no native UI components.
 */
package com.braviria.sdk.react.modules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * The basic package for module loading
 */
public abstract class AbstractReactPackage implements ReactPackage {

    @Override
    public abstract List<NativeModule> createNativeModules(ReactApplicationContext reactContext);

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
	return Collections.emptyList();
    }

}
