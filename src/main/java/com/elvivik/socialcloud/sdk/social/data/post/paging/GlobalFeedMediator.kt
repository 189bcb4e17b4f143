/*
 * Adapts the global-feed endpoint to query-stream paging. Both kinds of request go through
 * request, PostQueryPersister stores each response, and each page becomes a token listing its post
 * ids.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import co.amity.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostQueryPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostRemoteDataStore
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Fills the global feed's stream (GlobalFeedKeyCreator.NONCE) page by page from the member's
 * global feed on the server, in the server's order.
 */
internal class GlobalFeedMediator(
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean,
) : QueryStreamMediator<PostEntity, EkoPostQueryDto>(
    GlobalFeedKeyCreator.NONCE,
    GlobalFeedKeyCreator(dataTypes, includeMixedStructure),
    false,
) {

    /**
     * Only the first request carries a limit; later ones carry only the token.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<EkoPostQueryDto> = request(pageSize, null)

    override fun getFetchByTokenRequest(token: String): Single<EkoPostQueryDto> = request(null, token)

    override fun persistResponse(dto: EkoPostQueryDto): Completable = PostQueryPersister().persist(dto).toRx2()

    /**
     * Builds a new GlobalFeedKeyCreator with the same arguments as the one given to the
     * superclass, so the token keys the same stream. A page without posts gives an empty id list.
     */
    override fun convertResponseToQueryToken(dto: EkoPostQueryDto): QueryStreamQueryToken = QueryStreamQueryToken(
        GlobalFeedKeyCreator(dataTypes, includeMixedStructure),
        dto.paging.next,
        dto.paging?.previous,
        dto.posts?.map { it.postId } ?: listOf(),
    )

    override fun forceRefresh(): Boolean = true

    /**
     * An empty dataTypes list is sent as null, so the server gets no type filter.
     */
    private fun request(limit: Int?, token: String?): Single<EkoPostQueryDto> =
        PostRemoteDataStore().getGlobalFeedPosts(
            dataTypes.map { it.apiKey }.ifEmpty { null }, includeMixedStructure = includeMixedStructure, limit = limit, token = token,
        ).toRx2()
}
