package com.elvivik.socialcloud.sdk.api.chat

import com.elvivik.socialcloud.sdk.api.chat.channel.AmityChannelRepository

/**
 * The chat part of the SDK: each new*Repository call returns a fresh instance.
 */
object AmityChatClient {

    fun newChannelRepository(): AmityChannelRepository {
        return AmityChannelRepository()
    }
}
