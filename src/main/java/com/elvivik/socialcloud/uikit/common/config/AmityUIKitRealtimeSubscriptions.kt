package com.elvivik.socialcloud.uikit.common.config

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.events.AmityAutoSubscription
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Syncs the SDK's always-on real-time subscriptions with the UIKit's allowed feature config.
 *
 * Each always-on subscription maps to one owning UIKit feature, so each is active only while its
 * owner is enabled according to [AmityUIKitConfigController.isFeatureEnabled].
 *
 * [watchSession] starts watching the SDK session once; [sync] runs each time the SDK session is
 * established.
 */
object AmityUIKitRealtimeSubscriptions {

    // Each always-on subscription maps to its owning UIKit feature, so its live state tracks
    // "is [feature] enabled". A subscription absent from this map is left as-is.
    private val OWNERS: Map<AmityAutoSubscription, AmityUIKitFeature> = mapOf(
        AmityAutoSubscription.CHAT to AmityUIKitFeature.CHAT,
        AmityAutoSubscription.LIVESTREAM to AmityUIKitFeature.LIVE,
        AmityAutoSubscription.BLOCK to AmityUIKitFeature.USER_RELATIONSHIP,
    )

    private var sessionWatch: Disposable? = null

    /** Re-applies the owner-syncing subscription action on every session establishment. Idempotent. */
    fun watchSession() {
        // Only the first call starts a watch, so each session establishment triggers sync once.
        if (sessionWatch != null) return
        sessionWatch = AmityCoreClient.observeSessionState()
            .subscribeOn(Schedulers.io())
            .filter { it is SessionState.Established }
            .subscribe({ sync() }, {})
    }

    /** Aligns each always-on subscription to its owner's current enabled state, idempotently. */
    fun sync() {
        // If listing subscriptions throws, onSuccess is skipped and nothing changes until the next
        // sync.
        runCatching {
            AmityCoreClient.autoSubscriptions().associate { it.feature to it.active }
        }.onSuccess { active ->
            OWNERS.forEach { (subscription, feature) ->
                val shouldBeActive = AmityUIKitConfigController.isFeatureEnabled(feature)
                // Already in the wanted state, so skip. A subscription missing from the SDK list
                // maps to null, which never equals a Boolean, so it always gets the action.
                if (active[subscription] == shouldBeActive) return@forEach
                val action = if (shouldBeActive) {
                    AmityCoreClient.subscribeAuto(subscription)
                } else {
                    AmityCoreClient.unsubscribeAuto(subscription)
                }
                // Errors are swallowed, so a failed change is retried only at the next session
                // establishment.
                action.subscribeOn(Schedulers.io())
                    .onErrorComplete()
                    .subscribe()
            }
        }
    }
}
