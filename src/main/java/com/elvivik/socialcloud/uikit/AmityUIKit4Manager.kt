package com.elvivik.socialcloud.uikit

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.uikit.common.behavior.AmityUIKitBehavior
import com.elvivik.socialcloud.uikit.common.config.AmityUIKitConfigController
import com.elvivik.socialcloud.uikit.common.config.AmityUIKitRealtimeSubscriptions
import io.reactivex.rxjava3.core.Completable

/** The UI kit's entry point: sets the SDK up, keeps the network's UI kit settings and the app's behaviours. */
object AmityUIKit4Manager {

    /** The behaviours the app takes over. */
    val behavior: AmityUIKitBehavior = AmityUIKitBehavior()

    /**
     * Sets the SDK up for [apiKey] on [endpoint] and returns once it is; from then on each session
     * that is established aligns the SDK's realtime subscriptions with the enabled features.
     */
    fun setup(apiKey: String, endpoint: AmityEndpoint) {
        AmityCoreClient.setup(apiKey, endpoint).blockingAwait()
        AmityUIKitRealtimeSubscriptions.watchSession()
    }

    /** Fetches the network's UI kit settings through the SDK and realigns the realtime subscriptions. */
    fun syncNetworkConfig(): Completable =
        AmityUIKitConfigController.syncNetworkConfig()
            .doOnComplete { AmityUIKitRealtimeSubscriptions.sync() }
}
