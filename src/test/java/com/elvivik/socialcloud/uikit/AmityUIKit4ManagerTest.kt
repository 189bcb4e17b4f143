package com.elvivik.socialcloud.uikit

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.session.SessionHandler
import com.elvivik.socialcloud.sdk.core.session.AccessTokenRenewal
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import com.welvodex.socialbackend.NetworkArea
import com.welvodex.socialbackend.SessionArea
import com.welvodex.socialbackend.SocialBackend
import com.welvodex.socialplus.AmityInitializer
import org.junit.After
import com.elvivik.socialcloud.uikit.common.config.AmityUIKitConfigController
import com.elvivik.socialcloud.uikit.common.config.AmityUIKitFeature
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The UI kit as the app starts it (AmityInitializer, before each open of a Social+ screen) against
 * the backend stand-in: once setup returns, the SDK talks to the endpoint the app gives (US) with
 * the app's API key; syncing the network config turns off the modules the network disables and
 * hides the pages, components and elements they own.
 */
@RunWith(RobolectricTestRunner::class)
class AmityUIKit4ManagerTest {

    private val backend = SocialBackend(API_KEY).start()

    @After
    fun tearDown() {
        AmityInitializer.reset()
        // the client lives as long as the process: the test ends logged out, as the app starts
        AmityCoreClient.logout().blockingAwait(10, TimeUnit.SECONDS)
        AmityCoreClient.observeSessionState().filter { it == SessionState.NotLoggedIn }.blockingFirst()
        backend.stop()
        listOf("http", "upload", "mqtt").forEach { System.clearProperty("socialcloud.endpoint.$it") }
    }

    private val handler = object : SessionHandler {
        override fun sessionWillRenewAccessToken(accessTokenRenewal: AccessTokenRenewal) = Unit
    }

    private fun startTheUiKit() {
        System.setProperty("socialcloud.endpoint.http", backend.url)
        System.setProperty("socialcloud.endpoint.upload", backend.url)
        System.setProperty("socialcloud.endpoint.mqtt", "127.0.0.1")
        Robolectric.setupContentProvider(EkoSdkInitProvider::class.java)
        AmityInitializer.initializeIfNeeded(RuntimeEnvironment.getApplication(), API_KEY)
    }

    @Test
    fun setupLeavesTheSdkSetUpForTheGivenEndpoint() {
        startTheUiKit()

        assertEquals(AmityEndpoint.US.getHttpEndpoint(), EkoEndpoint.getHttpUrl())
        assertEquals(AmityEndpoint.US.getUploadEndpoint(), EkoEndpoint.uploadUrl)
        AmityCoreClient.login("ana", handler).build().submit().blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(SessionState.Established, AmityCoreClient.getCurrentSessionState())
        assertEquals(listOf("ana"), backend.area<SessionArea>().registrations)
    }

    @Test
    fun theNetworkConfigTurnsModulesOffAndHidesWhatTheyOwn() {
        startTheUiKit()
        AmityCoreClient.login("ana", handler).build().submit().blockingAwait(10, TimeUnit.SECONDS)

        // no settings on the network: the sync fails (the app opens its screens anyway)
        val network = backend.area<NetworkArea>().settings
        network.remove("modules")
        AmityUIKit4Manager.syncNetworkConfig().test().awaitDone(10, TimeUnit.SECONDS).assertError { true }
        assertTrue(AmityUIKitConfigController.isFeatureEnabled(AmityUIKitFeature.CHAT))

        network.add("modules", JsonParser.parseString(
            """{"mode": "enforce", "modules": {"chat": false, "community": true, "post": true}}"""
        ))
        AmityUIKit4Manager.syncNetworkConfig().blockingAwait(10, TimeUnit.SECONDS)

        assertFalse(AmityUIKitConfigController.isFeatureEnabled(AmityUIKitFeature.CHAT))
        assertTrue(AmityUIKitConfigController.isFeatureEnabled(AmityUIKitFeature.COMMUNITY))
        assertTrue(AmityUIKitConfigController.isExcluded("chat_home_page/*/*"))
        assertTrue(AmityUIKitConfigController.isExcluded("community_profile_page/*/message_avatar"))
        assertFalse(AmityUIKitConfigController.isExcluded("community_profile_page/community_feed/*"))
    }

    private companion object {
        const val API_KEY = "uikit-api-key"
    }
}
