/*
 * Robolectric tests of the React Native authentication modules against a backend held by
 * SdkBackendRule: login, a refused login, a long client secret, the login screen's callback,
 * refreshing an expired session, password reset and logout. Each test takes a module by its React
 * name from the rule, drives it with a promise, and checks the promise's value or error together
 * with SessionManager's state.
 */
package com.braviria.sdk.react.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.braviria.sdk.models.session.SessionContext;
import com.braviria.sdk.models.session.SessionManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthenticateModuleTest {

    /**
     * The rule supplies the backend, the React context, the modules and the resolved and rejected
     * helpers, which run a call and return its promise's value or error.
     */
    @Rule
    public final SdkBackendRule sdk = new SdkBackendRule();

    @Test
    public void loginKeepsTheSessionThatTheSessionCheckAnswersWith() throws Exception {
        // Keeps the token from the login response so the session check can be compared with it.
        String token = sdk.login("ana@example.org", "ana-pass").getMap("content").getString("access_token");

        // The session check must hand back the same access token and the profile metadata that
        // came with the login.
        ReadableMap session = sdk.resolved(sdk.<AuthenticateModule>module("BNIAuthenticate")::isAuthenticated);

        assertEquals(token, session.getString("access_token"));
        assertEquals("Ana", session.getMap("metaData").getString("firstName"));
    }

    @Test
    public void aRefusedLoginRejectsWithTheServersError() throws Exception {
        String error = sdk.rejected(promise -> sdk.<AuthenticateModule>module("BNIAuthenticate")
                .login("ana@example.org", "wrong", JavaOnlyMap.of("device", "test"), promise));

        // The rejection carries the server's error body as a JSON array string, unchanged, and a
        // failed login must leave no session.
        assertEquals("[{\"status\":401,\"code\":\"INVALID_CREDENTIALS\",\"message\":\"Wrong user ID or password\"}]", error);
        assertFalse(SessionManager.hasSession());
    }

    @Test
    public void aLongClientSecretReachesTheBackendInOneHeaderLine() throws Exception {
        // Reinitialises the SDK against the local backend with a secret long enough to span more
        // than one Base64 line if wrapped.
        sdk.<InitialisationModule>module("SDKInitialisation").initialise(JavaOnlyMap.of("api", JavaOnlyMap.of(
                "serverDomain", "127.0.0.1", "serverPort", String.valueOf(sdk.backend.port()),
                "clientId", "welvodex-app", "clientSecret", "a-client-secret-long-enough-to-pass-one-base64-line")));

        String error = sdk.rejected(promise -> sdk.<AuthenticateModule>module("BNIAuthenticate")
                .login("ana@example.org", "ana-pass", JavaOnlyMap.of("device", "test"), promise));

        // Passing the error as the message shows it when the check fails; INVALID_CLIENT is the
        // backend's own answer.
        assertTrue(error, error.contains("INVALID_CLIENT"));
    }

    @Test
    public void theScreenHandsItsSessionBackThroughNativeCallback() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host must be resumed so the module has a current activity to start the login screen
        // from.
        sdk.context.onHostResume(host);

        ReadableMap result = sdk.resolved(promise -> {
            sdk.<AuthenticateModule>module("BNIAuthenticate").open(promise);
            // Robolectric records the started activity instead of launching it; the intent must
            // target AuthenticateActivity.
            Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(AuthenticateModule.AuthenticateActivity.class.getName(), started.getComponent().getClassName());
            // The screen is built from that intent and resumed so it is the current activity the
            // callback acts on.
            Activity screen = Robolectric.buildActivity(Activity.class, started).get();
            sdk.context.onHostResume(screen);
            sdk.<NativeCallbackModule>module("NativeCallback").callback(false, JavaOnlyMap.of("content",
                    JavaOnlyMap.of("access_token", "handed", "refresh_token", "back", "expires_in", 3600)));
            assertTrue(screen.isFinishing());
            // Robolectric does not route the result back by itself, so it is delivered to the host
            // by hand to let open's promise resolve.
            sdk.context.onActivityResult(host, 0, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        });

        assertEquals("handed", result.getMap("content").getString("access_token"));
        // The handed session must also become the stored one.
        assertEquals("handed", SessionManager.getSession().getAccessToken());
    }

    @Test
    public void anExpiredSessionIsRefreshedOnceBeforeTheCallGoesOut() throws Exception {
        sdk.login("ana@example.org", "ana-pass");
        SessionContext expired = SessionManager.getSession();
        // A reference time of 0 puts the session in the past, so it is expired when the next call
        // checks it.
        expired.setCurrentTime(0);
        SessionManager.setSession(expired);

        ReadableMap chapter = sdk.resolved(sdk.<CoreModule>module("BNICore")::getChapterDetail);

        assertEquals("London Central", chapter.getMap("content").getString("name"));
        String refreshed = SessionManager.getSession().getAccessToken();
        // A new access token and a session no longer expired show the refresh ran before the call.
        assertNotEquals(expired.getAccessToken(), refreshed);
        assertFalse(SessionManager.getSession().isExpired());
    }

    @Test
    public void forgotPasswordSendsTheResetToTheMembersEmail() throws Exception {
        ReadableMap sent = sdk.resolved(promise -> sdk.<ForgotPasswordModule>module("BNIForgotPassword")
                .resetPassword(" BEN@example.org ", promise));

        // The address was sent with spaces and capitals; the reset must go to the trimmed,
        // lower-case form.
        assertEquals("ben@example.org", sent.getMap("content").getString("email"));
    }

    @Test
    public void logoutDropsTheSessionSoSecuredCallsAskForLogin() throws Exception {
        sdk.login("ana@example.org", "ana-pass");

        sdk.resolved(sdk.<LogoutModule>module("BNILogout")::logout);
        // A promise with no callbacks: only the emitted event is checked, not how this call
        // settles.
        sdk.<CoreModule>module("BNICore").getChapterDetail(new PromiseImpl(null, null));

        assertFalse(SessionManager.hasSession());
        // Over the whole test, the secured call without a session is the only thing that emits,
        // and it emits just LOGIN_REDIRECT.
        assertEquals(List.of("LOGIN_REDIRECT"), sdk.events);
    }
}
