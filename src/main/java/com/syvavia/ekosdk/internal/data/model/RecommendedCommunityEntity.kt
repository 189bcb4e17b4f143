/*
 * Lists one recommended community id per row, and that id is both the key and getId, so no id
 * repeats.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `recommended_community`.
 */
@Entity(tableName = "recommended_community", primaryKeys = ["communityId"])
class RecommendedCommunityEntity : EkoObject() {
    var communityId: String = ""

    override fun getId(): String? = communityId
}
