package com.elvivik.socialcloud.sdk.chat.domain.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import io.reactivex.rxjava3.core.Single

class SearchMessageUseCase {

    /**
     * One page of the messages the server finds for the query; the data types are sent by their
     * API names.
     */
    fun execute(
        query: String,
        exactMatch: Boolean?,
        channelId: String?,
        messageFeedId: String?,
        userIds: List<String>,
        tags: List<String>,
        types: List<AmityMessage.DataType>,
        sortBy: String?,
        orderBy: String?,
        limit: Int?,
        token: String?
    ): Single<List<AmityMessage>> {
        return MessageRepository().searchMessages(
            query,
            exactMatch,
            channelId,
            messageFeedId,
            userIds,
            tags,
            types.map { it.apiKey },
            sortBy,
            orderBy,
            limit,
            token
        )
    }
}
