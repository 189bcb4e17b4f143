/*
 * Keeps a single MQTT 5 connection to the event broker for the signed-in account and routes
 * incoming publishes to registered event listeners. Session callbacks feed accounts into a
 * debounced, serialized relay. That relay disconnects any current client before connecting a new
 * one. On a successful connect, the client becomes activeClient, its publish stream is consumed
 * and auto-subscriptions are applied. Client state, the subscriptions bag and a generation counter
 * live in the companion object, so they are shared across instances and read by the static
 * subscribe and unsubscribe helpers. Each connect, teardown or retirement bumps the generation,
 * which tells a client's disconnect listener whether to stop automatic reconnection.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt

import co.amity.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.infra.mqtt.listener.MqttEventListeners
import com.elvivik.socialcloud.sdk.infra.mqtt.payload.MqttPayload
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.model.core.network.AmityNetworkActivityType
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.api.http.NetworkActivityRecorder
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.MqttGlobalPublishFilter
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt5.Mqtt5RxClient
import com.hivemq.client.mqtt.mqtt5.exceptions.Mqtt5ConnAckException
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAckReasonCode
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5Disconnect
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5Subscribe
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.Mqtt5Unsubscribe
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class AmityMqttClient(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(
    sessionLifeCycleEventBus,
    sessionStateEventBus
) {

    /**
     * Carries accounts from establish into the connection pipeline built in init.
     */
    private val connectRelay = PublishProcessor.create<EkoAccount>()
    /**
     * Holds only the relay pipeline subscription; per-client subscriptions go to the shared
     * subscriptions bag instead.
     */
    private val disposables = CompositeDisposable()

    init {
        // Only the newest account within a 500 ms quiet period is used, and concatMapCompletable
        // runs one switch at a time, so one switch's disconnect and connect never overlap with
        // another switch. Errors become completion per account, so one failed connect does not end
        // the relay for later accounts.
        disposables.add(connectRelay.onBackpressureLatest()
            .debounce(500, TimeUnit.MILLISECONDS)
            .concatMapCompletable { newAccount ->
                val oldClient = activeClient
                // An existing connection is dropped with its broker session kept, and the new
                // connect runs even if that disconnect failed.
                if (oldClient != null) {
                    obsoleteClient(oldClient, dropSession = false)
                        .onErrorComplete()
                        .andThen(connect(newAccount).onErrorComplete())
                } else {
                    connect(newAccount)
                        .onErrorComplete()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                { AmityLog.tag(TAG).e("Fail to connect with error: $it") }
            ))
    }

    /**
     * Only logs; connection changes are driven by establish, destroy and handleTokenExpire, not by
     * the state value.
     */
    override fun onSessionStateChange(sessionState: SessionState) {
        AmityLog.tag("SSM3").e("mqtt session change: $sessionState")
    }

    override fun establish(account: EkoAccount) {
        AmityLog.tag("SSM3").e("mqtt session establish: ${hashCode()}")
        // Connection happens asynchronously after the debounce, so the client is not yet connected
        // when this returns.
        connectRelay.onNext(account)
    }

    /**
     * Tears down for logout: the active client disconnects with a zero session expiry so the
     * broker discards its session. With no active client, a client still connecting is retired
     * instead, and the same happens if the disconnect fails.
     */
    override fun destroy() {
        val oldClient = activeClient ?: run {
            retireConnectingClient()
            return
        }
        obsoleteClient(oldClient, dropSession = true)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { retireConnectingClient() })
    }

    /**
     * Unlike destroy, keeps the broker session by using a default disconnect; this method does not
     * reconnect.
     */
    override fun handleTokenExpire() {
        val oldClient = activeClient ?: run {
            retireConnectingClient()
            return
        }
        obsoleteClient(oldClient, dropSession = false)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { retireConnectingClient() })
    }

    /**
     * Nothing happens until the returned Completable is subscribed, and disconnect errors reach
     * the caller instead of triggering retirement.
     */
    fun disconnect(): Completable {
        val oldClient = activeClient ?: return Completable.fromAction { retireConnectingClient() }
        return obsoleteClient(oldClient, dropSession = false)
    }

    /**
     * Handles a client that was built but never became active, such as one whose connect failed or
     * is still reconnecting.
     */
    private fun retireConnectingClient() {
        // Bumping the generation first makes that client's disconnect listener suppress automatic
        // reconnection once it drops.
        connectGeneration.incrementAndGet()
        val staleClient = latestClient ?: return
        latestClient = null
        // Fire-and-forget; disconnect errors are ignored because the client is being discarded.
        staleClient.disconnect()
            .toRx3()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Builds a fresh client per call and returns a Completable that connects it; the client
     * becomes active only when the connect succeeds. If building throws, the error is logged and
     * an already completed Completable is returned, so the relay sees success with no connection.
     */
    private fun connect(newAccount: EkoAccount): Completable {
        val clientId = generateClientId(newAccount)
        // Captured by this client's disconnect listener; any later connect, teardown or retirement
        // makes it stale.
        val generation = connectGeneration.incrementAndGet()
        // The broker username is the user's mid from the local database, falling back to an empty
        // string when the user row or its mid is missing.
        val mid = UserDatabase.get().userDao().getByIdNow(newAccount.userId)?.mid ?: ""
        val clientPassword = newAccount.accessToken.orEmpty().toByteArray()

        val newClient = try {
            initMqttClient(clientId, mid, clientPassword, generation)
        } catch (e: Exception) {
            AmityLog.tag(TAG).e(e, "Failed to build MQTT client")
            null
        }

        // Recorded before connecting so retireConnectingClient can stop this client if teardown
        // arrives while it is still connecting or reconnecting; it is null when building failed.
        latestClient = newClient

        // cleanStart(false) with an 1800-second session expiry asks the broker to keep the session
        // for up to 30 minutes across reconnects; keepAlive is 60 seconds.
        return newClient?.connectWith()
            ?.cleanStart(false)
            ?.sessionExpiryInterval(SESSION_EXPIRY_INTERVAL_SECONDS)
            ?.keepAlive(60)
            ?.applyConnect()
            ?.ignoreElement()
            ?.doOnSubscribe {
                AmityLog.tag(TAG).e("Connecting client: $clientId userId: ${newAccount.userId}")
            }
            ?.doOnComplete {
                AmityLog.tag(TAG).e("Connected client: $clientId userId: ${newAccount.userId}")
                val authenticatedClient = AuthenticatedMqttClient(clientId, newAccount, newClient)
                // Must be set before the publish stream is consumed, because
                // createEventSubscription retires any client whose id differs from the active one.
                activeClient = authenticatedClient
                addClientListeners(authenticatedClient)
                autoSubscribe()
            }
            ?.doOnError {
                AmityLog.tag(TAG).e("Connection exception: ${it.message}")
            }
            ?.toRx3() ?: Completable.complete()
    }

    private fun generateClientId(newAccount: EkoAccount): String {
        return newAccount.deviceId
    }

    private fun initMqttClient(
        clientId: String,
        username: String,
        password: ByteArray,
        generation: Long,
    ): Mqtt5RxClient {
        // Port comes from the socialcloud.endpoint.mqtt.port system property, defaulting to 443
        // with TLS; a non-numeric value throws here, which connect catches.
        return MqttClient.builder()
            .useMqttVersion5()
            .identifier(clientId)
            .serverHost(EkoEndpoint.mqttUrl)
            .serverPort(System.getProperty("socialcloud.endpoint.mqtt.port")?.toInt() ?: 443)
            .sslWithDefaultConfig()
            .simpleAuth()
            .username(username)
            .password(password)
            .applySimpleAuth()
            .automaticReconnectWithDefaultConfig()
            .addConnectedListener {
                AmityLog.tag(TAG).e("mqtt connected")
                if (NetworkActivityRecorder.isActive) {
                    NetworkActivityRecorder.recordStateChange(
                        AmityNetworkActivityType.MQTT_STATE,
                        source = "MQTT", to = "connected"
                    )
                }
            }
            .addDisconnectedListener { context ->
                val cause = context.cause
                // Automatic reconnect stays on unless this client's generation is stale or the
                // broker refused it for a reason a retry would hit again.
                val shouldSuppressReconnect = shouldSuppressMqttReconnect(
                    listenerGeneration = generation,
                    currentGeneration = connectGeneration.get(),
                    cause = cause,
                )
                if (shouldSuppressReconnect) {
                    // reconnect(false) cancels the automatic reconnect the client would otherwise
                    // schedule after this disconnect.
                    context.reconnector.reconnect(false)
                }
                AmityLog.tag(TAG).e(
                    "mqtt disconnected || generation: $generation/${connectGeneration.get()} || suppressReconnect: $shouldSuppressReconnect"
                )
                AmityLog.tag(TAG).e("mqtt disconnected || cause: $cause")
                if (NetworkActivityRecorder.isActive) {
                    NetworkActivityRecorder.recordStateChange(
                        AmityNetworkActivityType.MQTT_STATE,
                        source = "MQTT",
                        to = "disconnected",
                        from = "connected",
                        detail = cause.message,
                    )
                }
            }
            .buildRx()
    }

    /**
     * Retires an authenticated client. It bumps the generation so its disconnect listener
     * suppresses reconnection, disposes every shared subscription including its publish stream,
     * resets the auto-subscription registry and cancels pending subscribe retries. These steps run
     * when called, not when the result is subscribed; only the broker disconnect is deferred. With
     * dropSession true the disconnect carries a zero session expiry; otherwise the session set at
     * connect is kept.
     */
    private fun obsoleteClient(
        authClient: AuthenticatedMqttClient,
        dropSession: Boolean = false
    ): Completable {
        connectGeneration.incrementAndGet()
        subscriptions.clear()
        MqttAutoSubscriptionRegistry.resetToDefault()

        // Cancel any pending subscription retry timers before disconnecting.
        val pending = mutableListOf<Disposable>()
        // removeIf collects every entry into pending and removes it, emptying the map before any
        // disposal runs.
        authClient.retryDisposables.values.removeIf { pending += it; true }
        pending.forEach { it.dispose() }

        return (
            if (dropSession) {
                authClient.mqttClient.disconnect(
                    Mqtt5Disconnect.builder()
                        .sessionExpiryInterval(SESSION_EXPIRY_ON_LOGOUT_SECONDS)
                        .build()
                )
            } else {
                authClient.mqttClient.disconnect()
            }
            )
            .toRx3()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                AmityLog.tag(TAG).e("Disconnecting client: \" + ${authClient.clientId} + \" userId : \" + ${authClient.account.userId}")
            }
            .doOnComplete {
                // activeClient is cleared on both success and failure, so a failed disconnect
                // still leaves no active client.
                activeClient = null
                AmityLog.tag(TAG).e("Disconnected client: \" + ${authClient.clientId} + \" userId : \" + ${authClient.account.userId}")
            }
            .doOnError {
                activeClient = null
                AmityLog.tag(TAG).e("Disconnect error: ${it.message}")
            }
    }

    /**
     * Pairs a connected client with the id and account it was built for; retryDisposables maps
     * each topic to its in-flight subscribe-with-retry so teardown and unsubscribe can cancel it.
     */
    data class AuthenticatedMqttClient(
        val clientId: String,
        val account: EkoAccount,
        val mqttClient: Mqtt5RxClient,
        val retryDisposables: ConcurrentHashMap<String, Disposable> = ConcurrentHashMap(),
    )

    /**
     * Consumes every publish the client receives, across all topics.
     */
    private fun createEventSubscription(authenticatedClient: AuthenticatedMqttClient): Disposable {
        return authenticatedClient.mqttClient.publishes(MqttGlobalPublishFilter.ALL)
            .toRx3()
            .subscribeOn(Schedulers.io())
            .doOnNext { publish ->
                // Only events of the active client are processed; a stale client is retired.
                if (authenticatedClient.clientId != activeClient?.clientId) {
                    // Fire-and-forget retirement; its errors are ignored.
                    obsoleteClient(authenticatedClient, false).subscribeOn(Schedulers.io())
                        .subscribe({}, {})
                } else {
                    try {
                        // Payload bytes are decoded as UTF-8 text, the default of Kotlin's
                        // String(ByteArray), and parsed as MqttPayload JSON.
                        val payload = String(publish.payloadAsBytes)
                        AmityLog.tag(TAG).d("received event: $payload")
                        if (NetworkActivityRecorder.isActive) {
                            NetworkActivityRecorder.recordMqttMessage(
                                topic = publish.topic.toString(),
                                payload = payload,
                                qos = publish.qos.code,
                            )
                        }
                        val mqttPayload = EkoGson.get().fromJson(payload, MqttPayload::class.java)
                        // Events with no listener for their eventType, or with null data, are
                        // dropped without a log.
                        val listener = MqttEventListeners.map[mqttPayload.eventType]
                        if (listener != null && mqttPayload.data != null) {
                            listener.onEvent(mqttPayload.data!!)
                        }
                    } catch (e: Exception) {
                        // Catching per message keeps one malformed payload or failing listener
                        // from ending the publish stream.
                        AmityLog.tag(TAG).e(e, "Payload processing error")
                    }
                }
            }
            .doOnError { AmityLog.tag(TAG).e("Event subscription error: ${it.message}") }
            .subscribe({}, {})
    }

    private fun addClientListeners(authenticatedClient: AuthenticatedMqttClient) {
        // The disposable goes into the shared subscriptions bag, so the clear() in obsoleteClient
        // stops this stream.
        subscriptions.add(createEventSubscription(authenticatedClient))
    }

    private fun autoSubscribe() {
        // Its disposable joins the shared bag so teardown cancels auto-subscriptions still in
        // flight.
        subscriptions.add(
            MqttAutoSubscriptionRegistry.applyAll()
                .subscribeOn(Schedulers.io())
                .doOnError { AmityLog.tag(TAG).e("Failed to apply auto-subscriptions: ${it.message}") }
                .subscribe()
        )
    }

    companion object {
        val TAG = "AmityMqtt"
        private const val SESSION_EXPIRY_INTERVAL_SECONDS = 1800L
        /**
         * A zero expiry sent on logout makes the broker end the session as soon as the connection
         * closes.
         */
        private const val SESSION_EXPIRY_ON_LOGOUT_SECONDS = 0L
        /**
         * Counts retries after the first attempt, so each topic gets at most three subscribe
         * attempts.
         */
        private const val MAX_RETRIES = 2
        private const val RETRY_BASE_DELAY_MS = 1000L
        private const val RETRY_MAX_DELAY_MS = 5000L

        @Volatile
        private var activeClient: AuthenticatedMqttClient? = null

        /**
         * The most recently built client, whether or not it connected; read by
         * retireConnectingClient.
         */
        @Volatile
        private var latestClient: Mqtt5RxClient? = null
        /**
         * Incremented by connect, obsoleteClient and retireConnectingClient; a disconnect listener
         * whose captured value differs treats its client as stale.
         */
        private val connectGeneration = AtomicLong(0)

        /**
         * Holds the active client's publish stream and auto-subscription work; obsoleteClient
         * clears it rather than disposing it, so it stays usable for the next client.
         */
        private val subscriptions = CompositeDisposable()

        /**
         * Returns true when the listener's client is stale, or when the CONNACK carried one of
         * four reason codes that a retry with the same identifier, protocol and credentials would
         * meet again. Any other cause, including network errors, returns false and leaves
         * automatic reconnect running. Example: listener generation 3 with current generation 4
         * returns true whatever the cause.
         */
        internal fun shouldSuppressMqttReconnect(
            listenerGeneration: Long,
            currentGeneration: Long,
            cause: Throwable,
        ): Boolean {
            if (listenerGeneration != currentGeneration) return true

            val connAckCause = cause as? Mqtt5ConnAckException
            val reasonCode = connAckCause?.mqttMessage?.reasonCode
            return when (reasonCode) {
                Mqtt5ConnAckReasonCode.CLIENT_IDENTIFIER_NOT_VALID,
                Mqtt5ConnAckReasonCode.UNSUPPORTED_PROTOCOL_VERSION,
                Mqtt5ConnAckReasonCode.BAD_USER_NAME_OR_PASSWORD,
                Mqtt5ConnAckReasonCode.BANNED,
                -> true
                else -> false
            }
        }

        /**
         * Doubles from 1000 ms and caps at 5000 ms: attempt 0 gives 1000, attempt 1 gives 2000,
         * attempt 2 gives 4000, and attempt 3 would give 8000, capped to 5000. With MAX_RETRIES at
         * 2, only attempts 0 and 1 wait, for 1000 and 2000 ms.
         */
        internal fun backoffDelayMs(attempt: Int): Long =
            minOf(RETRY_BASE_DELAY_MS * (1L shl attempt), RETRY_MAX_DELAY_MS)

        /**
         * Fails with an AmityException when no client is active, so subscribe and unsubscribe
         * error instead of waiting for a connection.
         */
        private fun currentClient(): Single<Mqtt5RxClient> {
            val client = activeClient?.mqttClient
            return if (client == null) {
                Single.error(
                    AmityException.create(
                        "Failed to subscribe",
                        null,
                        AmityError.UNKNOWN
                    )
                )
            } else {
                Single.just(client)
            }
        }

        /**
         * Subscribes at QoS 1, at least once, so listeners may see a message more than once. Any
         * broker or transport error is replaced by a generic AmityException, and the original
         * error is not passed on.
         */
        internal fun subscribeToMqttTopic(client: Mqtt5RxClient, topic: String): Completable =
            client.subscribe(
                Mqtt5Subscribe.builder()
                    .topicFilter(topic)
                    .qos(MqttQos.AT_LEAST_ONCE)
                    .build()
            ).toRx3()
                .doOnSuccess {
                    AmityLog.tag(TAG).d("MQTT: Subscribed to $topic")
                    if (NetworkActivityRecorder.isActive) {
                        NetworkActivityRecorder.recordStateChange(
                            AmityNetworkActivityType.MQTT_STATE,
                            source = "MQTT", to = "subscribed", detail = topic
                        )
                    }
                }
                .onErrorResumeNext { error ->
                    AmityLog.tag(TAG).e("MQTT: Failed to subscribe $topic")
                    Single.error(
                        AmityException.create(
                            "Failed to subscribe",
                            null,
                            AmityError.UNKNOWN
                        )
                    )
                }
                .ignoreElement()

        /**
         * Recursive retry: attempt counts from 0, and each failure with attempt below MAX_RETRIES
         * waits backoffDelayMs(attempt) and tries again. defer builds the next level only when the
         * timer fires. The topic's entry in retryDisposables is removed when the chain completes
         * or finally gives up.
         */
        internal fun subscribeWithRetry(
            topic: String,
            client: Mqtt5RxClient,
            authClient: AuthenticatedMqttClient,
            attempt: Int,
        ): Completable =
            subscribeToMqttTopic(client, topic)
                .onErrorResumeNext { error ->
                    if (attempt < MAX_RETRIES) {
                        val delayMs = backoffDelayMs(attempt)
                        AmityLog.tag(TAG).w(
                            "MQTT: Subscribe failed for $topic (attempt ${attempt + 1}/${MAX_RETRIES + 1}), retrying in ${delayMs}ms"
                        )
                        Completable.timer(delayMs, java.util.concurrent.TimeUnit.MILLISECONDS)
                            .andThen(
                                Completable.defer {
                                    subscribeWithRetry(topic, client, authClient, attempt + 1)
                                }
                            )
                    } else {
                        AmityLog.tag(TAG).e(
                            "MQTT: Subscribe failed for $topic after ${MAX_RETRIES + 1} attempts, giving up"
                        )
                        authClient.retryDisposables.remove(topic)
                        Completable.error(error)
                    }
                }
                .doOnComplete { authClient.retryDisposables.remove(topic) }

        /**
         * Resolves the topic string, then runs subscribeWithRetry inside Completable.create so the
         * running subscription can be stored in the active client's retryDisposables and cancelled
         * by unsubscribe or obsoleteClient.
         */
        fun subscribe(mqttTopic: AmityTopic): Completable =
            mqttTopic.generateTopic()
                .flatMapCompletable { topic ->
                    val authClient = activeClient ?: return@flatMapCompletable Completable.error(
                        AmityException.create(
                            "Failed to subscribe",
                            null,
                            AmityError.UNKNOWN
                        )
                    )
                    currentClient().flatMapCompletable { client ->
                        Completable.create { emitter ->
                            val disposable = subscribeWithRetry(
                                topic, client, authClient, attempt = 0
                            ).subscribe(
                                { emitter.onComplete() },
                                { emitter.onError(it) }
                            )
                            // A chain that already finished synchronously reports disposed and has
                            // already removed its own entry, so it is not stored again.
                            if (!disposable.isDisposed) {
                                // Keyed by topic, so a second subscribe to the same topic replaces
                                // the stored disposable.
                                authClient.retryDisposables[topic] = disposable
                            }
                            // Disposing the returned Completable cancels the retry chain and
                            // removes its map entry.
                            emitter.setCancellable {
                                authClient.retryDisposables.remove(topic)
                                disposable.dispose()
                            }
                        }
                    }
                }

        /**
         * Cancels any pending subscribe retry for the topic first, so a delayed retry cannot
         * subscribe again after the broker unsubscribe. With no active client nothing is
         * cancelled, and the Completable fails from currentClient.
         */
        fun unsubscribe(mqttTopic: AmityTopic): Completable =
            mqttTopic.generateTopic()
                .flatMapCompletable { topic ->
                    // Cancel any pending retry for this topic before unsubscribing from the broker.
                    activeClient?.retryDisposables?.remove(topic)?.dispose()
                    AmityLog.tag(TAG).d("MQTT: Cancelled pending retry for $topic (if any)")
                    currentClient().flatMapCompletable { client ->
                        client.unsubscribe(Mqtt5Unsubscribe.builder().topicFilter(topic).build())
                            .toRx3()
                            .ignoreElement()
                    }
                }
    }
}
