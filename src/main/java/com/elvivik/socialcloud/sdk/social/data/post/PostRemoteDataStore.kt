/*
 * Wraps each post-related server call in an RxJava Single. Every method asks AmityHttpClient.get
 * for the PostApi service and then flatMaps into one PostApi call, so that call runs only when the
 * returned Single is subscribed and the client has been obtained. Caller arguments are forwarded
 * as they are or packed into a request object, and the server DTO comes back unchanged. The class
 * holds no state, so its methods need no call order. A failure to get the client or a failed
 * request reaches the subscriber as the Single's error.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityProductTag
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.api.dto.ForYouFeedResponseDto
import com.syvavia.ekosdk.internal.api.socket.request.CreatePostV4Request
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.syvavia.ekosdk.internal.api.socket.request.PostUpdateRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody

internal class PostRemoteDataStore {

    /**
     * The return type is inferred from PostApi.getPost, so changing that signature silently
     * changes what this method and the other expression-bodied methods here return.
     */
    fun fetchPost(postId: String) =
        AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.getPost(postId)
            }

    fun approvePost(postId: String) =
        AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.approvePost(postId)
            }

    fun declinePost(postId: String) =
        AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.declinePost(postId)
            }

    /**
     * hardDelete is forwarded unchanged; this method adds no logic of its own around it.
     */
    fun deletePost(postId: String, hardDelete: Boolean) =
        AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.deletePost(postId, hardDelete)
            }

    /**
     * metadata defaults to an empty JsonObject, not null: a caller that omits it sends an empty
     * object, while an explicit null is forwarded as null. hashtags is nullable but has no
     * default, so every caller must pass it, even if only as null.
     */
    fun createPost(
        targetType: String,
        targetId: String,
        data: JsonObject,
        attachments: List<AmityPostAttachment>?,
        dataType: AmityPost.DataType? = null,
        metadata: JsonObject? = JsonObject(),
        mentionees: List<AmityMentioneeTarget>? = null,
        hashtags: List<String>?,
        tags: List<String>? = null,
        links: List<AmityLink>? = null,
        productTags: List<AmityProductTag>? = null,
        pinnedProductId: String? = null
    ): Single<EkoPostQueryDto> {
        // The payload is built once, when createPost is called, not on each subscription, so
        // re-subscribing to the returned Single resends this same payload. dataType is reduced to
        // its apiKey, and a null dataType stays null.
        val payload = CreatePostV4Request(
            targetType = targetType,
            targetId = targetId,
            data = data,
            dataType = dataType?.apiKey,
            attachments = attachments,
            metadata = metadata,
            mentionees = mentionees,
            hashtags = hashtags,
            tags = tags,
            links = links,
            productTags = productTags,
            pinnedProductId = pinnedProductId
        )

        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.createPost(payload)
            }
    }
    /**
     * The flag reason arrives as a ready-made FlagContentRequest and is passed on untouched.
     */
    fun flagPost(postId: String,reason: FlagContentRequest): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.flagPost(postId, reason)
            }
    }

    fun unFlagPost(postId: String) =
        AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.unflagPost(postId)
            }

    /**
     * Unlike createPost, this method has no dataType and no default for metadata. productTags is
     * nullable but still has to be passed.
     */
    fun editPost(
        postId: String,
        data: JsonObject?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        attachments: List<AmityPostAttachment>?,
        hashtags: List<String>? = null,
        tags: List<String>? = null,
        links: List<AmityLink>? = null,
        productTags: List<AmityProductTag>?,
        pinnedProductId: String? = null
    ): Single<EkoPostQueryDto> {
        // postId is placed in the payload and also passed separately as the path argument at the
        // updatePost call below, so both must carry the same id.
        val payload = PostUpdateRequest(
            postId = postId,
            data = data,
            metadata = metadata,
            mentionees = mentionees,
            attachments = attachments,
            hashtags = hashtags,
            tags = tags,
            links = links,
            productTags = productTags,
            pinnedProductId = pinnedProductId
        )
       return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.updatePost(postId, payload)
            }
    }

    /**
     * The caller builds the raw RequestBody, so this method neither checks nor shapes what is
     * sent.
     */
    fun togglePinPost(postId: String, request: RequestBody): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.togglePinPost(postId, request)
            }
    }

    /**
     * targetType is fixed to "community". matchingOnlyParentPost defaults to true, but
     * includeMixedStructure has no default and must be given.
     */
    fun getCommunityPosts(
        targetId: String,
        sortBy: String,
        isDeleted: Boolean?,
        feedType: String?,
        dataTypes: List<String>? = null,
        tags: List<String>? = null,
        matchingOnlyParentPost: Boolean = true,
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                // The single feed type is wrapped into a one-element list: "x" becomes ["x"]. A
                // null feedType stays null instead of becoming an empty list.
                val feedTypes = feedType?.let { f -> listOf(f) }
                it.queryPosts(
                    targetType = "community",
                    targetId = targetId,
                    sortBy = sortBy,
                    isDeleted = isDeleted,
                    feedType = feedTypes,
                    dataTypes = dataTypes,
                    tags = tags,
                    matchingOnlyParentPost = matchingOnlyParentPost,
                    includeMixedStructure = includeMixedStructure,
                    limit = limit,
                    token = token
                )
            }
    }

    /**
     * targetType is fixed to "user", postTypes is sent as dataTypes, and no feedType argument is
     * passed to queryPosts.
     */
    fun getUserPosts(
        userId: String,
        isDeleted: Boolean?,
        postTypes: List<String>?,
        tags: List<String>? = null,
        sortBy: String,
        matchingOnlyParentPost: Boolean = true,
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null,
    ): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.queryPosts(
                    targetType = "user",
                    targetId = userId,
                    sortBy = sortBy,
                    isDeleted = isDeleted,
                    dataTypes = postTypes,
                    tags = tags,
                    matchingOnlyParentPost = matchingOnlyParentPost,
                    includeMixedStructure = includeMixedStructure,
                    limit = limit,
                    token = token
                )
            }
    }

    /**
     * The arguments below are positional, so they must match PostApi.getUserFeed in this exact
     * order: userId, sortBy, isDeleted, feedSources, postTypes, matchingOnlyParentPost,
     * includeMixedStructure, limit, token.
     */
    fun getUserFeed(
        userId: String,
        isDeleted: Boolean?,
        postTypes: List<String>?,
        feedSources: List<String>,
        sortBy: String,
        matchingOnlyParentPost: Boolean = true,
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null,
    ): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.getUserFeed(userId, sortBy, isDeleted, feedSources, postTypes, matchingOnlyParentPost, includeMixedStructure, limit, token)
            }
    }


    /**
     * targetType and targetId may both be null and are forwarded as null. Unlike
     * getCommunityPosts, feedType here stays a single string and is not wrapped in a list.
     */
    fun searchPosts(
        targetType: String?,
        targetId: String?,
        hashtags: List<String>? = null,
        isDeleted: Boolean?,
        feedType: String?,
        dataTypes: List<String>? = null,
        matchingOnlyParentPost: Boolean = true,
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.searchPosts(
                    targetType = targetType,
                    targetId = targetId,
                    hashtags = hashtags,
                    isDeleted = isDeleted,
                    feedType = feedType,
                    dataTypes = dataTypes,
                    matchingOnlyParentPost = matchingOnlyParentPost,
                    includeMixedStructure = includeMixedStructure,
                    limit = limit,
                    token = token
                )
            }
    }

    /**
     * The call below is positional, and includeMixedStructure is passed before resolveParent, the
     * reverse of this method's own parameter order.
     */
    fun getGlobalFeedPosts(
        dataTypes: List<String>? = null,
        resolveParent: Boolean? = null,
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.getGlobalFeed(dataTypes, includeMixedStructure, resolveParent, limit, token)
            }
    }

    /**
     * Takes no dataTypes or other filters; only the structure flag and paging values reach the
     * server.
     */
    fun getCustomRankingPosts(
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.getCustomRankingGlobalFeed(includeMixedStructure, limit, token)
            }
    }

    /**
     * Returns ForYouFeedResponseDto rather than EkoPostQueryDto. It pages with cursor instead of
     * token and is called with named arguments.
     */
    fun getForYouFeedPosts(
        cursor: String? = null,
        dataTypes: List<String>? = null
    ): Single<ForYouFeedResponseDto> {
        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.forYouFeed(cursor = cursor, dataTypes = dataTypes)
            }
    }

    /**
     * The id list is forwarded as given; an empty list is sent as it is, with no early return.
     */
    fun getPostByIds(postIds: List<String>): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.getPostByIds(postIds)
            }
    }

    /**
     * Returns the raw JsonObject from the server, so reading the flag out of it is left to the
     * caller.
     */
    fun isFlaggedByMe(postId: String): Single<JsonObject> {
        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.isFlaggedByMe(postId)
            }
    }

    /**
     * query is the only required text. Unlike searchPosts, there is no hashtag or isDeleted
     * filter.
     */
    fun semanticSearchPosts(
        query: String,
        targetType: String?,
        targetId: String?,
        dataTypes: List<String>? = null,
        matchingOnlyParentPost: Boolean = true,
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.semanticSearchPosts(
                    query = query,
                    targetType = targetType,
                    targetId = targetId,
                    dataTypes = dataTypes,
                    matchingOnlyParentPost = matchingOnlyParentPost,
                    includeMixedStructure = includeMixedStructure,
                    limit = limit,
                    token = token
                )
            }
    }

    /**
     * limit and sortBy are required and there is no token parameter, so callers cannot ask for a
     * later page through this method.
     */
    fun getLiveRoomPosts(
        targetTypes: List<String>,
        targetIds: List<String>?,
        limit: Int,
        sortBy: String,
    ): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class)
            .flatMap {
                it.getLiveRoomPosts(
                    targetTypes = targetTypes,
                    targetIds = targetIds,
                    limit = limit,
                    sortBy = sortBy
                )
            }
    }
}
