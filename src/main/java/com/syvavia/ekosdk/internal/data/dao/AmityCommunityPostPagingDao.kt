/*
 * Gives the paging source for a community's posts. Every query parameter goes into a
 * CommunityPostKeyCreator, which generateQueryStreamSQL combines with the post table, the postId
 * key, nonce 107 and createdAt as the sort column. queryPagingData then turns that SQL into a
 * PagingSource.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.CommunityPostKeyCreator
import com.syvavia.ekosdk.internal.PostEntity

/**
 * Only the exact string "firstCreated" gives ascending order. The comparison is case-sensitive, so
 * "FirstCreated" or any other value reads newest first, while sortBy still goes to the key creator
 * unchanged.
 */
@Dao
internal interface AmityCommunityPostPagingDao : QueryStreamPagingDao<PostEntity> {

    /**
     * The posts of CommunityPostMediator's stream (nonce 107) that still match the query, oldest
     * first for firstCreated, else newest first.
     */
    fun getCommunityPostPagingSource(
        communityId: String,
        feedType: AmityFeedType,
        isDeleted: Boolean?,
        sortBy: String,
        postTypes: List<AmityPost.DataType>,
        tags: List<String>,
        matchingOnlyParentPosts: Boolean,
        includeMixedStructure: Boolean,
    ): PagingSource<Int, PostEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "post",
            primaryKeyColumnName = "postId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = CommunityPostKeyCreator(
                communityId, sortBy, isDeleted, feedType, postTypes, tags, matchingOnlyParentPosts, includeMixedStructure
            ),
            nonce = 107,
            order = if (sortBy == "firstCreated") AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
            sortColumn = "createdAt",
        )
    )
}
