package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * One tag of a message, a row per tag so that messages can be filtered by tag in SQL.
 */
@Entity(tableName = "message_tag", primaryKeys = ["messageId", "tagName"])
class EkoMessageTag(
    var messageId: String = "",
    var tagName: String = "",
)
