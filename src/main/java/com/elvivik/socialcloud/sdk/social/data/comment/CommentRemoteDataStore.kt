/*
 * Turns comment operations into remote calls. Each method builds any request body it needs, then
 * gets the CommentApi service from AmityHttpClient as a Single and flatMaps into the matching
 * endpoint call. The class keeps no state, so its methods can be called in any order. The endpoint
 * call runs only after the client Single emits, and an error from either step reaches the returned
 * Single. Responses come back unmapped, as the API's DTOs or a raw JsonObject.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.socket.request.CommentCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommentDeclineRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommentQueryRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommentUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * Has no fields; its methods share only AmityHttpClient as the way to reach CommentApi.
 */
class CommentRemoteDataStore {

    fun createComment(
        referenceType: String,
        referenceId: String,
        parentId: String?,
        commentId: String?,
        data: JsonObject?,
        attachments: JsonArray?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        links: List<AmityLink>? = null,
    ): Single<EkoCommentAndUserListDto> {
        // The constructor takes commentId first and referenceType second, unlike this method's
        // parameter order, so the arguments must stay matched by position if either list is
        // reordered. A null commentId is passed through unchanged.
        val request = CommentCreateRequest(commentId, referenceType, referenceId, parentId, data, attachments, metadata, mentionees, links)
        return AmityHttpClient.get(CommentApi::class).flatMap { it.createComment(request) }
    }

    fun updateComment(commentId: String, data: JsonObject?, attachments: JsonArray?, metadata: JsonObject?, mentionees: List<AmityMentioneeTarget>?, links: List<AmityLink>? = null): Single<EkoCommentAndUserListDto> {
        val request = CommentUpdateRequest(commentId, data, attachments, metadata, mentionees, links)
        // commentId goes into both the request body and the separate endpoint argument, so both
        // must name the same comment.
        return AmityHttpClient.get(CommentApi::class).flatMap { it.updateComment(commentId, request) }
    }

    fun deleteComment(commentId: String, hardDelete: Boolean): Single<EkoDeletionDto> {
        return AmityHttpClient.get(CommentApi::class).flatMap { it.deleteComment(commentId, hardDelete) }
    }

    fun queryComments(request: CommentQueryRequest): Single<EkoCommentAndUserListDto> {
        return AmityHttpClient.get(CommentApi::class).flatMap { it.queryComments(request) }
    }

    fun flagComment(commentId: String, reason: FlagContentRequest): Single<EkoCommentAndUserListDto> {
        return AmityHttpClient.get(CommentApi::class).flatMap { it.flagComment(commentId, reason) }
    }

    fun unflagComment(commentId: String): Single<EkoCommentAndUserListDto> {
        return AmityHttpClient.get(CommentApi::class).flatMap { it.unflagComment(commentId) }
    }

    fun approveComment(commentId: String): Single<EkoCommentAndUserListDto> {
        return AmityHttpClient.get(CommentApi::class).flatMap { it.approveComment(commentId) }
    }

    fun declineComment(commentId: String, reason: String?): Single<EkoCommentAndUserListDto> {
        // A null reason is still wrapped in a CommentDeclineRequest rather than left out.
        return AmityHttpClient.get(CommentApi::class).flatMap { it.declineComment(commentId, CommentDeclineRequest(reason)) }
    }

    fun getCommentReviewQueue(
        communityId: String,
        postId: String?,
        startDate: String?,
        endDate: String?,
        timeZone: String?,
        limit: Int?,
        token: String?
    ): Single<EkoCommentAndUserListDto> {
        // Every filter except communityId is nullable and is forwarded as given, including limit
        // and token.
        return AmityHttpClient.get(CommentApi::class)
            .flatMap { it.getCommentReviewQueue(communityId, postId, startDate, endDate, timeZone, limit, token) }
    }

    fun isFlaggedByMe(commentId: String): Single<JsonObject> {
        return AmityHttpClient.get(CommentApi::class).flatMap { it.isFlaggedByMe(commentId) }
    }

    fun getComments(request: CommentQueryRequest): Single<EkoCommentAndUserListDto> {
        // Takes the same CommentQueryRequest type as queryComments but calls a different endpoint
        // method, so the two cannot simply be swapped.
        return AmityHttpClient.get(CommentApi::class).flatMap { it.getComments(request) }
    }

    fun getCommentByIds(commentIds: List<String>): Single<EkoCommentAndUserListDto> {
        // The id list is forwarded as it is, and an empty list is not rejected here.
        return AmityHttpClient.get(CommentApi::class).flatMap { it.getCommentByIds(commentIds) }
    }
}
