package com.elvivik.socialcloud.sdk.chat.domain.marker.message

import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerRepository
import com.elvivik.socialcloud.sdk.core.MarkerSyncEngine
import com.syvavia.ekosdk.internal.MessageMarkerEntity
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import io.reactivex.rxjava3.core.Completable

/**
 * A message the active user just created has been read and received by no one yet: each message
 * of a channel type that keeps markers gets a marker with both counts at zero.
 */
internal class OptimisticCreateMessageMarkerUseCase {

    fun execute(response: MessageQueryDto): Completable = MessageMarkerRepository().saveMessageMarkers(
        response.messages
            .filter { MarkerSyncEngine.isMarkerSyncSupport(it.channelType) }
            .map { message ->
                MessageMarkerEntity().apply {
                    messageId = message.messageId
                    subChannelId = message.subChannelId
                    createdAt = message.createdAt
                    updatedAt = message.updatedAt
                }
            }
    )
}
