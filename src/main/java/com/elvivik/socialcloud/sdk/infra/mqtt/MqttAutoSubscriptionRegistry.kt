package com.elvivik.socialcloud.sdk.infra.mqtt

import com.elvivik.socialcloud.sdk.model.core.events.AmityAutoSubscription
import com.elvivik.socialcloud.sdk.model.core.events.AmityAutoSubscriptionState
import com.elvivik.socialcloud.sdk.model.core.events.AmityFollowEvents
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Ref-counted reconciler between [AmityAutoSubscription] features and the underlying [AmityTopic]
 * subscriptions.
 *
 * System features are treated as active unless their handle has been disabled by an
 * [unsubscribe] that brought their ref-count down to zero.
 */
internal object MqttAutoSubscriptionRegistry {

    /**
     * A feature with no entry here counts as zero refs, and unsubscribe removes the entry once the
     * count reaches zero.
     */
    private val refCounts = ConcurrentHashMap<AmityAutoSubscription, AtomicInteger>()

    /**
     * Per-system-feature opt-out flag. System features are implicitly active —
     * [disabledSystemHandles] records the ones that were turned off via [unsubscribe].
     * Always empty for user features.
     */
    private val disabledSystemHandles: MutableSet<AmityAutoSubscription> =
        ConcurrentHashMap.newKeySet()

    init {
        // Default-enabled features start at one ref, so their first subscribe goes to 2 and sends
        // nothing; applyAll is what puts them on the wire.
        resetToDefault()
    }

    /**
     * Records that [feature] should be active. Emits a topic subscription on the *first* active
     * ref. Subsequent calls (without an intervening matching unsubscribe) are no-ops on the wire.
     */
    fun subscribe(feature: AmityAutoSubscription): Completable = Completable.defer { synchronized(refCounts) {
        // Any explicit activation of a system feature cancels its prior disable flag.
        disabledSystemHandles.remove(feature)
        val counter = refCounts.getOrPut(feature) { AtomicInteger(0) }
        // Only the 0 → 1 step sends a subscribe. For example, a feature at 0 goes to 1 and
        // subscribes, while a second call goes to 2 and completes at once.
        if (counter.incrementAndGet() == 1) {
            subscribeTopics(feature)
        } else {
            Completable.complete()
        }
    } }.subscribeOn(Schedulers.io())

    /**
     * Decrements the ref-count for [feature]. When it crosses 0 → the topic is unsubscribed and (if
     * the feature is a system feature) flagged disabled so subsequent [isEnabled] reads narrow
     * accordingly. Extra unsubscribes past 0 are tolerated.
     *
     * Completes immediately on a ref-count change that doesn't require a wire op, e.g. 2 → 1.
     */
    fun unsubscribe(feature: AmityAutoSubscription): Completable = Completable.defer { synchronized(refCounts) {
        val counter = refCounts[feature] ?: return@defer Completable.complete()
        // Resets the counter to zero if it has gone below, and drops the entry so a later
        // subscribe starts a fresh counter at 1.
        if (counter.decrementAndGet() <= 0) {
            counter.set(0)
            refCounts.remove(feature)
            // Only system features need this flag, because isActive treats them as active even
            // with no ref.
            if (feature.isSystem) {
                disabledSystemHandles.add(feature)
            }
            unsubscribeTopics(feature)
        } else {
            Completable.complete()
        }
    } }.subscribeOn(Schedulers.io())

    /** Snapshot of every known feature with its current [AmityAutoSubscriptionState.active]. */
    fun snapshot(): List<AmityAutoSubscriptionState> =
        AmityAutoSubscription.values().map { feature ->
            AmityAutoSubscriptionState(
                feature = feature,
                active = isActive(feature),
                isSystem = feature.isSystem,
                topicCount = feature.topicCount,
            )
        }

    /** Whether [feature] is currently active. */
    fun isEnabled(feature: AmityAutoSubscription): Boolean = isActive(feature)

    /**
     * Resets the registry to a baseline state: all features with `defaultEnabled=true` start with
     * ref-count = 1; everything else zero. Called once at construction (static object init).
     *
     * Does NOT touch live network subscriptions.
     */
    fun resetToDefault() {
        // Clearing the disable flags makes every system feature implicitly active again.
        refCounts.clear()
        disabledSystemHandles.clear()
        AmityAutoSubscription.values().filter { it.defaultEnabled }.forEach { feature ->
            refCounts[feature] = AtomicInteger(1)
        }
    }

    private fun isActive(feature: AmityAutoSubscription): Boolean {
        // A system feature is active unless its handle was explicitly disabled.
        if (feature.isSystem && feature !in disabledSystemHandles) return true
        // A missing entry reads as zero, so it counts as inactive.
        return (refCounts[feature]?.get() ?: 0) > 0
    }

    /**
     * Subscribes to all topics belonging to active features.
     */
    fun applyAll(): Completable =
        subscribeTopics(AmityAutoSubscription.values().filter { isActive(it) }.flatMap { topicsFor(it) })

    /**
     * This must list every enum value. BLOCK uses the two own-follow topics.
     */
    private fun topicsFor(feature: AmityAutoSubscription): List<AmityTopic> = when (feature) {
        AmityAutoSubscription.CHAT -> listOf(
            AmityTopic.SMART_CHANNEL(),
            AmityTopic.SMART_MESSAGE(),
            AmityTopic.SMART_MESSAGE_FEED(),
        )
        AmityAutoSubscription.NETWORK -> listOf(AmityTopic.NETWORK())
        AmityAutoSubscription.LIVESTREAM -> listOf(AmityTopic.LIVESTREAM())
        AmityAutoSubscription.BLOCK -> listOf(
            AmityTopic.FOLLOW(AmityFollowEvents.MY_FOLLOWERS),
            AmityTopic.FOLLOW(AmityFollowEvents.MY_FOLLOWINGS),
        )
    }

    private fun subscribeTopics(feature: AmityAutoSubscription): Completable =
        subscribeTopics(topicsFor(feature))

    private fun unsubscribeTopics(feature: AmityAutoSubscription): Completable {
        val topics = topicsFor(feature)
        // A feature with no topics completes without touching the client.
        if (topics.isEmpty()) return Completable.complete()
        return Completable.merge(
            topics.map {
                // Each topic is unsubscribed on io and completes even on error, so the merge
                // always completes.
                AmityMqttClient.unsubscribe(it)
                    .subscribeOn(Schedulers.io())
                    // Swallow errors so one failing unsubscribe can't cascade into the consumer
                    // even though other topics in the merge still need to fire their wire op.
                    .onErrorComplete()
            },
        )
    }

    /** Subscribes to a list of topics in parallel; swallows per-topic errors to keep the merge alive. */
    private fun subscribeTopics(topics: List<AmityTopic>): Completable {
        // An empty list completes without calling the client.
        if (topics.isEmpty()) return Completable.complete()
        return Completable.merge(
            topics.map {
                AmityMqttClient.subscribe(it)
                    .subscribeOn(Schedulers.io())
                    // A single transient failure shouldn't cascade into the registry consumer.
                    .onErrorComplete()
            },
        )
    }
}
