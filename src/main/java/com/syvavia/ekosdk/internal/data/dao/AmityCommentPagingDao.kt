/*
 * Builds both comment paging sources from one template. Each passes generateQueryStreamSQL the
 * comment table keyed by commentId, a key creator built from the query's parameters, a fixed nonce
 * and createdAt as the sort column, and hands the SQL to queryPagingData. The review queue always
 * sorts descending. The main query sorts ascending only for FIRST_CREATED, so every other sort
 * option reads descending.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.keycreator.CommentKeyCreator
import com.syvavia.ekosdk.internal.keycreator.CommentReviewQueueKeyCreator

/**
 * Both nonces, 149 and 110, are literals here, while most other paging DAOs read theirs from a key
 * creator constant. postId may be null and goes unchanged into CommentReviewQueueKeyCreator.
 * sortOption is used twice: it goes into CommentKeyCreator and it also picks the order.
 */
@Dao
internal interface AmityCommentPagingDao : QueryStreamPagingDao<CommentEntity> {

    /**
     * The comments awaiting review of CommentReviewQueueMediator's stream (nonce 149), newest
     * first.
     */
    fun getCommentReviewQueuePagingSource(communityId: String, postId: String?): PagingSource<Int, CommentEntity> =
        queryPagingData(
            generateQueryStreamSQL(
                tableName = "comment",
                primaryKeyColumnName = "commentId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = CommentReviewQueueKeyCreator(communityId, postId),
                nonce = 149,
                order = AmityPagingDao.Order.DESC,
                sortColumn = "createdAt",
            )
        )

    /**
     * The comments of CommentMediator's stream (nonce 110) that still match the query, oldest
     * first for FIRST_CREATED and newest first otherwise.
     */
    fun getCommentPagingSource(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        dataTypeFilter: AmityCommentDataTypeFilter?,
    ): PagingSource<Int, CommentEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "comment",
            primaryKeyColumnName = "commentId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = CommentKeyCreator(
                referenceId, referenceType, parentId, isDeleted, sortOption, dataTypeFilter, isFilterByParentId
            ),
            nonce = 110,
            order = if (sortOption == AmityCommentSortOption.FIRST_CREATED) AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
            sortColumn = "createdAt",
        )
    )
}
