package com.welvodex.jvm;

import android.content.Context;
import android.util.Log;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.queue.ReactQueueConfigurationImpl;
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for the React context that React Native builds around its JavaScript instance, which
 * can't run on the JVM: the native modules of the packages (those of a BaseReactPackage made when
 * first asked for, as React Native does), React Native's own queue threads, and the JavaScript
 * modules as proxies that hand each call to {@link #jsSide} (the JS side of whoever hosts it; by
 * default the log).
 */
public class JvmReactContext extends BridgeReactContext {

    /** Receives what native code sends to JavaScript: module, method and arguments. */
    public interface JsSide {
        void call(String module, String method, Object[] args);
    }

    public static volatile JsSide jsSide = (module, method, args) ->
            Log.d("JvmReactContext", module + "." + method + " " + java.util.Arrays.toString(args));

    private final Map<String, Supplier<NativeModule>> makers = new LinkedHashMap<>();
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();

    public JvmReactContext(Context context, List<ReactPackage> packages) {
        super(context);
        initializeMessageQueueThreads(ReactQueueConfigurationImpl.create(
                ReactQueueConfigurationSpec.createDefault(), this::handleException));
        ReactApplicationContext self = this;
        for (ReactPackage reactPackage : packages) {
            if (reactPackage instanceof BaseReactPackage) {
                BaseReactPackage lazy = (BaseReactPackage) reactPackage;
                for (String name : lazy.getReactModuleInfoProvider().getReactModuleInfos().keySet()) {
                    makers.put(name, () -> lazy.getModule(name, self));
                }
            } else {
                for (NativeModule module : reactPackage.createNativeModules(self)) {
                    modules.put(module.getName(), module);
                }
            }
        }
    }

    @Override
    public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            jsSide.call(type.getSimpleName(), method.getName(), args == null ? new Object[0] : args);
            return null;
        }));
    }

    @Override
    public synchronized NativeModule getNativeModule(String name) {
        NativeModule module = modules.get(name);
        Supplier<NativeModule> maker = makers.remove(name);
        if (module == null && maker != null) {
            module = maker.get();
            modules.put(name, module);
        }
        return module;
    }

    @Override
    public <T extends NativeModule> T getNativeModule(Class<T> type) {
        for (NativeModule module : getNativeModules()) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        return null;
    }

    @Override
    public <T extends NativeModule> boolean hasNativeModule(Class<T> type) {
        return getNativeModule(type) != null;
    }

    /** The modules made so far (those of a BaseReactPackage only once asked for by name). */
    @Override
    public synchronized Collection<NativeModule> getNativeModules() {
        return new ArrayList<>(modules.values());
    }

    @Override
    public boolean hasActiveReactInstance() {
        return true;
    }

    @Override
    public boolean hasActiveCatalystInstance() {
        return true;
    }

    @Override
    public boolean hasReactInstance() {
        return true;
    }

    @Override
    public void handleException(Exception e) {
        Log.e("JvmReactContext", "native module error", e);
    }
}
