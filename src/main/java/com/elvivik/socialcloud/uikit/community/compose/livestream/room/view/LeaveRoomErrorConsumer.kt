/*
 * When leaving a room fails, logs the error with the room id and shows a generic error snackbar
 * using the localized string for its key. It then runs onError after the snackbar is published.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import android.util.Log
import com.elvivik.socialcloud.uikit.common.eventbus.AmityUIKitSnackbar
import com.elvivik.socialcloud.uikit.community.compose.localization.DefaultAmitySocialStringProvider
import io.reactivex.rxjava3.functions.Consumer

internal class LeaveRoomErrorConsumer(
    private val roomId: String,
    private val onError: () -> Unit,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("AmityCohostTrace", "leaveRoom: failed roomId=$roomId", error)
        AmityUIKitSnackbar.publishSnackbarErrorMessage(
            DefaultAmitySocialStringProvider.getInstance().getString("amity_social_modal_dialog_something_went_wrong")
        )
        onError()
    }
}
