/*
 * Checks the client built by AmityOkHttp.newBuilder() against a JDK HttpServer on loopback that
 * records each request's Authorization header and echoes back the request body. Before each test,
 * the SDK's database is initialised and an account is activated with a token. The first test
 * expects that token as a bearer header only on the host registered with EkoEndpoint. The second
 * subscribes to NetworkActivityRecorder between calls and expects exactly one reported activity
 * carrying both the request body and the echoed response body.
 */
package com.elvivik.socialcloud.sdk

import com.elvivik.socialcloud.sdk.api.core.encryption.AmityDBEncryption
import com.sun.net.httpserver.HttpServer
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.elvivik.socialcloud.sdk.model.core.network.AmityNetworkActivityType
import com.syvavia.ekosdk.internal.api.http.NetworkActivityRecorder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/**
 * The SDK's HTTP clients sign their requests with the signed-in account's token, and only those
 * that go to the SDK's own hosts; each call is reported to the observers of network activity.
 */
@RunWith(RobolectricTestRunner::class)
class AmityOkHttpTest {

    private lateinit var server: HttpServer
    private val authorizations = mutableListOf<String?>()

    @Before
    fun startServerAndSignIn() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            authorizations.add(exchange.requestHeaders.getFirst("Authorization"))
            val echo = exchange.requestBody.readBytes()
            // An empty body is answered with 204 and length -1, which tells HttpServer to send no
            // body; otherwise the reply is 201 with the exact echo length. A GET therefore gets
            // 204, and the POST of {"hello":"world"} gets 201 with the same bytes back.
            exchange.sendResponseHeaders(if (echo.isEmpty()) 204 else 201, if (echo.isEmpty()) -1 else echo.size.toLong())
            exchange.responseBody.use { it.write(echo) }
        }
        server.start()
        EkoDatabase.init(RuntimeEnvironment.getApplication(), AmityDBEncryption.NONE)
        // Activates an account with token "token-1", which the client is expected to send as
        // "Bearer token-1".
        EkoDatabase.get().accountDao().activateAccount("alice", "token-1")
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun requestsToTheSdkHostCarryTheAccountTokenAndOthersDoNot() {
        val port = server.address.port
        EkoEndpoint.setEndpoints("http://127.0.0.1:$port/", "127.0.0.1", "http://127.0.0.1:$port/")
        val client = AmityOkHttp.newBuilder().build()

        client.newCall(Request.Builder().url("http://127.0.0.1:$port/api/v3/users").build()).execute().close()
        client.newCall(Request.Builder().url("http://localhost:$port/elsewhere").build()).execute().close()

        // Headers are recorded in order of arrival: the registered-host request first with the
        // bearer token, then the other host's request with null.
        assertEquals(listOf("Bearer token-1", null), authorizations)
    }

    @Test
    fun eachCallIsReportedWithItsBodiesOnlyWhileObserved() {
        val port = server.address.port
        val client = AmityOkHttp.newBuilder().build()
        val post = { body: String ->
            client.newCall(
                Request.Builder().url("http://127.0.0.1:$port/api/v3/echo")
                    .post(body.toRequestBody("application/json".toMediaType())).build()
            ).execute().close()
        }

        post("""{"before":"nobody observes"}""")
        // Only the call made while subscribed may be reported. The ones before subscribing and
        // after cancel() must not appear, which values().single() enforces.
        val activities = NetworkActivityRecorder.observe().test()
        post("""{"hello":"world"}""")
        activities.cancel()
        post("""{"after":"nobody observes"}""")

        val activity = activities.values().single()
        assertEquals(AmityNetworkActivityType.API, activity.type)
        assertEquals("POST", activity.request!!.method)
        // Both bodies are captured in full: the request as sent, and the response as echoed by the
        // server along with its 201 status.
        assertEquals("""{"hello":"world"}""", String(activity.request!!.body!!.bytes))
        assertEquals(201, activity.response!!.statusCode)
        assertEquals("""{"hello":"world"}""", String(activity.response!!.body!!.bytes))
    }
}
