/*
 * Pages global feed posts through two overloads. The two-argument one supplies
 * GlobalFeedKeyCreator.NONCE and hands over to the three-argument one, which builds the SQL from
 * the post table keyed by postId.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.GlobalFeedKeyCreator
import com.syvavia.ekosdk.internal.PostEntity

@Dao
internal interface AmityGlobalFeedPagingDao : QueryStreamPagingDao<PostEntity> {

    /**
     * The posts of the global feed, in the server's order.
     */
    fun queryGlobalFeedPost(dataTypes: List<AmityPost.DataType>, includeMixedStructure: Boolean): PagingSource<Int, PostEntity> =
        queryGlobalFeedPost(dataTypes, includeMixedStructure, GlobalFeedKeyCreator.NONCE)

    /**
     * A sub-interface can route the two-argument overload to another nonce. The same data types
     * and includeMixedStructure then read a different stream, while the key creator, the table and
     * the ascending order stay the same.
     */
    fun queryGlobalFeedPost(
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
        nonce: Int,
    ): PagingSource<Int, PostEntity> =
        queryPagingData(
            generateQueryStreamSQL(
                tableName = "post",
                primaryKeyColumnName = "postId",
                additionalPrimaryKeys = emptyMap(),
                queryStreamKeyCreator = GlobalFeedKeyCreator(dataTypes, includeMixedStructure),
                nonce = nonce,
                order = AmityPagingDao.Order.ASC,
            )
        )
}
