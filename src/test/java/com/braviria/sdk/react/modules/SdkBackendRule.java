/*
 * JUnit rule that, before each test, starts AppBackend on a free loopback port, builds every
 * native module from SDKReactPackage in a bridge context, and initialises the SDK against that
 * port. After the test it stops the backend. The context's JavaScript modules are replaced by
 * proxies that append each call's first argument to events, so tests can assert on emitted events.
 * resolved and rejected run a module call with a PromiseImpl whose callbacks fill a two-slot array
 * and release a latch. They fail the test if the promise settles the other way or not within ten
 * seconds.
 */
package com.braviria.sdk.react.modules;

import com.braviria.sdk.react.SDKReactPackage;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.welvodex.backend.AppBackend;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the backend replacement on loopback, creates the SDK's modules as React Native does,
 * points the SDK at the backend, records the events emitted and waits for what a promise settles
 * with.
 */
public class SdkBackendRule extends ExternalResource {

    public AppBackend backend;
    public ReactApplicationContext context;
    public final List<String> events = new CopyOnWriteArrayList<>();
    private final Map<String, NativeModule> modules = new HashMap<>();

    @Override
    protected void before() throws Exception {
        // Port 0 lets the backend choose a free port, which is read back through port() for both
        // the log endpoint and the SDK configuration.
        backend = new AppBackend(0, 3600);
        // The log endpoint is set as a system property before the modules are created, pointing at
        // the backend's /log/dump path on the chosen port.
        System.setProperty("braviria.log.endpoint", "http://127.0.0.1:" + backend.port() + "/log/dump");
        context = new BridgeReactContext(RuntimeEnvironment.getApplication()) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                // Every JavaScript module the SDK requests becomes a proxy in which any method
                // call records args[0] as a string. Each emitted call is therefore expected to
                // carry a string as its first argument.
                return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                        events.add((String) args[0])));
            }
        };
        // Modules are keyed by getName(), so tests look them up by the same names the JavaScript
        // side uses; if two modules shared a name, the later one would replace the earlier.
        for (NativeModule module : new SDKReactPackage().createNativeModules(context)) {
            modules.put(module.getName(), module);
        }
        // Only the domain, port and client credentials are sent here; protocol and version are not
        // given.
        this.<InitialisationModule>module("SDKInitialisation").initialise(JavaOnlyMap.of("api", JavaOnlyMap.of(
                "serverDomain", "127.0.0.1", "serverPort", String.valueOf(backend.port()),
                "clientId", "welvodex-app", "clientSecret", "app-secret")));
    }

    @Override
    protected void after() {
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    public <T extends NativeModule> T module(String name) {
        // An unknown name returns null. A wrong type argument only fails with a ClassCastException
        // where the caller stores the result in a variable of that type.
        return (T) modules.get(name);
    }

    /** What the promise resolves with; a rejection fails the test with its message. */
    public ReadableMap resolved(Consumer<Promise> call) throws InterruptedException {
        Object[] settled = settle(call);
        // The lambdas store autoboxed true or false, and autoboxing goes through Boolean.valueOf,
        // which returns the shared TRUE and FALSE instances, so an identity check is enough.
        if (settled[0] != Boolean.TRUE) {
            throw new AssertionError("rejected: " + settled[1]);
        }
        return (ReadableMap) settled[1];
    }

    /** The message the promise rejects with; a resolution fails the test. */
    public String rejected(Consumer<Promise> call) throws InterruptedException {
        Object[] settled = settle(call);
        if (settled[0] != Boolean.FALSE) {
            throw new AssertionError("resolved: " + settled[1]);
        }
        // The rejection value is expected to be a map holding "message"; that text is what the
        // tests compare.
        return ((ReadableMap) settled[1]).getString("message");
    }

    public ReadableMap login(String userId, String password) throws InterruptedException {
        // Logs in through the authenticate module with a fixed device map; the session it creates
        // is what later secured calls in the test use.
        return resolved(promise -> this.<AuthenticateModule>module("BNIAuthenticate").login(userId, password,
                JavaOnlyMap.of("device", "test"), promise));
    }

    private static Object[] settle(Consumer<Promise> call) throws InterruptedException {
        // Slot 0 records whether the promise resolved, and slot 1 holds the single value passed to
        // resolve or reject. Writes made before countDown are visible once await returns.
        Object[] settled = new Object[2];
        CountDownLatch latch = new CountDownLatch(1);
        call.accept(new PromiseImpl(args -> {
            settled[0] = true;
            settled[1] = args[0];
            latch.countDown();
        }, args -> {
            settled[0] = false;
            settled[1] = args[0];
            latch.countDown();
        }));
        // The module may settle the promise on another thread; ten seconds bounds the wait.
        if (!latch.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("promise not settled");
        }
        return settled;
    }
}
