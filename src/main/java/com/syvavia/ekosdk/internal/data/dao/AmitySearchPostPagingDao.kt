/*
 * Pages posts found by hashtag from the post table, keyed by postId, through a
 * SearchPostKeyCreator built from the hashtags, the data types and includeMixedStructure.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.SearchPostKeyCreator
import com.syvavia.ekosdk.internal.PostEntity

@Dao
internal interface AmitySearchPostPagingDao : QueryStreamPagingDao<PostEntity> {

    /**
     * Passes neither sortColumn nor sortColumns, unlike the semantic search DAO, so only the
     * ascending order is given.
     */
    fun searchPostsByHashtag(
        hashtags: List<String>,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
    ): PagingSource<Int, PostEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "post",
            primaryKeyColumnName = "postId",
            additionalPrimaryKeys = emptyMap(),
            queryStreamKeyCreator = SearchPostKeyCreator(hashtags, dataTypes, includeMixedStructure),
            nonce = SearchPostKeyCreator.NONCE,
            order = AmityPagingDao.Order.ASC,
        )
    )
}
