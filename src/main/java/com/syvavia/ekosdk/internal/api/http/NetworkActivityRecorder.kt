package com.syvavia.ekosdk.internal.api.http

import com.elvivik.socialcloud.sdk.model.core.network.AmityCapturedBody
import com.elvivik.socialcloud.sdk.model.core.network.AmityMqttActivity
import com.elvivik.socialcloud.sdk.model.core.network.AmityNetworkActivity
import com.elvivik.socialcloud.sdk.model.core.network.AmityNetworkActivityType
import com.elvivik.socialcloud.sdk.model.core.network.AmityNetworkRequest
import com.elvivik.socialcloud.sdk.model.core.network.AmityNetworkResponse
import com.elvivik.socialcloud.sdk.model.core.network.AmityNetworkStateChange
import io.reactivex.rxjava3.core.BackpressureOverflowStrategy
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Request
import okhttp3.Response

/**
 * Single, typed sink for every network interaction (HTTP, WebSocket/MQTT, and
 * connection-state events). It is stream-first: callers publish via the
 * `record*` functions and consumers observe via [observe].
 *
 * The flow is **backpressure-aware**. [observe] returns a [Flowable] backed
 * by a bounded buffer: if the consumer stops draining, the newest buffered
 * activities are dropped and the drop count is reported in the next emitted
 * activity's [AmityNetworkActivity.droppedBefore].
 *
 * When no one is observing ([isActive] is false) `record*` are no-ops.
 * Activities are **not** retained historically — anything emitted before
 * [observe] is subscribed to is not delivered.
 */
internal object NetworkActivityRecorder {

    /**
     * This limit applies per subscriber. Once 512 activities wait undelivered, each further one
     * evicts the most recently buffered entry and adds one to the dropped count.
     */
    internal const val DEFAULT_BUFFER_CAPACITY = 512L

    private val publisher: PublishSubject<AmityNetworkActivity> = PublishSubject.create()
    private val subscriberCount = AtomicInteger(0)
    private val sequence = AtomicLong(0)
    private val dropped = AtomicLong(0)

    @Volatile
    private var active = false

    val isActive: Boolean get() = active

    /** Activities dropped due to backpressure and not yet reported. */
    val droppedCount: Long get() = dropped.get()

    /**
     * Each observe() call gets its own buffer. The dropped counter and subscriber count are shared
     * by all subscribers.
     */
    fun observe(): Flowable<AmityNetworkActivity> {
        // PublishSubject is hot (only delivers while subscribed).
        // The downstream chain is bounded so a slow/absent consumer drops newest
        // (counted via `dropped`) instead of growing memory.
        return publisher
            .toFlowable(BackpressureStrategy.MISSING)
            .onBackpressureBuffer(
                DEFAULT_BUFFER_CAPACITY,
                { dropped.incrementAndGet() },
                BackpressureOverflowStrategy.DROP_LATEST
            )
            .doOnSubscribe { onSubscriberAdded() }
            .doFinally { onSubscriberRemoved() }
    }

    // ----- HTTP (API / upload) -----

    fun recordHttp(
        type: AmityNetworkActivityType,
        request: Request,
        response: Response?,
        error: Throwable?,
        startedAt: Long,
        endedAt: Long = System.currentTimeMillis()
    ) {
        // Checked again so direct callers also skip header and body capture when nobody observes.
        if (!active) return

        val networkRequest = AmityNetworkRequest(
            method = request.method,
            url = request.url.toString(),
            headers = NetworkBodyCaptureService.toMultimap(request.headers),
            body = NetworkBodyCaptureService.captureRequestBody(request)
        )

        // OkHttp reports an unknown length as -1, which is mapped to null. A blank status message,
        // as on HTTP/2, also becomes null.
        val networkResponse = response?.let {
            AmityNetworkResponse(
                statusCode = it.code,
                message = it.message.takeIf { msg -> msg.isNotBlank() },
                headers = NetworkBodyCaptureService.toMultimap(it.headers),
                body = NetworkBodyCaptureService.captureResponseBody(it),
                contentLength = it.body?.contentLength()?.takeIf { len -> len >= 0 }
            )
        }

        // error is set only when there is no response, which keeps the response-or-error rule
        // checked in isValid.
        emit(
            AmityNetworkActivity(
                id = nextId(),
                type = type,
                startedAt = startedAt,
                endedAt = endedAt,
                request = networkRequest,
                response = networkResponse,
                error = if (networkResponse == null) (error?.toString() ?: "unknown transport failure") else null
            )
        )
    }

    // ----- MQTT -----

    fun recordMqttMessage(topic: String, payload: String, qos: Int) {
        if (!active) return
        // This is a point event, so start and end share one timestamp.
        val now = System.currentTimeMillis()
        emit(
            AmityNetworkActivity(
                id = nextId(),
                type = AmityNetworkActivityType.MQTT_MESSAGE,
                startedAt = now,
                endedAt = now,
                mqtt = AmityMqttActivity(topic = topic, payload = payload, qos = qos)
            )
        )
    }

    // ----- Connection state transitions -----

    fun recordStateChange(
        type: AmityNetworkActivityType,
        source: String,
        to: String,
        from: String? = null,
        detail: String? = null
    ) {
        if (!active) return
        // One timestamp for both ends is required, because isValid rejects state changes whose
        // start and end differ.
        val now = System.currentTimeMillis()
        emit(
            AmityNetworkActivity(
                id = nextId(),
                type = type,
                startedAt = now,
                endedAt = now,
                state = AmityNetworkStateChange(source = source, from = from, to = to, detail = detail)
            )
        )
    }

    /**
     * Clears only the pending dropped count. Ids and subscriber tracking are untouched.
     */
    fun reset() {
        dropped.set(0)
    }

    // ----- internals -----

    private fun emit(activity: AmityNetworkActivity) {
        // Invalid activities are dropped silently, and the pending dropped count waits for the
        // next valid one.
        if (!isValid(activity)) return
        // Pick up any backpressure-dropped count since the last delivered activity
        // and reset it, so it is delivered exactly once and attributable to a time.
        val dropped = this.dropped.getAndSet(0)
        synchronized(publisher) {
            publisher.onNext(if (dropped > 0) activity.copy(droppedBefore = dropped) else activity)
        }
    }

    /** Shape invariants, validated centrally. */
    private fun isValid(a: AmityNetworkActivity): Boolean = when {
        // Any type outside these three families fails validation, so its activities are never
        // emitted.
        a.type.isRequestBearing -> a.request != null &&
            a.mqtt == null && a.state == null &&
            (a.response == null || a.error == null) // never both a response and an error
        a.type == AmityNetworkActivityType.MQTT_MESSAGE ->
            a.mqtt != null && a.request == null && a.state == null
        a.type.isStateOnly ->
            a.state != null && a.request == null && a.mqtt == null && a.endedAt == a.startedAt
        else -> false
    }

    /**
     * Ids run na-1, na-2, and so on, and never reset. An activity rejected by isValid still uses
     * one, so gaps can appear.
     */
    private fun nextId(): String = "na-${sequence.incrementAndGet()}"

    @Synchronized
    private fun onSubscriberAdded() {
        if (subscriberCount.incrementAndGet() > 0) {
            active = true
        }
    }

    /**
     * Runs on cancel, completion or error. The count is clamped at zero, and recording stops when
     * the last subscriber leaves.
     */
    @Synchronized
    private fun onSubscriberRemoved() {
        if (subscriberCount.decrementAndGet() <= 0) {
            subscriberCount.set(0)
            active = false
        }
    }

    @Suppress("unused")
    fun capturedBodyOf(bytes: ByteArray, contentType: String?): AmityCapturedBody =
        AmityCapturedBody(
            bytes,
            bytes.size.toLong(),
            bytes.size.toLong(),
            null,
            false,
            contentType
        )
}
