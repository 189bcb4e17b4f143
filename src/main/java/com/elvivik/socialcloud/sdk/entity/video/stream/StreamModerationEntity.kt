/*
 * Stores a stream's moderation labels as a Room row keyed by moderationId, which getId returns.
 */
package com.elvivik.socialcloud.sdk.entity.video.stream

import androidx.room.Entity
import com.google.gson.JsonArray
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `stream_moderation`.
 */
@Entity(tableName = "stream_moderation", primaryKeys = ["moderationId"])
class StreamModerationEntity : EkoObject() {
    var moderationId: String = ""
    /**
     * EkoStreamEntity also has a field named moderationId.
     */
    var streamId: String = ""
    /**
     * Both label lists are raw JSON arrays and may be null.
     */
    var flagLabels: JsonArray? = null
    var terminateLabels: JsonArray? = null

    override fun getId(): String? = moderationId
}
