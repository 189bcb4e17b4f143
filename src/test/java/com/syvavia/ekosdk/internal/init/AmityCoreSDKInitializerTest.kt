/*
 * Checks that AmityCoreSDKInitializer.initApiService reads the HTTP, MQTT and upload URLs stored
 * in the auth database and publishes them through EkoEndpoint. Before each test the database is
 * opened without encryption. store() then inserts one row into each URL table, with only the HTTP
 * URL varying between calls. A second store with a different HTTP URL, followed by initApiService,
 * sends just that new URL to observers of observeHttpUrl.
 */
package com.syvavia.ekosdk.internal.init

import com.elvivik.socialcloud.sdk.api.core.encryption.AmityDBEncryption
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.model.AmityUploadUrl
import com.syvavia.ekosdk.internal.data.model.EkoHttpUrl
import com.syvavia.ekosdk.internal.data.model.EkoMqttUrl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The endpoints that the setup stores in the auth database (Room on the framework SQLite) become
 * the addresses the API clients use.
 */
@RunWith(RobolectricTestRunner::class)
class AmityCoreSDKInitializerTest {

    @Before
    fun openAuthDatabase() {
        // Runs before each test, so EkoDatabase.get() in store() finds an opened database.
        EkoDatabase.init(RuntimeEnvironment.getApplication(), AmityDBEncryption.NONE)
    }

    private fun store(httpUrl: String) {
        val database = EkoDatabase.get()
        database.httpUrlDao().insert(EkoHttpUrl.create(httpUrl))
        database.mqttUrlDao().insert(EkoMqttUrl.create("127.0.0.1"))
        database.uploadUrlDao().insert(AmityUploadUrl.create("http://127.0.0.1:8082/"))
    }

    @Test
    fun storedEndpointsBecomeTheClientAddressesAndOnlyANewUrlResetsTheClients() {
        store("http://127.0.0.1:8081/")

        AmityCoreSDKInitializer.initApiService()
        assertEquals("http://127.0.0.1:8081/", EkoEndpoint.getHttpUrl())
        assertEquals("127.0.0.1", EkoEndpoint.mqttUrl)
        assertEquals("http://127.0.0.1:8082/", EkoEndpoint.uploadUrl)

        // the current URL is replayed to a new observer; only later changes reset the clients
        val resets = EkoEndpoint.observeHttpUrl().skip(1).test()
        // Run again with the same stored URL, so any emission here would show up in resets. The
        // assertion expects none from this call.
        AmityCoreSDKInitializer.initApiService()
        store("http://127.0.0.1:9091/")
        AmityCoreSDKInitializer.initApiService()
        // Exactly one value is recorded, the second URL from the last store, so the unchanged
        // re-run added nothing.
        resets.assertValues("http://127.0.0.1:9091/")
    }

    @Test
    fun withNothingStoredTheAddressesStayAsTheyWere() {
        // Nothing is stored in this test, so the address read here must be the same one read after
        // initApiService.
        val before = EkoEndpoint.getHttpUrl()
        AmityCoreSDKInitializer.initApiService()
        assertEquals(before, EkoEndpoint.getHttpUrl())
    }
}
