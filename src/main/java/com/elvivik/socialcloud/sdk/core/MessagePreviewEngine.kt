/*
 * Listens to MessagePreviewEventBus. For each created message it builds a preview row from the
 * message and its sub-channel, saves it through MessagePreviewRepository, and then points the
 * channel's stored preview at the message id. Events are handled one at a time, and each finishes
 * before the next starts.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.preview.MessagePreviewEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.message.preview.MessagePreviewRepository
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MessagePreviewEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.log.AmityLog

/**
 * Keeps the channels' previews current: a message created from this device becomes the preview of
 * its sub-channel, and its channel points at it.
 */
class MessagePreviewEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    init {
        MessagePreviewEventBus.observe()
            .concatMapCompletable { event ->
                when (event) {
                    is MessagePreviewEvent.MessageCreated -> {
                        val message = event.message
                        // A new mapper is made for each event. It turns the preview into the form
                        // saveMessagePreviews stores.
                        val mapper = MessagePreviewEntityMapper()
                        // The preview's id is the message id. Its sub-channel name and update time
                        // come from the event's sub-channel, not from the message.
                        val preview = MessagePreviewEntityMapper.MessagePreview(
                            messagePreviewId = message.messageId,
                            channelId = message.channelId,
                            subChannelId = message.subChannelId,
                            creatorId = message.userId,
                            dataType = message.dataType,
                            data = message.data,
                            isDeleted = message.isDeleted,
                            segment = message.channelSegment,
                            createdAt = message.createdAt,
                            updatedAt = message.updatedAt,
                            subChannelName = event.subChannel.name,
                            subChannelUpdatedAt = event.subChannel.updatedAt,
                        )
                        // The channel is updated only after the save succeeds, so it is never
                        // pointed at a preview whose save failed. A failure at either step is
                        // logged and completed, so the bus subscription lives on for later events.
                        MessagePreviewRepository().saveMessagePreviews(mapper.map(listOf(preview)))
                            .andThen(ChannelLocalDataStore().updateMessagePreview(message.channelId, message.messageId))
                            .doOnError { AmityLog.tag(TAG).e(it, "message preview not saved") }
                            .onErrorComplete()
                    }
                }
            }
            .subscribe()
    }

    companion object {
        private const val TAG = "MessagePreviewEngine"
    }
}
