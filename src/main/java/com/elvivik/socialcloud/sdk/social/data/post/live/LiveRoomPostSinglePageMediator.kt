/*
 * Loads live room posts in one request and turns the response into a query token with no paging
 * links. The base mediator drives the calls: getRequest fetches, persistResponse stores the posts
 * through PostQueryPersister, and convertResponseToQueryToken records the returned post ids. Those
 * ids are kept under the key that LiveRoomPostKeyCreator builds from the same targetType and
 * targetIds.
 */
package com.elvivik.socialcloud.sdk.social.data.post.live

import com.elvivik.socialcloud.sdk.social.data.post.PostQueryPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostRemoteDataStore
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.mediator.SinglePageMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * SinglePageMediator for live room posts.
 *
 * Fetches up to LIVE_ROOM_POST_PAGE_SIZE posts, sorted by LIVE_ROOM_SORT, in a single request.
 */
internal class LiveRoomPostSinglePageMediator(
    private val targetType: String,
    private val targetIds: List<String>
) : SinglePageMediator<PostEntity, EkoPostQueryDto>(
    143,
    LiveRoomPostKeyCreator(targetType, targetIds)
) {
    companion object {
        private const val LIVE_ROOM_POST_PAGE_SIZE = 100
        private const val LIVE_ROOM_SORT = "lastCreated"
    }

    /**
     * An empty targetIds list is sent as null, so the request is not limited by id. This matches
     * the key creator, which leaves targetIds out of its map when the list is empty.
     */
    override fun getRequest(): Single<EkoPostQueryDto> =
        PostRemoteDataStore().getLiveRoomPosts(
            targetTypes = listOf(targetType),
            targetIds = targetIds.ifEmpty { null },
            limit = LIVE_ROOM_POST_PAGE_SIZE,
            sortBy = LIVE_ROOM_SORT
        )

    override fun persistResponse(dto: EkoPostQueryDto): Completable =
        PostQueryPersister().persist(dto)

    override fun convertResponseToQueryToken(dto: EkoPostQueryDto): QueryStreamQueryToken =
        dto.posts.mapNotNull { it.postId }.let {
            DynamicQueryStreamQueryToken(
                keyCreator = dynamicQueryStreamKeyCreator,
                nextPageToken = null,
                previousPageToken = null,
                primaryKeys = it
            )
        }
}
