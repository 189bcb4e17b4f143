/*
 * Rewrites incoming "channel.left" events before handing them to the inherited persistence in
 * ChannelEventListener. When the event is not about the active user being removed, each channel
 * DTO first gets its messagePreviewId from the local ChannelRepository. A ChannelLeft marker event
 * is published on MarkerEventBus only for the active-user case, and only after the super call
 * returns.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.core.MarkerEvent
import com.elvivik.socialcloud.sdk.core.session.eventbus.MarkerEventBus
import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto

@MqttEventSubscriber
internal class ChannelLeft : ChannelEventListener() {
    override val eventName: String
        get() = "channel.left"

    override fun processEvent(dto: ChannelEventDto) {

        // populate messagePreviewId for local channel
        val updatedEvent = if (!dto.isActiveUserRemovedEvent()) {
            // A new ChannelRepository is built per channel; an empty channel list yields an
            // unchanged, empty copy.
            val originalChannelList = dto.channelDtoList
            val updatedChannelList = originalChannelList.map {
                it.copy(
                    messagePreviewId = ChannelRepository()
                        .getMessagePreviewId(it.channelId)
                )
            }
            dto.copy(channelDtoList = updatedChannelList)
        } else {
            dto
        }

        // persist the event
        super.processEvent(updatedEvent)

        // emit marker event on event bus
        if (updatedEvent.isActiveUserRemovedEvent()) {
            // In this branch updatedEvent is the original dto, since preview lookup was skipped.
            MarkerEventBus.publish(
                MarkerEvent.ChannelLeft(
                    eventName = eventName,
                    eventDto = updatedEvent
                )
            )
        }
    }
}
