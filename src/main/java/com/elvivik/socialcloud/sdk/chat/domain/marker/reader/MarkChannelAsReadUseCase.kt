package com.elvivik.socialcloud.sdk.chat.domain.marker.reader

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.marker.channel.ChannelMarkerRepository
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import io.reactivex.rxjava3.core.Completable

/**
 * Marks every message of a stored channel read: its unread row drops to zero at once and the read
 * receipt (the channel's last segment) goes to the server with the next batch.
 */
internal class MarkChannelAsReadUseCase {

    fun execute(channelId: String): Completable = Completable.defer {
        val channel = ChannelLocalDataStore().getChannel(channelId)
            ?: return@defer Completable.error(
                AmityException.create("Channel $channelId is not stored", null, AmityError.ITEM_NOT_FOUND)
            )
        ChannelMarkerRepository().markChannelAsRead(channelId, channel.messageCount)
            .andThen(Completable.fromAction {
                CoreClient.markRead(channelId, channel.internalChannelId, channel.messageCount)
            })
    }
}
