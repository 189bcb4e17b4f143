/*
 * When removing a tagged product fails, publishes a plain snackbar message from the localized
 * string for that key. The error itself is neither logged nor inspected.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import com.elvivik.socialcloud.uikit.common.eventbus.AmityUIKitSnackbar
import com.elvivik.socialcloud.uikit.community.compose.localization.DefaultAmitySocialStringProvider
import io.reactivex.rxjava3.functions.Consumer

internal object RemoveTaggedProductErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AmityUIKitSnackbar.publishSnackbarMessage(DefaultAmitySocialStringProvider.getInstance().getString("amity_social_toast_product_tag_remove_failed"))
    }
}
