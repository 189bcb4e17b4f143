package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.internal.EkoMessageEntity

/**
 * One tag of a message, a row per tag so that messages can be filtered by tag in SQL.
 */
@Entity(tableName = "message_tag", primaryKeys = ["messageId", "tagName"])
class EkoMessageTag(
    var messageId: String = "",
    var tagName: String = "",
) {
    companion object {
        /**
         * The tag rows of a message, one for each of its tags.
         */
        val factory: (EkoMessageEntity) -> List<EkoMessageTag> = { message ->
            message.tags.map { tag -> EkoMessageTag(message.messageId, tag) }
        }
    }
}
