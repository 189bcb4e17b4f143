package com.elvivik.socialcloud.sdk.chat.domain.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import io.reactivex.rxjava3.core.Single

class SearchChannelUseCase {

    /**
     * One page of the channels the server finds for the query; the types are sent by their API
     * names.
     */
    fun execute(
        query: String?,
        exactMatch: Boolean?,
        isMemberOnly: Boolean?,
        types: List<AmityChannel.Type>,
        tags: List<String>,
        sortBy: String?,
        orderBy: String?,
        limit: Int?,
        token: String?
    ): Single<List<AmityChannel>> {
        return ChannelRepository().searchChannels(
            query,
            exactMatch,
            isMemberOnly,
            types.map { it.apiKey },
            tags,
            sortBy,
            orderBy,
            limit,
            token
        )
    }
}
