package com.elvivik.socialcloud.sdk.api.chat.notification

/**
 * The notification settings of one channel, as AmityChannel.notification() hands it out.
 */
class AmityChannelNotification internal constructor(private val channelId: String)
