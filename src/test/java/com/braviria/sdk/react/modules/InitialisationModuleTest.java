/*
 * Checks how InitialisationModule applies a configuration map to the SDK's shared state and
 * whether it clears a stored session. Each test first puts a session directly into SessionManager,
 * tagged with an APIConfiguration for a chosen domain. It then calls initialise with a map for
 * "api.example" and reads back SDKConfiguration and SessionManager. A session made under the same
 * domain survives, and one made under another domain is dropped.
 */
package com.braviria.sdk.react.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braviria.sdk.models.config.APIConfiguration;
import com.braviria.sdk.models.config.SDKConfiguration;
import com.braviria.sdk.models.session.SessionContext;
import com.braviria.sdk.models.session.SessionManager;
import com.braviria.sdk.react.SDKReactPackage;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitialisationModuleTest {

    private InitialisationModule module;

    @Before
    public void createModules() {
        // The module is taken from the package's own list and found by its registered name, so it
        // is built the same way the app builds it. If no module has that name, module stays null
        // and each test fails on its first call.
        ReactApplicationContext context = new BridgeReactContext(RuntimeEnvironment.getApplication());
        for (NativeModule candidate : new SDKReactPackage().createNativeModules(context)) {
            if ("SDKInitialisation".equals(candidate.getName())) {
                module = (InitialisationModule) candidate;
            }
        }
    }

    private static JavaOnlyMap config(String domain) {
        // The domain is padded with spaces. The first test's check of getServerDomain therefore
        // shows the value is trimmed before it is stored. The second test shows the trimmed value
        // is what gets compared with the session's domain.
        return JavaOnlyMap.of("api", JavaOnlyMap.of("serverDomain", " " + domain + " ", "clientId", "app",
                "clientSecret", "secret", "serverPort", "8443", "serverProtocol", "https://", "version", "2.0"));
    }

    private static void storeSessionMadeUnder(String domain) {
        SessionContext session = new SessionContext("access", "refresh", 3600);
        session.setCurrentTime(System.currentTimeMillis());
        // Only the domain changes between the two tests; port, protocol, client id, secret and
        // version match what config() sends, and the second argument is null.
        session.setConfiguration(new APIConfiguration(domain, null, "8443", "https://", "app", "secret", "2.0"));
        SessionManager.setSession(session);
    }

    @Test
    public void initialiseHoldsTheConfigurationAndDropsASessionOfAnotherOne() {
        storeSessionMadeUnder("old.example");

        module.initialise(config("api.example"));

        APIConfiguration held = SDKConfiguration.getInstance().getApiConfiguration();
        assertEquals("api.example", held.getServerDomain());
        assertEquals("8443", held.getServerPort());
        assertEquals("https://", held.getServerProtocol());
        assertEquals("2.0", held.getVersion());
        // A session whose domain differs from the new one is removed by initialise.
        assertFalse(SessionManager.hasSession());
    }

    @Test
    public void initialiseKeepsASessionOfTheSameConfiguration() {
        storeSessionMadeUnder("api.example");

        module.initialise(config("api.example"));

        assertTrue(SessionManager.hasSession());
        // The kept session is the same one that was stored, still holding its access token.
        assertEquals("access", SessionManager.getSession().getAccessToken());
    }
}
