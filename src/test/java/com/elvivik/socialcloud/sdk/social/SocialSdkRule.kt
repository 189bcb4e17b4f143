package com.elvivik.socialcloud.sdk.social

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import com.welvodex.socialbackend.SocialBackend
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import java.util.concurrent.TimeUnit

/**
 * The social backend stand-in on loopback with the SDK pointed at it and set up, as the app does
 * at start; each test ends logged out, as the app starts.
 */
class SocialSdkRule : ExternalResource() {

    lateinit var backend: SocialBackend

    override fun before() {
        backend = SocialBackend(API_KEY).start()
        System.setProperty("socialcloud.endpoint.http", backend.url)
        System.setProperty("socialcloud.endpoint.upload", backend.url)
        System.setProperty("socialcloud.endpoint.mqtt", "127.0.0.1")
        Robolectric.setupContentProvider(EkoSdkInitProvider::class.java)
        AmityCoreClient.setup(API_KEY, AmityEndpoint.SG).blockingAwait(10, TimeUnit.SECONDS)
    }

    override fun after() {
        AmityCoreClient.logout().blockingAwait(10, TimeUnit.SECONDS)
        AmityCoreClient.observeSessionState().filter { it == SessionState.NotLoggedIn }.blockingFirst()
        // the next test starts on an empty user database
        userId?.let(::awaitUserDatabaseCleared)
        backend.stop()
        listOf("http", "upload", "mqtt").forEach { System.clearProperty("socialcloud.endpoint.$it") }
    }

    /** The user last logged in. */
    private var userId: String? = null

    fun login(userId: String) {
        AmityCoreClient.login(userId, null).build().submit().blockingAwait(10, TimeUnit.SECONDS)
        this.userId = userId
    }

    companion object {
        const val API_KEY = "test-api-key"
    }
}

/** Waits (5 s at most) until the SDK, which empties the user database in the background once the session has ended, no longer holds [userId]. */
fun awaitUserDatabaseCleared(userId: String) {
    val deadline = System.currentTimeMillis() + 5000
    while (UserDatabase.get().userDao().getByIdNow(userId) != null && System.currentTimeMillis() < deadline) Thread.sleep(50)
}

/**
 * The items of the first page that the SDK's paging stream shows once its loads have settled; a
 * load the server refused throws its error.
 */
fun <T : Any> Flowable<PagingData<T>>.firstPage(settleMillis: Long = 400): List<T> = runBlocking {
    val presenter = object : PagingDataPresenter<T>(Dispatchers.Unconfined) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
    }
    val job = launch(Dispatchers.IO) { this@firstPage.asFlow().collect { presenter.collectFrom(it) } }
    var last = -1
    val start = System.currentTimeMillis()
    withTimeoutOrNull(15_000) {
        while (true) {
            delay(settleMillis)
            val state = presenter.loadStateFlow.value
            val settled = state != null && state.source.refresh is LoadState.NotLoading &&
                (state.mediator == null || state.mediator!!.refresh !is LoadState.Loading)
            val size = presenter.snapshot().items.size
            // an empty page may only mean the server's answer isn't stored yet: it must stay empty for 3 s
            if (settled && size == last && (size > 0 || System.currentTimeMillis() - start > 3_000) || failure(state) != null) break
            last = if (settled) size else -1
        }
    }
    job.cancel()
    failure(presenter.loadStateFlow.value)?.let { throw it }
    presenter.snapshot().items
}

private fun failure(state: CombinedLoadStates?): Throwable? =
    listOfNotNull(state?.mediator?.refresh, state?.source?.refresh).filterIsInstance<LoadState.Error>().firstOrNull()?.error

/** Signs a member in to the app's backend as the app's client does and returns its access token (the JWT). */
fun appBackendLogin(port: Int, userId: String, password: String): String {
    val connection = java.net.URL("http://127.0.0.1:$port/auth-api/authenticate").openConnection() as java.net.HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("welvodex-app:app-secret".toByteArray()))
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write("""{"user_id":"$userId","password":"$password"}""".toByteArray()) }
    if (connection.responseCode != 200) error("app login refused: HTTP ${connection.responseCode}")
    return com.google.gson.JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        .getAsJsonObject("content").get("access_token").asString
}
