/*
 * Pages a user's feed posts from the post table, keyed by postId and sorted by createdAt. The user
 * id, sort option, deleted flag, feed sources, parent-post matching, post types and
 * includeMixedStructure together build one UserFeedKeyCreator.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.UserFeedKeyCreator
import com.syvavia.ekosdk.internal.PostEntity

/**
 * The order test is the reverse of the post DAOs that compare sortBy with "firstCreated". Here
 * only LAST_CREATED reads descending and every other option reads ascending, so FIRST_CREATED, for
 * example, gives ASC.
 */
@Dao
internal interface AmityUserFeedPagingDao : QueryStreamPagingDao<PostEntity> {

    /**
     * The posts of a user's feed, newest first for LAST_CREATED, else oldest first.
     */
    fun getUserFeedPagingSource(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        feedSources: List<String>,
        matchingOnlyParentPosts: Boolean,
        postTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
    ): PagingSource<Int, PostEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "post",
            primaryKeyColumnName = "postId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = UserFeedKeyCreator(
                userId, sortOption, isDeleted, feedSources, matchingOnlyParentPosts, postTypes, includeMixedStructure
            ),
            nonce = UserFeedKeyCreator.NONCE,
            order = if (sortOption == AmityUserFeedSortOption.LAST_CREATED) AmityPagingDao.Order.DESC else AmityPagingDao.Order.ASC,
            sortColumn = "createdAt",
        )
    )
}
