package com.elvivik.socialcloud.sdk.chat.data.channel.singlepage

import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.keycreator.toSqlArray

/**
 * The stream of the channels asked for by id, in the server's order.
 */
internal class ChannelListKeyCreator(private val channelIds: List<String>) : DynamicQueryStreamKeyCreator {

    override fun getFilterQuery(): String = "channel.channelId IN (${channelIds.toSqlArray()})"

    override fun toMap(): Map<String, Any?> = mapOf("channelIds" to channelIds)

    companion object {
        const val NONCE = 151
    }
}
