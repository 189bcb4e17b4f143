/*
 * Base React Native package that registers no view managers, so subclasses only have to supply
 * their native modules.
 */
package com.welvodex;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public abstract class AbstractReactPackage implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        // The shared immutable empty list means React registers no custom views from any subclass
        // that keeps this default.
        return Collections.emptyList();
    }

    @Override
    public abstract List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext);
}
