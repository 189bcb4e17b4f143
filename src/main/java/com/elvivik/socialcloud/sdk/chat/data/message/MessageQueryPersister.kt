package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import io.reactivex.rxjava3.core.Completable

/**
 * A message response of a request (a query, a created, edited or flagged message) is stored as a
 * message event is: files and users first, then the messages with their flags, mentions and
 * reactors.
 */
internal class MessageQueryPersister : QueryPersister<MessageQueryDto>() {

    override fun persist(dto: MessageQueryDto): Completable = MessageEventPersister().persist(dto)
}
