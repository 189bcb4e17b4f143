package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel

internal object ChannelHelper {

    /**
     * The channel types as the server and the channel table name them.
     */
    fun getChannelTypes(types: Set<AmityChannel.Type>): List<String> = types.map { it.apiKey }
}
