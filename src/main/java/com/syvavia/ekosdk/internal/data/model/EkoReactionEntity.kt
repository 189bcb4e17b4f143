package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * One reaction (reactionName) of one user to a post, comment, message or story.
 */
@Entity(tableName = "reaction", primaryKeys = ["userId", "reactionName", "referenceType", "referenceId"])
class EkoReactionEntity : EkoObject() {
    var reactionId: String? = null
    var reactionName: String = ""
    var userId: String = ""
    var referenceId: String = ""
    var referenceType: String = ""

    override fun getId(): String? = reactionId
}
