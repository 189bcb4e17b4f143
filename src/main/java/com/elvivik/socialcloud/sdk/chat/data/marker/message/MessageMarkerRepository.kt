package com.elvivik.socialcloud.sdk.chat.data.marker.message

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.syvavia.ekosdk.internal.MessageMarkerEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

/**
 * The messages' read and delivered counts kept on the device.
 */
internal class MessageMarkerRepository {

    /**
     * This project has no marker service, so server markers cannot be fetched; callers drop the
     * error and go on with the messages.
     */
    fun fetchMessageMarker(messageIds: List<String>): Completable = Completable.error(
        AmityException.create("No marker service to fetch ${messageIds.size} message markers from", null, AmityError.UNSUPPORTED)
    )

    fun saveMessageMarkers(markers: List<MessageMarkerEntity>): Completable =
        Completable.fromAction { UserDatabase.get().messageMarkerDao().save(markers) }
}
