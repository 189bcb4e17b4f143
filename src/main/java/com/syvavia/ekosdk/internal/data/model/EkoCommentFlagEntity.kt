package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject

/**
 * Whether the active user flagged a comment: flag as the server knows it, localFlag as set on
 * this device before the server confirmed it.
 */
@Entity(tableName = "comment_flag")
class EkoCommentFlagEntity(
    @PrimaryKey
    var commentId: String = "",
) : EkoObject() {
    var flag: String? = null
    var localFlag: String? = null

    override fun getId(): String = commentId
}
