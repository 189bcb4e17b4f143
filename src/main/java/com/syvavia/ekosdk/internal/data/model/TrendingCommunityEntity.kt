/*
 * Lists one trending community id per row, and the id is both the key and getId, so no id repeats.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `trending_community`.
 */
@Entity(tableName = "trending_community", primaryKeys = ["communityId"])
class TrendingCommunityEntity : EkoObject() {
    var communityId: String = ""

    override fun getId(): String? = communityId
}
