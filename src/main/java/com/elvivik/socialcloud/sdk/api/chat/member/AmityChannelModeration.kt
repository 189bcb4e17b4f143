package com.elvivik.socialcloud.sdk.api.chat.member

/**
 * The moderation of one channel, as AmityChannel.moderation() hands it out.
 */
class AmityChannelModeration internal constructor(private val channelId: String)
