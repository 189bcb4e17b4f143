/*
 * Runs the for-you feed through the QueryStreamMediator cycle: a first request, then requests by
 * cursor. Each response is persisted and then turned into a token that carries its post ids in
 * page order.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import co.amity.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.social.data.post.ForYouFeedPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostRemoteDataStore
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.ForYouFeedResponseDto
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The pages of the active user's for-you feed, chained by the server's cursor (the server sizes
 * the pages); each page's ranking metadata goes to ForYouFeedContextCache.
 */
internal class ForYouFeedMediator : QueryStreamMediator<PostEntity, ForYouFeedResponseDto>(
    ForYouFeedKeyCreator.NONCE, ForYouFeedKeyCreator()
) {

    /**
     * pageSize is ignored and no cursor is sent.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<ForYouFeedResponseDto> =
        PostRemoteDataStore().getForYouFeedPosts().toRx2()

    override fun getFetchByTokenRequest(token: String): Single<ForYouFeedResponseDto> =
        PostRemoteDataStore().getForYouFeedPosts(cursor = token).toRx2()

    /**
     * doOnComplete fills the context cache only after the persister succeeds, so a failed write
     * leaves the cache untouched.
     */
    override fun persistResponse(dto: ForYouFeedResponseDto): Completable =
        ForYouFeedPersister().persist(dto).doOnComplete { ForYouFeedContextCache.put(dto.feedMetadata) }.toRx2()

    /**
     * A null next cursor ends paging, and no previous cursor is kept.
     */
    override fun convertResponseToQueryToken(dto: ForYouFeedResponseDto): QueryStreamQueryToken =
        QueryStreamQueryToken(queryStreamKeyCreator, dto.paging?.next, null, dto.posts.map { it.postId })
}
