/*
 * Gives Paging a PagingSource over the user table, limited to the rows of one query stream.
 * UserKeyCreator turns the search parameters into a stream key, and QueryStreamPagingDao builds
 * the SQL from it. A null keyword or matchType enters the key as an empty string, so null and ""
 * select the same stream.
 */
package com.elvivik.socialcloud.sdk.core.data.user.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearchMatchType
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.search.AmitySearchUserBy
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface UserPagingDao : QueryStreamPagingDao<UserEntity> {

    /**
     * The users of UserMediator's stream (nonce 108) that are not deleted, in the server's order.
     */
    fun getUserPagingSource(
        keyword: String?,
        matchType: AmityUserSearchMatchType?,
        sortBy: AmityUserSortOption,
        searchBy: List<AmitySearchUserBy>?,
    ): PagingSource<Int, UserEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "user",
            primaryKeyColumnName = "userId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = UserKeyCreator(keyword ?: "", matchType?.value ?: "", sortBy, searchBy),
            nonce = 108,
            order = AmityPagingDao.Order.ASC,
            sortColumns = emptyList(),
        )
    )
}
