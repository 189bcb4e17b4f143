/*
 * Pairs a community with a category, one row per community and category id.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * A row of `category`.
 */
@Entity(tableName = "category", primaryKeys = ["communityId", "categoryId"])
class EkoCategoryEntity {
    var communityId: String = ""
    var categoryId: String = ""
}
