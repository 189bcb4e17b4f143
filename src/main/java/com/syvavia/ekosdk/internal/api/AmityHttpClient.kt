/*
 * Hands out Retrofit API proxies from one process-wide cache in the companion object, built on one
 * of two lazily created OkHttp/Retrofit stacks: a plain stack for the classes in
 * apiKeyRequiredApis and an authenticated stack, with AmityErrorInterceptor, for every other
 * class. For those other classes, get returns a SessionError unless the session is Established.
 * Constructing an instance copies its session state and event bus into the companion and starts
 * watching the endpoint. An endpoint change or destroy clears both stacks and the cache, so the
 * next get rebuilds them against the current URL. handleTokenExpire and destroy cancel calls in
 * flight on the authenticated client.
 */
package com.syvavia.ekosdk.internal.api

import com.elvivik.socialcloud.sdk.AmityOkHttp
import com.elvivik.socialcloud.sdk.core.data.session.SessionApi
import com.elvivik.socialcloud.sdk.core.session.SessionError
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.infra.retrofit.conveter.Rx3ErrorHandlingCallAdapterFactory
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.http.AmityErrorInterceptor
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.reflect.KClass

/**
 * HTTP client pool that manages API instances and their underlying Retrofit infrastructure.
 *
 *   getRetrofit()/getOkHttpClient() = client for APIs that don't require an established session
 *   getAuthRetrofit()/getAuthOkHttpClient() = client for authenticated APIs (with error interceptor)
 */
internal class AmityHttpClient(
        sessionLifeCycleEventBus: SessionLifeCycleEventBus,
        sessionStateEventBus: SessionStateEventBus,
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    companion object {
        /**
         * Keyed by the API class's JVM name; it is also the lock that get and resetInfra share.
         */
        private val apiMap: MutableMap<String, Any> = mutableMapOf<String, Any>()

        /**
         * All four are built on first use, under get's lock on apiMap, and resetInfra sets them
         * back to null.
         */
        private var retrofit: Retrofit? = null
        private var authRetrofit: Retrofit? = null
        private var okHttpClient: OkHttpClient? = null
        private var authOkHttpClient: OkHttpClient? = null
        /**
         * Set by the constructor; getAuthOkHttpClient reads it without checking, so an instance
         * must exist before any authenticated API is created.
         */
        private lateinit var companionSessionStateEventBus: SessionStateEventBus

        /** String-based class names of APIs that are created without the authenticated client. */
        private val apiKeyRequiredApis: Set<String> =
            setOf(
                SessionApi::class.java.name,
                EkoNotificationApi::class.java.name
            )

        /**
         * Volatile so a state written by a session callback is visible to threads calling get.
         */
        @Volatile
        private var companionSessionState: SessionState = SessionState.NotLoggedIn

        /**
         * Uses the bus's current event and falls back to the mirrored field when the bus is not
         * set yet or returns null.
         */
        private fun currentSessionState(): SessionState {
            val state = if (::companionSessionStateEventBus.isInitialized) {
                companionSessionStateEventBus.getCurrentEvent()
            } else {
                null
            }
            return state ?: companionSessionState
        }

        /**
         * @Deprecated Use [get(EkoNotificationApi::class)] instead.
         */
        @Deprecated("Use get() instead")
        fun notification(): EkoNotificationApi {
            // EkoNotificationApi is in apiKeyRequiredApis, so it skips the session check and
            // blockingGet waits on a Single that has already completed.
            return get(EkoNotificationApi::class).blockingGet()
        }

        /**
         * For example, get(SessionApi::class) succeeds while NotLoggedIn, but
         * get(EkoStreamApi::class) then yields SessionError.fromState(NotLoggedIn).
         */
        fun <T : Any> get(clazz: KClass<T>): Single<T> {
            // Check session state before attempting to build the API for auth-required APIs
            val currentState = currentSessionState()
            if (requiresAuthentication(clazz) && currentState !is SessionState.Established) {
                return Single.error(SessionError.fromState(currentState))
            }

            // The lock makes lookup-then-create atomic, so concurrent callers share one proxy per
            // class; createApi runs eagerly, so its exceptions are thrown by get and do not travel
            // through the Single.
            return synchronized(apiMap) {
                // This return leaves get with the cached proxy.
                apiMap[clazz.java.name]?.let {
                    @Suppress("UNCHECKED_CAST")
                    return Single.just(it as T)
                }

                Single.just(createApi(clazz).also { created -> apiMap[clazz.java.name] = created })
            }
        }

        private fun <T : Any> createApi(modelClass: KClass<T>): T {
            return if (requiresAuthentication(modelClass)) {
                getAuthRetrofit().create(modelClass.java)
            } else {
                getRetrofit().create(modelClass.java)
            }
        }

        /**
         * This check-then-build is only atomic because get calls it while holding the apiMap lock.
         */
        private fun getRetrofit(): Retrofit {
            if (retrofit == null) {
                retrofit = createRetrofit(
                    EkoEndpoint.getHttpUrl(),
                    getOkHttpClient()
                )
            }
            return retrofit!!
        }

        private fun getAuthRetrofit(): Retrofit {
            if (authRetrofit == null) {
                authRetrofit = createRetrofit(
                    EkoEndpoint.getHttpUrl(),
                    getAuthOkHttpClient()
                )
            }
            return authRetrofit!!
        }

        private fun getOkHttpClient(): OkHttpClient {
            if (okHttpClient == null) {
                okHttpClient = AmityOkHttp.newBuilder().build()
            }
            return okHttpClient!!
        }

        private fun getAuthOkHttpClient(): OkHttpClient {
            if (authOkHttpClient == null) {
                // The interceptor is given the bus when the client is built.
                authOkHttpClient = AmityOkHttp.newBuilder()
                    .addNetworkInterceptor(AmityErrorInterceptor(companionSessionStateEventBus))
                    .build()
            }
            return authOkHttpClient!!
        }

        /**
         * The two stacks share base URL, call adapter and converter and differ only in the client.
         */
        private fun createRetrofit(url: String, httpClient: OkHttpClient): Retrofit {
            return Retrofit.Builder()
                .baseUrl(url)
                .client(httpClient)
                .addCallAdapterFactory(Rx3ErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(EkoGson.get()))
                .build()
        }

        /**
         * Determines if the API class requires an established session and the authenticated client.
         *
         * Default = requires auth. Only APIs listed in apiKeyRequiredApis use the non-auth retrofit.
         */
        private fun <T : Any> requiresAuthentication(modelClass: KClass<T>): Boolean {
            // Matches by JVM class name, so only SessionApi and EkoNotificationApi return false.
            return modelClass.java.name !in apiKeyRequiredApis
        }
    }

    /**
     * Each emission from the endpoint stream wipes the shared stacks, including ones built by
     * earlier instances.
     */
    init {
        observeEndpointChanges()

        // Mirror the session state into the companion
        companionSessionState = getSessionState()
        companionSessionStateEventBus = getSessionStateEventBus()

    }

    override fun onSessionStateChange(sessionState: SessionState) {
        companionSessionState = sessionState
        AmityLog.e("SSM3", "AmityHttpClient onSessionStateChange: ${companionSessionState}")
    }

    /**
     * Only logs; proxies are still built lazily on the next get.
     */
    override fun establish(account: EkoAccount) {
        AmityLog.e("SSM3", "AmityHttpClient establish")
    }

    override fun destroy() {
        AmityLog.e("SSM3", "AmityHttpClient destroy")
        // Cancelling must come first: resetInfra drops the only reference to the authenticated
        // client.
        cancelAllRequests()
        resetInfra()
    }

    /**
     * Only in-flight calls stop; the cached clients and proxies stay in place.
     */
    override fun handleTokenExpire() {
        cancelAllRequests()
    }

    private fun cancelAllRequests() {
        // Calls on the plain client continue; nothing happens if the authenticated client was
        // never built.
        authOkHttpClient?.dispatcher?.cancelAll()
    }

    private fun observeEndpointChanges() {
        EkoEndpoint.observeHttpUrl()
            .doOnNext { resetInfra() }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun resetInfra() {
        // Reset both networking stacks so they are rebuilt against the current endpoint.
        synchronized(apiMap) {
            retrofit = null
            authRetrofit = null
            okHttpClient = null
            authOkHttpClient = null
            apiMap.clear()
        }
    }
}
