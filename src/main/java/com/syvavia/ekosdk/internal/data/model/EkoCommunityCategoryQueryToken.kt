package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * The paging tokens of one page of a community category query (sort order and deleted filter),
 * with the ids of the categories on that page.
 */
@Entity(tableName = "community_category_query_token", primaryKeys = ["sortBy", "isDeleted", "pageNumber"])
class EkoCommunityCategoryQueryToken : EkoQueryToken() {
    var sortBy: String = ""
    var isDeleted: Boolean = false
}
