/*
 * Pages the custom-ranked post feed from the server into local storage under a key built by
 * GlobalFeedKeyCreator. getFirstPageRequest and getFetchByTokenRequest both call
 * getCustomRankingPosts, passing includeMixedStructure with either a page size or a paging token.
 * Each response is persisted before its post ids become a query token.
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

internal class CustomPostRankingMediator(
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean,
    shouldInvalidateCacheForRefresh: Boolean = false,
) : QueryStreamMediator<PostEntity, EkoPostQueryDto>(
    106,
    GlobalFeedKeyCreator(
        dataTypes,
        includeMixedStructure
    ), shouldInvalidateCacheForRefresh
) {

    override fun getFirstPageRequest(pageSize: Int): Single<EkoPostQueryDto> {
        return getRequest(pageSize, null)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoPostQueryDto> {
        return getRequest(null, token)
    }

    override fun persistResponse(dto: EkoPostQueryDto): Completable = PostQueryPersister().persist(dto).toRx2()

    /**
     * A fresh GlobalFeedKeyCreator with the same arguments is built for each token, and a response
     * without posts yields an empty id list.
     */
    override fun convertResponseToQueryToken(dto: EkoPostQueryDto): QueryStreamQueryToken {
        return QueryStreamQueryToken(
            GlobalFeedKeyCreator(
                dataTypes,
                includeMixedStructure
            ),
            dto.paging.next,
            dto.paging?.previous,
            dto.posts?.map { it.postId } ?: listOf()
        )
    }

    /**
     * dataTypes shapes only the key, not the request.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoPostQueryDto> {
        return PostRemoteDataStore().getCustomRankingPosts(includeMixedStructure, limit, token).toRx2()
    }

    override fun forceRefresh(): Boolean {
        return true
    }
}
