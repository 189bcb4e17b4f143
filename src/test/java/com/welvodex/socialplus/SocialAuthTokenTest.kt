/*
 * Checks the member's social login end to end, with both backends on loopback sharing the fixed
 * secret "test-secret". setUp points the SDK's endpoints at the social backend, runs the SDK's
 * init provider and sets the client up with the API key. The test then fetches auth tokens through
 * BniBackendClient and tries logins with the right, a missing, a forged and another member's
 * token. tearDown logs out, waits for NotLoggedIn, then stops both servers and clears every
 * property it set.
 */
package com.welvodex.socialplus

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.social.appBackendLogin
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import com.welvodex.backend.AppBackend
import com.welvodex.socialbackend.SocialBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The member's social login as SocialPlusModule makes it: the auth token that BniBackendClient gets
 * from the app's backend with the member's JWT opens the social session; the social backend
 * refuses a login without it or with a forged one, and the app's backend gives none without a JWT it issued.
 */
@RunWith(RobolectricTestRunner::class)
class SocialAuthTokenTest {

    private lateinit var app: AppBackend
    private lateinit var social: SocialBackend
    private val context get() = RuntimeEnvironment.getApplication()
    private val tokenUrl get() = "http://127.0.0.1:${app.port()}/social-api/auth-token"

    @Before
    fun setUp() {
        // The secret is set before either backend is built, so the tokens the app's backend signs
        // are ones the social backend checks with the same key.
        System.setProperty("socialplus.authSecret", "test-secret")
        app = AppBackend(0, 3600)
        social = SocialBackend("api-key").start()
        listOf("http", "upload").forEach { System.setProperty("socialcloud.endpoint.$it", social.url) }
        System.setProperty("socialcloud.endpoint.mqtt", "127.0.0.1")
        // The SDK's init provider must run before AmityCoreClient.setup can configure the client.
        Robolectric.setupContentProvider(EkoSdkInitProvider::class.java)
        AmityCoreClient.setup("api-key", AmityEndpoint.SG).blockingAwait(10, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        AmityCoreClient.logout().blockingAwait(10, TimeUnit.SECONDS)
        // Waits until the session has really ended before the servers it talks to are stopped.
        AmityCoreClient.observeSessionState().filter { it == SessionState.NotLoggedIn }.blockingFirst()
        social.stop()
        app.stop()
        listOf("http", "upload", "mqtt").forEach { System.clearProperty("socialcloud.endpoint.$it") }
        System.clearProperty("socialplus.authSecret")
    }

    /**
     * A null token builds the login without authToken. runCatching turns a failed or timed-out
     * login into a failed Result.
     */
    private fun login(userId: String, authToken: String?) = runCatching {
        AmityCoreClient.login(userId, null).apply { authToken?.let { authToken(it) } }.build().submit().blockingAwait(10, TimeUnit.SECONDS)
    }

    @Test
    fun theAuthTokenFromTheAppsBackendOpensTheMembersSessionAndNoOtherDoes() {
        BniBackendClient.cacheBniContext(context, "not-a-jwt-it-issued", tokenUrl)
        // The app's backend gives no token for a JWT it did not issue, so the fetch returns null.
        assertNull(BniBackendClient.fetchAuthToken(context))

        BniBackendClient.cacheBniContext(context, appBackendLogin(app.port(), "ben@example.org", "ben-pass"), tokenUrl)
        val authToken = BniBackendClient.fetchAuthToken(context)!!

        // The token is bound to ben, so logging in as ana with it fails. So do a login without a
        // token and one whose last two characters are changed to "xx".
        assertTrue(login("ana", authToken).isFailure)
        assertTrue(login("ben", null).isFailure)
        assertTrue(login("ben", authToken.dropLast(2) + "xx").isFailure)
        login("ben", authToken).getOrThrow()
        assertEquals(SessionState.Established, AmityCoreClient.getCurrentSessionState())
        assertEquals("ben", AmityCoreClient.getUserId())
    }
}
