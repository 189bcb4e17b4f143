/*
 * Stores a live or recorded video stream as a Room row keyed by streamId, which getId returns,
 * along with its JSON payloads, parent and child links and flags.
 */
package com.elvivik.socialcloud.sdk.entity.video.stream

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * A live or recorded video stream as stored in the `stream` table.
 */
@Entity(tableName = "stream")
class EkoStreamEntity : EkoObject() {
    /**
     * Makes streamId the only key, so the table holds one row per stream.
     */
    @PrimaryKey
    var streamId: String = ""
    var moderationId: String = ""
    var title: String? = null
    var description: String? = null
    var metadata: JsonObject? = null
    var isDeleted: Boolean = false
    var thumbnailFileId: String? = null
    var userId: String? = null
    /**
     * The watcher and broadcaster data and the recordings are kept as raw Gson JSON, so readers
     * must parse their fields themselves.
     */
    var watcherData: JsonObject? = null
    var broadcasterData: JsonObject? = null
    var recordings: JsonArray? = null
    var status: String? = null
    var isReconnecting: Boolean = false
    var resolution: String? = null
    var referenceId: String? = null
    var referenceType: String? = null
    var targetId: String? = null
    var targetType: String? = null
    var postId: String? = null
    var channelId: String? = null
    /**
     * These three flags are nullable Booleans, so callers must treat null separately from false.
     */
    var channelEnabled: Boolean? = null
    var isBanned: Boolean? = null
    var isParent: Boolean? = null
    /**
     * A stream can name its parent in parentStreamId and list its children in childStreamIds; Room
     * needs a type converter to store that list.
     */
    var parentStreamId: String? = null
    var childStreamIds: List<String>? = null

    override fun getId(): String = streamId
}
