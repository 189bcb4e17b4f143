/*
 * Stores a community category as a Room row, keyed by categoryId, which getId returns as a
 * non-null String.
 */
package com.elvivik.socialcloud.sdk.entity.social.category

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.gson.JsonObject

/**
 * A community category as stored in `community_category`.
 */
@Entity(tableName = "community_category")
class CommunityCategoryEntity : EkoObject() {
    /**
     * Makes categoryId the only key, so the table holds one row per category id.
     */
    @PrimaryKey
    var categoryId: String = ""
    var name: String = ""
    var avatarFileId: String? = null
    var metadata: JsonObject? = null
    /**
     * The deletion flag lives in the row and defaults to false.
     */
    var isDeleted: Boolean = false

    override fun getId(): String = categoryId
}
