/*
 * Builds the key for a user query stream: the filter keeps only users whose isDeleted column is 0,
 * and toMap gives the query parameters that tell one stream apart from another.
 */
package com.elvivik.socialcloud.sdk.core.data.user.paging

import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.model.core.search.AmitySearchUserBy
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

class UserKeyCreator(
        private val keyword: String?,
        private val matchType: String?,
        private val sortBy: AmityUserSortOption,
        private val searchBy: List<AmitySearchUserBy>? = null
) : DynamicQueryStreamKeyCreator {

    override fun getFilterQuery(): String {
        return conditionStatement
    }

    private val conditionStatement: String
        get() = "user.isDeleted = 0"

    override fun optionalFilterQuery(): String {
        return super.optionalFilterQuery()
    }

    override fun toMap(): Map<String, Any> {
        // Null keyword and match type become empty strings and a null searchBy becomes an empty
        // list, so null and empty inputs give the same map; search options are stored by their
        // apiKey.
        return mapOf(
            "keyword" to (keyword ?: ""),
            "matchType" to (matchType ?: ""),
            "sortBy" to sortBy,
            "searchBy" to (searchBy?.map { it.apiKey } ?: listOf())
        )
    }

}
