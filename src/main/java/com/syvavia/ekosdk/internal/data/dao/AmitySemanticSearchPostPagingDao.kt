/*
 * Pages the posts of a text search from the post table, keyed by postId. The query, the optional
 * target type and id, parent-post matching, the post types and includeMixedStructure all build one
 * SemanticSearchPostKeyCreator.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.SemanticSearchPostKeyCreator
import com.syvavia.ekosdk.internal.PostEntity

@Dao
internal interface AmitySemanticSearchPostPagingDao : QueryStreamPagingDao<PostEntity> {

    /**
     * targetType and targetId may be null and go to the key creator unchanged. sortColumns is
     * empty, so the rows get no time-based order.
     */
    fun getSearchPostPagingSource(
        query: String,
        targetType: String?,
        targetId: String?,
        matchingOnlyParentPosts: Boolean,
        postTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
    ): PagingSource<Int, PostEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "post",
            primaryKeyColumnName = "postId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = SemanticSearchPostKeyCreator(
                query, targetType, targetId, matchingOnlyParentPosts, postTypes, includeMixedStructure
            ),
            nonce = SemanticSearchPostKeyCreator.NONCE,
            order = AmityPagingDao.Order.ASC,
            sortColumns = emptyList(),
        )
    )
}
