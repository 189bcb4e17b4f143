package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelDto
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto

/**
 * What the channels' message previews react to: a message this device sent reached the server.
 */
sealed class MessagePreviewEvent {
    class MessageCreated(val message: EkoMessageDto, val subChannel: SubChannelDto) : MessagePreviewEvent()
}
