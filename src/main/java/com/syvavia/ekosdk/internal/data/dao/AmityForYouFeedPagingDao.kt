/*
 * Pages the posts of the for-you feed. The feed takes no parameters, so every call builds the same
 * SQL from a new ForYouFeedKeyCreator and its NONCE constant, in ascending order, with no sort
 * column given.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.social.data.post.paging.ForYouFeedKeyCreator
import com.syvavia.ekosdk.internal.PostEntity

@Dao
internal interface AmityForYouFeedPagingDao : QueryStreamPagingDao<PostEntity> {

    fun queryForYouFeedPost(): PagingSource<Int, PostEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "post",
            primaryKeyColumnName = "postId",
            additionalPrimaryKeys = emptyMap(),
            queryStreamKeyCreator = ForYouFeedKeyCreator(),
            nonce = ForYouFeedKeyCreator.NONCE,
            order = AmityPagingDao.Order.ASC,
        )
    )
}
