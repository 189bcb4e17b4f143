/*
 * Robolectric tests of AmityCoreClient against a SocialBackend on loopback. setUp points the SDK's
 * HTTP, upload and MQTT endpoints at the backend through system properties, creates the init
 * provider and sets up the client. tearDown logs out, waits for NotLoggedIn and clears the
 * properties, because the client is process-wide and the next test must find it logged out. The
 * SessionHandler only queues renewal requests so that a test can wait for them with a timeout. The
 * backend's SessionArea records registrations, devices and push tokens, so tests can check what
 * the SDK sent to the server.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.social.awaitUserDatabaseCleared
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.core.session.AccessTokenRenewal
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.session.LoginMethod
import com.elvivik.socialcloud.sdk.model.core.session.SessionHandler
import com.elvivik.socialcloud.sdk.model.core.user.AmityUserType
import com.elvivik.socialcloud.sdk.push.AmityFcm
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import com.welvodex.socialbackend.SessionArea
import com.welvodex.socialbackend.SocialBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The session of the social SDK through AmityCoreClient, against the backend stand-in on loopback:
 * logging in (as a user, a visitor or with an access token) establishes a session, a global ban
 * terminates it, a token near its expiry makes the
 * SDK ask the app for a renewal, and logging out clears the user's database and the device's push registration.
 */
@RunWith(RobolectricTestRunner::class)
class AmityCoreClientSessionTest {

    /**
     * Each test instance starts a fresh backend when it is constructed, and tearDown stops it.
     */
    private val backend = SocialBackend(API_KEY).start()
    private val session = backend.area<SessionArea>()
    private val renewals = LinkedBlockingQueue<AccessTokenRenewal>()
    /**
     * The handler may be called on an SDK thread, so renewals pass through a blocking queue that
     * the test polls.
     */
    private val handler = object : SessionHandler {
        override fun sessionWillRenewAccessToken(accessTokenRenewal: AccessTokenRenewal) {
            renewals.add(accessTokenRenewal)
        }
    }

    @Before
    fun setUp() {
        System.setProperty("socialcloud.endpoint.http", backend.url)
        System.setProperty("socialcloud.endpoint.upload", backend.url)
        System.setProperty("socialcloud.endpoint.mqtt", "127.0.0.1")
        // the system creates the SDK's init provider when the app process starts
        Robolectric.setupContentProvider(EkoSdkInitProvider::class.java)
        // blockingAwait with a timeout returns false rather than throwing when it times out, and
        // here the result is not checked.
        AmityCoreClient.setup(API_KEY, AmityEndpoint.SG).blockingAwait(10, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        // the client lives as long as the process: each test ends logged out, as the app starts
        AmityCoreClient.logout().blockingAwait(10, TimeUnit.SECONDS)
        // Waiting for NotLoggedIn keeps the next test from starting while logout is still
        // settling.
        AmityCoreClient.observeSessionState().filter { it == SessionState.NotLoggedIn }.blockingFirst()
        backend.stop()
        listOf("http", "upload", "mqtt").forEach { System.clearProperty("socialcloud.endpoint.$it") }
    }

    /**
     * Every user logs in with the display name "<id>'s name". submit returns a Completable that
     * the caller awaits.
     */
    private fun login(userId: String) =
        AmityCoreClient.login(userId, handler).displayName("$userId's name").build().submit()

    @Test
    fun loggingInEstablishesTheSessionAndAGlobalBanTerminatesIt() {
        // The state observer subscribes before login, so the transitions are recorded. takeLast(3)
        // ignores any values that arrived before NotLoggedIn.
        val states = AmityCoreClient.observeSessionState().test()
        login("ana").blockingAwait(10, TimeUnit.SECONDS)

        states.awaitCount(3)
        assertEquals(
            listOf(SessionState.NotLoggedIn, SessionState.Establishing, SessionState.Established),
            states.values().takeLast(3)
        )
        assertEquals("ana", AmityCoreClient.getUserId())
        // The backend recorded exactly one registration, for ana.
        assertEquals(listOf("ana"), session.registrations)

        backend.ban("bob")
        // onErrorComplete absorbs the failed login so the test can go on and inspect the
        // Terminated state and its error code.
        login("bob").onErrorComplete().blockingAwait(10, TimeUnit.SECONDS)
        val terminated = states.values().last() as SessionState.Terminated
        assertEquals(AmityError.USER_IS_GLOBAL_BANNED.code, terminated.amityException.code)
    }

    @Test
    fun aVisitorAndAnAccessTokenEachEstablishTheirOwnKindOfSession() {
        AmityCoreClient.loginAsVisitor(handler).build().submit().blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(SessionState.Established, AmityCoreClient.getCurrentSessionState())
        assertEquals(AmityUserType.VISITOR, AmityCoreClient.getCurrentUserType())
        // The backend records a visitor's registration as "visitor:" followed by the visitor
        // device id.
        val visitorDevice = "visitor:" + AmityCoreClient.getVisitorDeviceId()

        AmityCoreClient.loginWithAccessToken(backend.issueAccessToken("cleo")).build().submit()
            .blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(SessionState.Established, AmityCoreClient.getCurrentSessionState())
        assertEquals("cleo", AmityCoreClient.getUserId())
        assertEquals(LoginMethod.ACCESS_TOKEN, AmityCoreClient.getLoginMethod())
        // The visitor and the token login each registered once, in that order.
        assertEquals(listOf(visitorDevice, "cleo"), session.registrations)
    }

    @Test
    fun aTokenNearItsExpiryMakesTheSdkAskForARenewal() {
        // A 10-second lifetime puts the renewal point at 8 seconds after issue.
        backend.tokenLifetimeSeconds = 10
        login("ana").blockingAwait(10, TimeUnit.SECONDS)
        // The time is taken after login returns, so it is no earlier than when the token was
        // issued.
        val issuedBy = System.currentTimeMillis()
        val firstToken = AmityCoreClient.getAccessToken()
        // A fresh token must not trigger a renewal within half a second.
        assertNull(renewals.poll(500, TimeUnit.MILLISECONDS))

        // four fifths of the token's life after it was issued it is about to expire
        Thread.sleep(issuedBy + 8050 - System.currentTimeMillis())
        // The second login of the same user is what makes the SDK find the token near its expiry
        // and call the handler.
        login("ana").blockingAwait(10, TimeUnit.SECONDS)
        val renewal = renewals.poll(5, TimeUnit.SECONDS)
        assertNotNull(renewal)

        // The lifetime is raised before renewing, so the new token is not immediately near expiry
        // again.
        backend.tokenLifetimeSeconds = 3600
        renewal!!.renewWithAuthToken("auth-token")
        val deadline = System.currentTimeMillis() + 5000
        // Renewal finishes asynchronously, so the test polls every 50 ms for up to 5 s until the
        // token changes.
        while (AmityCoreClient.getAccessToken() == firstToken && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertNotEquals(firstToken, AmityCoreClient.getAccessToken())
        assertEquals(listOf("ana", "ana"), session.registrations)
    }

    @Test
    fun loggingOutClearsTheUsersDatabaseAndUnregistersTheDevice() {
        login("ana").blockingAwait(10, TimeUnit.SECONDS)
        assertNotNull(UserDatabase.get().userDao().getByIdNow("ana"))
        assertTrue(session.devices.containsValue("ana"))
        // FCM setup runs first, then push registration is chained onto it, so the device token is
        // known before registration is sent.
        AmityFcm.create().setup("fcm-token").andThen(AmityCoreClient.registerPushNotification()).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(listOf("fcm-token"), session.pushTokens.values.toList())

        val states = AmityCoreClient.observeSessionState().test()
        AmityCoreClient.logout().blockingAwait(10, TimeUnit.SECONDS)

        // The test waits for two values and requires the last to be NotLoggedIn.
        states.awaitCount(2)
        assertEquals(SessionState.NotLoggedIn, states.values().last())
        // The user database is cleared after logout completes, so the test waits for it before
        // reading.
        awaitUserDatabaseCleared("ana")
        assertNull(UserDatabase.get().userDao().getByIdNow("ana"))
        assertTrue(session.devices.isEmpty())
        assertTrue(session.pushTokens.isEmpty())
        // After logout the user id is an empty string, not null.
        assertEquals("", AmityCoreClient.getUserId())
    }

    private companion object {
        const val API_KEY = "test-api-key"
    }
}
