/*
 * Connects the post API, the local store and the paging machinery. The single-post writes (create,
 * edit, pin) call PostRemoteDataStore, persist the returned DTO through PostQueryPersister, and
 * only then complete or emit, so anything observing the local tables already holds the server's
 * copy. Single-post reads map local entities with PostModelMapper. Each feed pairs a mediator,
 * which fetches and stores pages, with a factory for a local paging source over the same filters.
 * It gives both to a pager creator using PAGE_SIZE and no placeholders, and bridges the result to
 * RxJava 3.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import co.amity.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityProductTag
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.elvivik.socialcloud.sdk.social.data.post.live.LiveRoomPostSinglePageMediator
import com.elvivik.socialcloud.sdk.social.data.post.paging.CommunityPostMediator
import com.elvivik.socialcloud.sdk.social.data.post.paging.ForYouFeedMediator
import com.elvivik.socialcloud.sdk.social.data.post.paging.GlobalFeedMediator
import com.elvivik.socialcloud.sdk.social.data.post.paging.UserFeedKeyCreator
import com.elvivik.socialcloud.sdk.social.data.post.paging.UserPostKeyCreator
import com.elvivik.socialcloud.sdk.social.data.post.paging.UserPostMediator
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.paging.QueryStreamPagerCreator
import com.syvavia.ekosdk.internal.paging.SinglePagePagerCreator
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.DateTime

/**
 * Posts are written through the server and stored before they are handed on; reads come from the
 * local store, paged lists filled by their mediators.
 */
internal class PostRepository : AmityObjectRepository<PostEntity, AmityPost>() {

    /**
     * Fails if either the fetch or the persist fails, and nothing is stored when the fetch fails.
     */
    override fun fetchAndSave(objectId: String): Completable =
        PostRemoteDataStore().fetchPost(objectId).flatMapCompletable { PostQueryPersister().persist(it) }

    /**
     * Synchronous, and null when the post is not stored locally.
     */
    override fun queryFromCache(objectId: String): PostEntity? = PostLocalDataStore().getPost(objectId)

    /**
     * Unlike queryFromCache, this keeps emitting as the stored row changes.
     */
    override fun observeFromCache(objectId: String): Flowable<PostEntity> = UserDatabase.get().postDao().getPost(objectId)

    override fun mapper(): ModelMapper<PostEntity, AmityPost> = PostModelMapper()

    /**
     * Creates the post on the server and stores the response; emits the new post's id.
     */
    fun createPostV4(
        targetType: String,
        targetId: String,
        data: JsonObject,
        attachments: List<AmityPostAttachment>?,
        dataType: AmityPost.DataType? = null,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        hashtags: List<String>? = null,
        tags: List<String>? = null,
        links: List<AmityLink>? = null,
        productTags: List<AmityProductTag>? = null,
        pinnedProductId: String? = null,
    ): Single<String> = PostRemoteDataStore()
        .createPost(
            targetType, targetId, data, attachments, dataType, metadata, mentionees, hashtags, tags, links,
            productTags, pinnedProductId
        )
        .flatMap { dto -> PostQueryPersister().persist(dto).andThen(Single.fromCallable { dto.posts.first().postId }) }

    /**
     * Completes only after the server's edited post is stored, so a caller observing the post
     * already sees the edit when onComplete runs.
     */
    fun editPost(
        postId: String,
        data: JsonObject?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        attachments: List<AmityPostAttachment>?,
        hashtags: List<String>?,
        tags: List<String>?,
        links: List<AmityLink>?,
        productTags: List<AmityProductTag>?,
        pinnedProductId: String?,
    ): Completable = PostRemoteDataStore()
        .editPost(postId, data, metadata, mentionees, attachments, hashtags, tags, links, productTags, pinnedProductId)
        .flatMapCompletable { PostQueryPersister().persist(it) }

    /**
     * Sends the pinned product (none when null) as the post's pin body and stores the answer.
     */
    fun togglePinPost(postId: String, pinnedProductId: String?): Completable {
        // Gson stores a null String as JSON null, so a null pinnedProductId sends
        // {"pinnedProductId":null} rather than an empty object, while "p1" sends
        // {"pinnedProductId":"p1"}.
        val body = JsonObject().apply { addProperty("pinnedProductId", pinnedProductId) }
            .toString().toRequestBody("application/json".toMediaType())
        return PostRemoteDataStore().togglePinPost(postId, body)
            .flatMapCompletable { PostQueryPersister().persist(it) }
    }

    /**
     * The stored post, or null when it is not stored.
     */
    fun getPost(postId: String): AmityPost? = PostLocalDataStore().getPost(postId)?.let { PostModelMapper().map(it) }

    /**
     * The mediator and the local query get the same targetType and targetIds, so the rows the
     * mediator stores for its stream are the ones the query reads; change both together.
     */
    fun getLiveRoomPosts(targetType: String, targetIds: List<String>): Flowable<List<AmityPost>> =
        SinglePagePagerCreator(
            mediator = LiveRoomPostSinglePageMediator(targetType, targetIds),
            localData = PostLocalDataStore().observeLiveRoomPosts(targetType, targetIds),
            mapper = PostModelMapper(),
        ).create()

    fun getUserPostPagingData(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        dataTypes: List<AmityPost.DataType>,
        tags: List<String>,
        includeMixedStructure: Boolean,
        untilAt: DateTime?,
        invalidateCache: Boolean,
    ): Flowable<PagingData<AmityPost>> {
        // One sortBy string feeds the mediator, the remote call, the key creator and the local
        // source, which keeps all four on the same order.
        val sortBy = sortOption.apiKey
        // The key creator and the local paging source take the same filter values, so both
        // describe the same stream. Empty lists are sent to the server as null: dataTypes [] gives
        // postTypes null, and tags ["a"] stays ["a"]. The mediator gets no tags field of its own;
        // the tags reach the server only through the request lambda.
        val mediator = UserPostMediator(
            userId, sortBy, isDeleted, dataTypes, includeMixedStructure, untilAt, UserPostKeyCreator.NONCE,
            UserPostKeyCreator(userId, isDeleted, sortBy, dataTypes, tags, includeMixedStructure), invalidateCache,
        ) { limit, token ->
            PostRemoteDataStore().getUserPosts(
                userId, isDeleted, postTypes = dataTypes.map { it.apiKey }.ifEmpty { null }, tags = tags.ifEmpty { null },
                sortBy = sortBy, includeMixedStructure = includeMixedStructure, limit = limit, token = token
            )
        }
        return createPager(mediator) {
            PostLocalDataStore().getUserPostPagingSource(userId, isDeleted, sortBy, dataTypes, tags, includeMixedStructure)
        }
    }

    fun getUserFeed(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        feedSources: List<String>,
        matchingOnlyParentPosts: Boolean,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
        untilAt: DateTime?,
        invalidateCache: Boolean,
    ): Flowable<PagingData<AmityPost>> {
        // Reuses UserPostMediator with UserFeedKeyCreator and its nonce, so the untilAt cut-off
        // and the live insertion of new posts also apply to the feed. feedSources goes to the
        // server as given, while dataTypes [] still becomes null.
        val mediator = UserPostMediator(
            userId, sortOption.apiKey, isDeleted, dataTypes, includeMixedStructure, untilAt, UserFeedKeyCreator.NONCE,
            UserFeedKeyCreator(userId, sortOption, isDeleted, feedSources, matchingOnlyParentPosts, dataTypes, includeMixedStructure),
            invalidateCache,
        ) { limit, token ->
            PostRemoteDataStore().getUserFeed(
                userId, isDeleted, dataTypes.map { it.apiKey }.ifEmpty { null }, feedSources, sortOption.apiKey,
                matchingOnlyParentPosts, includeMixedStructure, limit, token
            )
        }
        // These arguments mirror the UserFeedKeyCreator above, one for one.
        return createPager(mediator) {
            PostLocalDataStore().getUserFeedPagingSource(
                userId, sortOption, isDeleted, feedSources, matchingOnlyParentPosts, dataTypes, includeMixedStructure
            )
        }
    }

    /**
     * Uses the non-dynamic QueryStreamPagerCreator with GlobalFeedMediator. Its paging source
     * reads the global feed DAO with the same dataTypes and includeMixedStructure as the
     * mediator's key creator.
     */
    fun getGlobalFeedPagingData(dataTypes: List<AmityPost.DataType>, includeMixedStructure: Boolean): Flowable<PagingData<AmityPost>> =
        QueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
            mediator = GlobalFeedMediator(dataTypes, includeMixedStructure),
            pagingSourceFactory = { UserDatabase.get().globalFeedPagingDao().queryGlobalFeedPost(dataTypes, includeMixedStructure) },
            mapper = PostModelMapper(),
        ).create().toRx3()

    /**
     * Only communityId and sortBy vary. The fixed mediator arguments appear again in the DAO call
     * in a different parameter order (AmityFeedType.PUBLISHED, false, sortBy, two empty lists,
     * true, false), so the two sets must be changed together.
     */
    fun getCommunityFeedPagingData(communityId: String, sortBy: String): Flowable<PagingData<AmityPost>> =
        DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
            mediator = CommunityPostMediator(communityId, sortBy, false, AmityFeedType.PUBLISHED, emptyList(), emptyList(), true, false, null),
            pagingSourceFactory = {
                UserDatabase.get().communityPostPagingDao().getCommunityPostPagingSource(
                    communityId, AmityFeedType.PUBLISHED, false, sortBy, emptyList(), emptyList(), true, false,
                )
            },
            mapper = PostModelMapper(),
        ).create().toRx3()

    /**
     * Takes no parameters, because the for-you feed is one stream keyed by ForYouFeedKeyCreator's
     * fixed map.
     */
    fun getForYouFeedPagingData(): Flowable<PagingData<AmityPost>> = QueryStreamPagerCreator(
        pagingConfig = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
        mediator = ForYouFeedMediator(),
        pagingSourceFactory = { PostLocalDataStore().getForYouFeedPagingSource() },
        mapper = PostModelMapper(),
    ).create().toRx3()

    /**
     * Shared by the two user feeds. The source is passed as a factory because a Paging 3
     * PagingSource cannot be reused after it is invalidated, so a new one has to be built each
     * time.
     */
    private fun createPager(
        mediator: UserPostMediator,
        pagingSource: () -> PagingSource<Int, PostEntity>,
    ): Flowable<PagingData<AmityPost>> = DynamicQueryStreamPagerCreator(
        pagingConfig = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
        mediator = mediator,
        pagingSourceFactory = pagingSource,
        mapper = PostModelMapper(),
    ).create().toRx3()

    companion object {
        // Page size for every pager built here; ForYouFeedMediator ignores the size it is given.
        private const val PAGE_SIZE = 20
    }
}
