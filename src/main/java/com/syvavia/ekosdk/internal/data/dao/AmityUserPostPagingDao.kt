/*
 * Pages the posts one user made from the post table, keyed by postId and sorted by createdAt. All
 * parameters build a UserPostKeyCreator.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.UserPostKeyCreator
import com.syvavia.ekosdk.internal.PostEntity

/**
 * includeDeleted may be null and goes to the key creator unchanged. sortBy is compared with
 * "firstCreated" exactly, so any other string, including one in a different case, reads newest
 * first.
 */
@Dao
internal interface AmityUserPostPagingDao : QueryStreamPagingDao<PostEntity> {

    /**
     * The posts a user made, oldest first for firstCreated, else newest first.
     */
    fun getUserPostPagingSource(
        userId: String,
        includeDeleted: Boolean?,
        sortBy: String,
        postTypes: List<AmityPost.DataType>,
        tags: List<String>,
        includeMixedStructure: Boolean,
    ): PagingSource<Int, PostEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "post",
            primaryKeyColumnName = "postId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = UserPostKeyCreator(userId, includeDeleted, sortBy, postTypes, tags, includeMixedStructure),
            nonce = UserPostKeyCreator.NONCE,
            order = if (sortBy == "firstCreated") AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
            sortColumn = "createdAt",
        )
    )
}
