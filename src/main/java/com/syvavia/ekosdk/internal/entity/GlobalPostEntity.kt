/*
 * Gives a global-feed post its page and rank, and postId alone is the key, so each post has one
 * position.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `global_post`.
 */
@Entity(tableName = "global_post", primaryKeys = ["postId"])
class GlobalPostEntity : EkoObject() {
    var postId: String = ""
    var pageNumber: Int = 0
    var rank: Int = 0

    override fun getId(): String? = postId
}
