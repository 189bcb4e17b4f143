/*
 * Drives several of the SDK's React Native modules against a local backend through SdkBackendRule.
 * Each test logs in first when its call needs a session, then blocks until the promise settles.
 * Results carry their payload under "content", and lists are keyed by their index as strings, so
 * "0" is the first item and a missing "1" means the list has one entry. The last test checks the
 * other side: a secured call made with no session rejects and emits a login-redirect event to
 * JavaScript.
 */
package com.braviria.sdk.react.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CoreModule and the modules that hand a single call to the backend: configuration (Zendesk),
 * terms, push devices, translations and logs.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreModuleTest {

    /**
     * A new rule runs for each test, so each test starts a new backend on a free port and records
     * created in one test are not seen by another.
     */
    @Rule
    public final SdkBackendRule sdk = new SdkBackendRule();

    @Test
    public void categoriesAreThoseStillOpenAndASlipsPdfIsServedWithTheSessionToken() throws Exception {
        sdk.login("ana@example.org", "ana-pass");
        CoreModule core = sdk.module("BNICore");
        // The categories are read before the referral is submitted. The assertions below expect
        // exactly one entry from the seeded data for the arguments 10 and 100.
        ReadableMap open = sdk.resolved(promise -> core.getSecondaryCategories(10, 100, promise)).getMap("content");
        // A referral is created first so that createPDF has a real record id to render; the
        // numeric id is passed on as a string.
        int id = sdk.resolved(promise -> sdk.<SlipsModule>module("BNISlips").submitReferral(JavaOnlyMap.of("memberId", 2), promise))
                .getMap("content").getInt("id");

        String url = sdk.resolved(promise -> core.createPDF("referral", String.valueOf(id), JavaOnlyMap.of("language", "en"), promise))
                .getMap("content").getString("url");

        assertEquals("Financial Adviser", open.getMap("0").getString("name"));
        assertFalse(open.hasKey("1"));
        // The URL is fetched with a plain OkHttpClient that adds no headers, so the download only
        // succeeds if the URL itself grants access. The body must begin with the PDF signature
        // "%PDF".
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string().startsWith("%PDF"));
    }

    @Test
    public void zendeskInformationOfAType() throws Exception {
        sdk.login("ana@example.org", "ana-pass");

        ReadableMap info = sdk.resolved(promise -> sdk.<ConfigModule>module("BNIConfig").zendeskInfo("chat", promise));

        assertEquals("chat-account-1", info.getMap("content").getString("accountKey"));
    }

    @Test
    public void acceptedTermsAreRecorded() throws Exception {
        sdk.login("ana@example.org", "ana-pass");

        ReadableMap accepted = sdk.resolved(promise -> sdk.<TOSModule>module("BNITOS").acceptTOS("general", promise));

        assertEquals("general", accepted.getMap("content").getMap("0").getString("type"));
    }

    @Test
    public void aDeviceIsRegisteredForPush() throws Exception {
        ReadableMap device = sdk.resolved(promise -> sdk.<NotificationModule>module("BNINotification")
                .registerDevice(JavaOnlyMap.of("deviceId", "device-1", "token", "push-1"), promise));

        assertEquals("push-1", device.getMap("content").getString("token"));
    }

    @Test
    public void translationsOfALocale() throws Exception {
        ReadableMap translations = sdk.resolved(promise -> sdk.<TranslationModule>module("BNITranslation")
                .getLocaleTranslations("fr", promise));

        assertEquals("Connexion", translations.getMap("content").getString("login.title"));
    }

    @Test
    public void aLogIsSentToTheLogEndpoint() throws Exception {
        // sendLog takes only the promise, so the method reference fits Consumer<Promise> directly.
        // No login is done here, and the log goes to the endpoint that the rule sets before the
        // modules are created.
        ReadableMap received = sdk.resolved(sdk.<ReportModule>module("BNIReport")::sendLog);

        assertTrue(received.getMap("content").hasKey("receivedAt"));
    }

    @Test
    public void aSecuredCallWithoutASessionRejectsAndAsksForLogin() throws Exception {
        // No login happens in this test, so the module holds no session when getLanguages runs.
        String message = sdk.rejected(sdk.<CoreModule>module("BNICore")::getLanguages);

        assertEquals("No SDK Session", message);
        // The rule records the first argument of every JavaScript module call, so comparing the
        // whole list also shows that this is the only event emitted.
        assertEquals(List.of("LOGIN_REDIRECT"), sdk.events);
    }
}
