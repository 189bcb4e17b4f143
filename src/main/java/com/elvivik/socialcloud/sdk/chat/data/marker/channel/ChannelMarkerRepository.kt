package com.elvivik.socialcloud.sdk.chat.data.marker.channel

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.syvavia.ekosdk.internal.ChannelUnreadEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

/**
 * The channels' read state on this device: the unread rows built from the channels and the active
 * user's memberships, and the markers kept per channel.
 */
internal class ChannelMarkerRepository {

    /**
     * This project has no marker service, so server markers cannot be fetched; callers drop the
     * error and go on with the unread rows.
     */
    fun fetchChannelMarker(channelIds: List<String>): Completable = Completable.error(
        AmityException.create("No marker service to fetch ${channelIds.size} channel markers from", null, AmityError.UNSUPPORTED)
    )

    fun saveChannelUnread(unreads: List<ChannelUnreadEntity>) {
        UserDatabase.get().channelUnreadDao().save(unreads)
    }

    fun markChannelAsRead(channelId: String, segment: Int): Completable =
        Completable.fromAction { UserDatabase.get().channelUnreadDao().markRead(channelId, segment) }

    fun deleteChannelMarkers(channelIds: List<String>): Completable = Completable.fromAction {
        UserDatabase.get().channelMarkerDao().deleteByChannelIds(channelIds)
        UserDatabase.get().channelUnreadDao().deleteByChannelIds(channelIds)
    }
}
