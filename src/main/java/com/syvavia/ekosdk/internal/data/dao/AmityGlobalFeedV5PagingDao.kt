/*
 * Inherits all of AmityGlobalFeedPagingDao and changes only the nonce used by the two-argument
 * query, CUSTOM_RANKING_NONCE instead of NONCE. Callers of that same method on this DAO therefore
 * read the custom-ranked stream.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.GlobalFeedKeyCreator
import com.syvavia.ekosdk.internal.PostEntity

@Dao
internal interface AmityGlobalFeedV5PagingDao : AmityGlobalFeedPagingDao {

    /**
     * The posts of the custom-ranked global feed (CustomPostRankingMediator), in the server's
     * ranking.
     */
    override fun queryGlobalFeedPost(dataTypes: List<AmityPost.DataType>, includeMixedStructure: Boolean): PagingSource<Int, PostEntity> =
        queryGlobalFeedPost(dataTypes, includeMixedStructure, GlobalFeedKeyCreator.CUSTOM_RANKING_NONCE)
}
