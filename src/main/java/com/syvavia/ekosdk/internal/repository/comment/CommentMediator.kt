/*
 * Pages comments for one reference from the server and merges in a live stream of comment updates.
 * Requests are built from the constructor's filters, sent through the comment remote data store,
 * stored by the comment query persister, and turned into tokens that hold only approved comment
 * ids. The sort option decides which page-size slot is filled and which server cursor counts as
 * next. On the reactor side, updates come from CommentReactorUseCase, and only approved comments
 * are admitted.
 */
package com.syvavia.ekosdk.internal.repository.comment

import co.amity.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentApprovalStatus
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentQueryPersister
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRemoteDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.CommentQueryRequest
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.keycreator.CommentKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.comment.CommentReactorUseCase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

internal class CommentMediator(
    val referenceId: String,
    val referenceType: String,
    val isFilterByParentId: Boolean,
    val parentId: String?,
    val isDeleted: Boolean?,
    val sortOption: AmityCommentSortOption,
    val dataTypeFilter: AmityCommentDataTypeFilter?,
) : DynamicQueryStreamMediator<CommentEntity, EkoCommentAndUserListDto, AmityComment>(
    110,
    CommentKeyCreator(referenceId, referenceType, parentId, isDeleted, sortOption, dataTypeFilter)
) {

    /**
     * Stays null when no data type filter is given, so the request then carries no attachment
     * filter.
     */
    private var requestAttachmentFilter: CommentQueryRequest.CommentQueryAttachmentFilter? = null

    init {
        if (dataTypeFilter != null) {
            requestAttachmentFilter = CommentQueryRequest.CommentQueryAttachmentFilter(
                dataTypeFilter.getDataTypes().map { it.apiKey },
                dataTypeFilter.getMatchType()
            )
        }
    }

    override fun provideReactorPublisher(): Flowable<AmityComment> {
        // Passes the same key creator and the same nonce, 110, that this mediator was built with.
        return CommentReactorUseCase()
            .execute(referenceId, referenceType, parentId, isDeleted, dynamicQueryStreamKeyCreator, 110)
            .toRx2()
    }

    override fun shouldInsertReactorId(reactorObject: AmityComment): Boolean {
        // Pending or rejected comments from the live stream never enter the paging ids, which
        // matches the filter applied to fetched pages.
        return reactorObject.approvalStatus == AmityCommentApprovalStatus.APPROVED
    }

    override fun getFirstPageRequest(pageSize: Int): Single<EkoCommentAndUserListDto> {
        // FIRST_CREATED puts pageSize in the third option slot and any other sort puts it in the
        // fourth; e.g. pageSize 20 with another sort sends null, null, null, 20.
        val options = if (sortOption == AmityCommentSortOption.FIRST_CREATED) {
            CommentQueryRequest.CommentQueryRequestOptions(
                null, null, pageSize, null, null, null,
                "scrollable", null
            )
        } else {
            CommentQueryRequest.CommentQueryRequestOptions(
                null, null, null, pageSize, null, null,
                "scrollable", null
            )
        }
        return getRequest(options)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoCommentAndUserListDto> {
        // A follow-up request carries only the token and the "scrollable" value, with no page size
        // in either slot.
        val options = CommentQueryRequest.CommentQueryRequestOptions(
            null, null, null, null, null, null,
            "scrollable", token
        )
        return getRequest(options)
    }

    override fun persistResponse(dto: EkoCommentAndUserListDto): Completable {
        return CommentQueryPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: EkoCommentAndUserListDto): QueryStreamQueryToken {
        // For FIRST_CREATED the server's next and previous cursors are used as they are; for any
        // other sort they are swapped, so next follows the direction picked by the fourth slot.
        val nextToken = if (sortOption == AmityCommentSortOption.FIRST_CREATED) {
            dto.token.next
        } else {
            dto.token.previous
        }

        val previousToken = if (sortOption == AmityCommentSortOption.FIRST_CREATED) {
            dto.token.previous
        } else {
            dto.token.next
        }

        // A null comment list gives an empty id list. Comments that are not approved are still
        // stored by persistResponse but are left out of the ids.
        val ids = dto.comments?.filter {
            AmityCommentApprovalStatus.enumOf(it.approvalStatus) == AmityCommentApprovalStatus.APPROVED
        }?.map { it.commentId } ?: emptyList()
        return DynamicQueryStreamQueryToken(dynamicQueryStreamKeyCreator, nextToken, previousToken, ids)
    }

    private fun getRequest(options: CommentQueryRequest.CommentQueryRequestOptions): Single<EkoCommentAndUserListDto> {
        // A new data store is created for each request.
        val remoteDataStore = CommentRemoteDataStore()
        return remoteDataStore.getComments(
            request = CommentQueryRequest(
                referenceId,
                referenceType,
                isFilterByParentId,
                parentId,
                isDeleted,
                options = options,
                filter = requestAttachmentFilter
            )
        ).toRx2()
    }
}
