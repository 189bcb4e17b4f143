/*
 * Drives the SDK's React Native modules the way the bridge would, in a plain JUnit run. run builds
 * a context whose JS modules only print, and wraps each module of SDKReactPackage in React
 * Native's JavaModuleWrapper. For each line it finds the method's index among the wrapper's
 * descriptors and invokes it. Promise methods get two callback ids appended, and the JSInstance
 * lambda maps a callback id back to its call's latch in pending. After each call hostPart plays
 * Android's side, keeping the open screen, its intent and the running services in fields between
 * calls.
 */
package com.braviria.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.braviria.sdk.react.SDKReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JSInstance;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeArray;
import com.google.gson.Gson;
import com.welvodex.backend.AppBackend;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host app's part, with Robolectric as the Android host: starts the backend replacement on
 * loopback, creates SDKReactPackage's modules and calls them as the JS side would, one call a line
 * of the file named by -Dcalls ("Module.method [JSON arguments]"), through React Native's own
 * JavaModuleWrapper. Prints what each promise resolves or rejects and each event emitted; starts
 * the screens and services the SDK asks for and hands a screen's result back, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public class BraviriaExample {

    /** The activity of the host app that the SDK's screens are started from. */
    public static class HostActivity extends Activity {
        ReactApplicationContext reactContext;

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            reactContext.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Latches of unsettled promise calls, keyed by call id. The ids passed to JS are twice the
     * call id for resolve and one more for reject, so callbackId / 2 finds the entry either way:
     * call 3 uses 6 and 7, and 7 / 2 is 3.
     */
    private final Map<Integer, CountDownLatch> pending = new ConcurrentHashMap<>();
    private final Map<String, Object> modules = new HashMap<>();
    /**
     * Running services by component class name, so a later stop intent finds the controller to
     * destroy; starting the same class again replaces the entry.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private Activity screen;
    private Intent screenIntent;

    @Test
    public void run() throws Exception {
        AppBackend backend = new AppBackend(Integer.getInteger("port", 8089), Long.getLong("tokenLifetime", 3600));
        System.setProperty("braviria.log.endpoint", "http://127.0.0.1:" + backend.port() + "/log/dump");
        Application application = RuntimeEnvironment.getApplication();
        // Every call on any JS module, such as an emitter's emit(name, data), prints its first two
        // arguments as an event and returns null, so no JavaScript runtime is needed.
        ReactApplicationContext context = new BridgeReactContext(application) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                    System.out.println("  event " + args[0] + " " + args[1]);
                    return null;
                }));
            }
        };
        // setup() takes the activity through create, start and resume; onHostResume then makes it
        // the context's current activity, from which hostPart expects the SDK's screens to be
        // started.
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.reactContext = context;
        context.onHostResume(host);

        // Stands for the JS callback table: an even id is a resolve and prints its first argument
        // as JSON, an odd id is a reject and prints the error map's code and message; either way
        // the call's latch is released.
        JSInstance js = (callbackId, arguments) -> {
            if (callbackId % 2 == 0) {
                System.out.println("  resolve " + JSONObject.wrap(((ReadableArray) arguments).toArrayList().get(0)));
            } else {
                ReadableMap error = ((ReadableArray) arguments).getMap(0);
                System.out.println("  reject " + error.getString("code") + ": " + error.getString("message"));
            }
            pending.remove(callbackId / 2).countDown();
        };
        // React Native dispatches JS calls to a module through this wrapper by method index; it is
        // built by reflection from its first public constructor, given the JS instance and a
        // holder of the module.
        Class<?> wrapperClass = Class.forName("com.facebook.react.bridge.JavaModuleWrapper");
        for (NativeModule module : new SDKReactPackage().createNativeModules(context)) {
            modules.put(module.getName(), access(wrapperClass.getConstructors()[0]).newInstance(js, new ModuleHolder(module)));
        }

        // Counts promise calls only and is raised before use, so the first promise call is 1, with
        // callback ids 2 and 3.
        int callId = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] call = line.trim().split("\\s+", 2);
            String[] name = call[0].split("\\.");
            Object wrapper = modules.get(name[0]);
            List<?> descriptors = (List<?>) access(wrapperClass.getMethod("getMethodDescriptors")).invoke(wrapper);
            List<Object> args = new Gson().fromJson(call.length > 1 ? call[1] : "[]", List.class);
            boolean promise = false;
            int index = 0;
            // Linear search by descriptor name, because invoke takes the method's index, not its
            // name.
            while (!field(descriptors.get(index), "name").equals(name[1])) {
                index++;
            }
            CountDownLatch settled = new CountDownLatch(1);
            // A promise method receives its resolve and reject callbacks after its declared
            // arguments, so the two ids are appended as numbers, as JS would send them.
            if (field(descriptors.get(index), "type").equals("promise")) {
                promise = true;
                callId++;
                pending.put(callId, settled);
                args.add(2.0 * callId);
                args.add(2.0 * callId + 1);
            }
            ReadableNativeArray jsArguments = Arguments.makeNativeArray(args);
            try {
                access(wrapperClass.getMethod("invoke", int.class, ReadableNativeArray.class)).invoke(wrapper, index, jsArguments);
            } catch (Exception e) {
                System.out.println("  error " + (e.getCause() != null ? e.getCause() : e));
            }
            // If the call opened a screen, its promise settles only after a later line closes that
            // screen, so it is not waited for here.
            boolean opened = hostPart(context, host);
            // Otherwise the promise gets up to 10 s; on timeout the run goes on with the latch
            // still pending.
            if (promise && !opened && !settled.await(10, TimeUnit.SECONDS)) {
                System.out.println("  (promise not settled within 10 s)");
            }
            hostPart(context, host);
        }
        backend.stop();
    }

    /**
     * What Android does for the SDK: starts a screen it asked for (its JavaScript is not part of
     * the project, so the following calls stand for it), hands a finished screen's result back to
     * the host activity, and runs the services it starts and stops. Tells whether a screen opened.
     */
    private boolean hostPart(ReactApplicationContext context, HostActivity host) {
        boolean opened = false;
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        if (started != null) {
            screenIntent = started.intent;
            // A plain activity stands for the screen: its React Native content is not in the project.
            screen = Robolectric.buildActivity(Activity.class, screenIntent).get();
            context.onHostResume(screen);
            System.out.println("  screen opened: " + screenIntent.getComponent().getClassName());
            opened = true;
        } else if (screen != null && screen.isFinishing()) {
            System.out.println("  screen closed");
            // The host becomes current again before the result is delivered; receiveResult matches
            // screenIntent to its recorded request and calls the host's onActivityResult.
            context.onHostResume(host);
            shadowOf(host).receiveResult(screenIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            screen = null;
        }
        Intent intent;
        // Stop requests are handled before start requests; a stop for a service with no controller
        // here is ignored.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> running = services.remove(intent.getComponent().getClassName());
            if (running != null) {
                running.destroy();
            }
        }
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Each started service is built from its component class and run through create and
            // onStartCommand with flags 0 and start id 1.
            services.put(intent.getComponent().getClassName(),
                    Robolectric.buildService(serviceClass(intent), intent).create().startCommand(0, 1));
        }
        return opened;
    }

    private static Class<? extends Service> serviceClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends AccessibleObject> T access(T member) {
        member.setAccessible(true);
        return member;
    }

    private static Object field(Object descriptor, String name) throws ReflectiveOperationException {
        Field field = descriptor.getClass().getDeclaredField(name);
        return access(field).get(descriptor);
    }
}
