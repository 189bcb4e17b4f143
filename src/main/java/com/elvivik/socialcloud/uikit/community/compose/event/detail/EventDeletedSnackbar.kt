/*
 * Waits 200 milliseconds, then publishes the localized event-deleted message through the UIKit
 * snackbar bus; invoke suspends, so it must run inside a coroutine.
 */
package com.elvivik.socialcloud.uikit.community.compose.event.detail

import com.elvivik.socialcloud.uikit.common.eventbus.AmityUIKitSnackbar
import com.elvivik.socialcloud.uikit.community.compose.localization.DefaultAmitySocialStringProvider
import kotlinx.coroutines.delay

internal class EventDeletedSnackbar {
    suspend operator fun invoke() {
        delay(200)
        AmityUIKitSnackbar.publishSnackbarMessage(
            DefaultAmitySocialStringProvider.getInstance().getString("amity_social_toast_snackbar_event_deleted")
        )

    }
}
