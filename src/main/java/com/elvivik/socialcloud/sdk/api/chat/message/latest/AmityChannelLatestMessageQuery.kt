package com.elvivik.socialcloud.sdk.api.chat.message.latest

/**
 * The latest message of one channel, as AmityChannel.latestMessage() starts it.
 */
class AmityChannelLatestMessageQuery private constructor() {

    class Builder internal constructor(private val channelId: String)
}
