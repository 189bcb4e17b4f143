package com.elvivik.socialcloud.sdk.api.chat.member

/**
 * The members of one channel, as AmityChannel.membership() hands it out.
 */
class AmityChannelParticipation internal constructor(private val channelId: String)
