package com.elvivik.socialcloud.uikit.community.compose.event.detail

import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentUserErrorHandler {
    /**
     * Neither the collector nor the error is used, so nothing is emitted or rethrown.
     */
    suspend operator fun invoke(collector: FlowCollector<AmityUser>, e: Throwable) {
        // The error is swallowed so the flow completes without emitting a user.
    }
}
