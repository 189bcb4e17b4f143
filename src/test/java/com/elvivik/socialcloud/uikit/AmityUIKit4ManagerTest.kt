package com.elvivik.socialcloud.uikit

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.session.SessionHandler
import com.elvivik.socialcloud.sdk.core.session.AccessTokenRenewal
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import com.welvodex.socialbackend.SessionArea
import com.welvodex.socialbackend.SocialBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The UI kit's setup, as the app's AmityInitializer calls it: once it returns, the SDK talks to
 * the endpoint it was given with the API key it was given (a login there establishes a session).
 */
@RunWith(RobolectricTestRunner::class)
class AmityUIKit4ManagerTest {

    private val backend = SocialBackend(API_KEY).start()

    @After
    fun tearDown() {
        AmityCoreClient.logout().blockingAwait(10, TimeUnit.SECONDS)
        backend.stop()
        listOf("http", "upload", "mqtt").forEach { System.clearProperty("socialcloud.endpoint.$it") }
    }

    @Test
    fun setupLeavesTheSdkSetUpForTheGivenEndpoint() {
        System.setProperty("socialcloud.endpoint.http", backend.url)
        System.setProperty("socialcloud.endpoint.upload", backend.url)
        System.setProperty("socialcloud.endpoint.mqtt", "127.0.0.1")
        Robolectric.setupContentProvider(EkoSdkInitProvider::class.java)

        AmityUIKit4Manager.setup(API_KEY, AmityEndpoint.US)

        assertEquals(AmityEndpoint.US.getHttpEndpoint(), EkoEndpoint.getHttpUrl())
        assertEquals(AmityEndpoint.US.getUploadEndpoint(), EkoEndpoint.uploadUrl)
        val handler = object : SessionHandler {
            override fun sessionWillRenewAccessToken(accessTokenRenewal: AccessTokenRenewal) = Unit
        }
        AmityCoreClient.login("ana", handler).build().submit().blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(SessionState.Established, AmityCoreClient.getCurrentSessionState())
        assertEquals(listOf("ana"), backend.area<SessionArea>().registrations)
    }

    private companion object {
        const val API_KEY = "uikit-api-key"
    }
}
