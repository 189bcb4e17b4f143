/*
 * Drives the paging of one message query. The base DynamicQueryStreamMediator gets the NONCE and a
 * MessageKeyCreator built from the constructor arguments. It calls back here for the first-page
 * and token requests, for storing each response and for turning it into a query token. Every
 * server call goes through getRequest, and MessageQueryPersister stores every response. The
 * repositories return RxJava 3 types and the base class uses RxJava 2 types, so each result is
 * bridged with toRx2.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.paging

import co.amity.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.chat.data.message.MessageQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Loads a message query page by page into the stream of MessageKeyCreator: the first page (around
 * a message when one is given) sends the page size, later pages the server's token; new local
 * messages of the query join the stream as they appear.
 */
internal class MessageMediator(
    private val subChannelId: String,
    private val isFilterByParentId: Boolean,
    private val parentId: String?,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted: Boolean?,
    private val sortOption: AmityMessageQuerySortOption,
    private val type: String?,
    private val aroundMessageId: String?,
    private val requestId: String?,
) : DynamicQueryStreamMediator<EkoMessageEntity, MessageQueryDto, AmityMessage>(
    MessageKeyCreator.NONCE,
    MessageKeyCreator(
        subChannelId, isFilterByParentId, parentId, includingTags, excludingTags, isDeleted, sortOption, type,
        aroundMessageId, requestId
    )
) {

    /**
     * MessageRepository gets the same filters, key creator and NONCE as the pages, so it works
     * against this query's stream.
     */
    override fun provideReactorPublisher(): Flowable<AmityMessage> =
        MessageRepository().getLatestMessage(
            subChannelId, isFilterByParentId, parentId, includingTags, excludingTags, isDeleted, type,
            dynamicQueryStreamKeyCreator, MessageKeyCreator.NONCE
        ).toRx2()

    /**
     * Only the first page sends aroundMessageId and a limit. A token page sends neither, only the
     * token.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<MessageQueryDto> =
        getRequest(around = aroundMessageId, limit = pageSize)

    override fun getFetchByTokenRequest(token: String): Single<MessageQueryDto> = getRequest(token = token)

    override fun persistResponse(dto: MessageQueryDto): Completable = MessageQueryPersister().persist(dto).toRx2()

    /**
     * A response without a token object leaves both next and previous null. The page's message ids
     * are passed in the order the server sent them.
     */
    override fun convertResponseToQueryToken(dto: MessageQueryDto): DynamicQueryStreamQueryToken =
        DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator, dto.token?.next, dto.token?.previous, dto.messages.map { it.messageId }
        )

    /**
     * Every filter goes on every request, so a token page is fetched under the same filters as the
     * first page. around, limit and token default to null and are set only by the two callers
     * above.
     */
    private fun getRequest(around: String? = null, limit: Int? = null, token: String? = null): Single<MessageQueryDto> =
        MessageRemoteDataStore().queryMessages(
            subChannelId, isFilterByParentId, parentId, isDeleted, includingTags, excludingTags, type, around, limit,
            sortOption.apiKey, token
        ).toRx2()
}
