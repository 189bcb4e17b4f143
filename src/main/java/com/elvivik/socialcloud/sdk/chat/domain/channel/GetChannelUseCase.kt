package com.elvivik.socialcloud.sdk.chat.domain.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel

class GetChannelUseCase {

    /**
     * The stored channel; null when it is not stored.
     */
    fun execute(channelId: String): AmityChannel? {
        return ChannelRepository().getChannelNow(channelId)
    }
}
