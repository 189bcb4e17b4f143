/*
 * Pages a community's posts from the server into local storage and keeps a query token of post ids
 * for each page. The base mediator calls getFirstPageRequest with a page size, then
 * getFetchByTokenRequest with returned tokens. Both go through getRequest, each response is
 * persisted, and convertResponseToQueryToken lists the ids. When untilAt is set, token building
 * and shouldInsertReactorId both cut the feed at that time, and provideReactorPublisher supplies
 * live post updates matched with the same key creator.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import co.amity.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.api.social.post.query.AmityCommunityFeedSortOption
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostQueryPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostRemoteDataStore
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.post.PostReactorUseCase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import org.joda.time.DateTime

internal class CommunityPostMediator(
    private val communityId: String,
    private val sortBy: String,
    private val isDeleted: Boolean?,
    private val feedType: AmityFeedType,
    private val dataTypes: List<AmityPost.DataType>,
    private val tags: List<String>,
    private val matchingOnlyParentPost: Boolean,
    private val includeMixedStructure: Boolean,
    private val untilAt: DateTime?,
    shouldInvalidateCacheForRefresh: Boolean = false,
) : DynamicQueryStreamMediator<PostEntity, EkoPostQueryDto, AmityPost>(
    107,
    CommunityPostKeyCreator(
        communityId,
        sortBy,
        isDeleted,
        feedType,
        dataTypes,
        tags,
        matchingOnlyParentPost,
        includeMixedStructure
    ),
    invalidateCache = shouldInvalidateCacheForRefresh

) {

    override fun getFirstPageRequest(pageSize: Int): Single<EkoPostQueryDto> {
        return getRequest(pageSize, null)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoPostQueryDto> {
        return getRequest(null, token)
    }

    override fun persistResponse(dto: EkoPostQueryDto): Completable = PostQueryPersister().persist(dto).toRx2()

    override fun convertResponseToQueryToken(dto: EkoPostQueryDto): DynamicQueryStreamQueryToken {
        return if (untilAt == null) {
            DynamicQueryStreamQueryToken(
                dynamicQueryStreamKeyCreator,
                dto.paging.next,
                dto.paging.previous,
                dto.posts.map { it.postId }
            )
        } else {
            // With untilAt set, posts on the far side of the cutoff are dropped. For last-created
            // order only posts created after untilAt stay, and for other orders only those created
            // before it. Posts without createdAt are always kept.
            val isSortByLastCreated = sortBy == AmityCommunityFeedSortOption.LAST_CREATED.apiKey
            val list = mutableListOf<String>()
            var isMet = false

            dto.posts.forEach {
                if (it.createdAt == null) {
                    list.add(it.postId)
                } else if (isSortByLastCreated && it.createdAt!!.isAfter(untilAt) ||
                    !isSortByLastCreated && it.createdAt!!.isBefore(untilAt)
                ) {
                    list.add(it.postId)
                } else {
                    // Reaching any post past the cutoff makes the token carry a null next page,
                    // even if later posts in the same response were kept.
                    isMet = true
                }
            }

            DynamicQueryStreamQueryToken(
                dynamicQueryStreamKeyCreator,
                if (isMet) null else dto.paging.next,
                dto.paging.previous,
                list
            )
        }
    }

    /**
     * The reactor gets the same filters as the key creator except sortBy, tags and
     * matchingOnlyParentPost, which are not passed to it.
     */
    override fun provideReactorPublisher(): Flowable<AmityPost> {

        val reactorUseCase = PostReactorUseCase()

        return reactorUseCase.execute(
            targetType = AmityPost.TargetType.COMMUNITY,
            targetId = communityId,
            isDeleted,
            dataTypes,
            includeMixedStructure,
            dynamicQueryStreamKeyCreator,
            107,
            feedType
        ).toRx2()
    }

    override fun shouldInsertReactorId(reactorObject: AmityPost): Boolean {
        if (untilAt == null) {
            return true
        }
        // Live posts follow the same cutoff rule as convertResponseToQueryToken. A post with no
        // createdAt falls through and is inserted.
        reactorObject.createdAt?.let {
            return if (sortBy == AmityCommunityFeedSortOption.LAST_CREATED.apiKey) {
                it.isAfter(untilAt)
            } else {
                it.isBefore(untilAt)
            }
        }

        return true
    }

    /**
     * limit is set only for the first page and token only for later pages. Empty tag and data type
     * lists are sent as null instead of empty.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoPostQueryDto> {
        return PostRemoteDataStore().getCommunityPosts(
            targetId = communityId,
            sortBy = sortBy,
            isDeleted = isDeleted,
            feedType = feedType.apiKey,
            dataTypes = getDataTypes(),
            tags = tags.ifEmpty { null },
            matchingOnlyParentPost = matchingOnlyParentPost,
            includeMixedStructure = includeMixedStructure,
            limit = limit,
            token = token
        ).toRx2()
    }

    private fun getDataTypes() = if (dataTypes.isNotEmpty()) {
        dataTypes.map { it.apiKey }
    } else null

    override fun forceRefresh(): Boolean {
        return true
    }
}
