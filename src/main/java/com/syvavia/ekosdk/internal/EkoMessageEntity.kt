package com.syvavia.ekosdk.internal

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * A chat message as stored in the `message` table. uniqueId is the local key (a message being
 * sent has one before the server gives it a messageId); syncState says how far sending got.
 */
@Entity(
    tableName = "message",
    indices = [Index("subChannelId"), Index("syncState"), Index("subChannelId", "createdAt"), Index("subChannelId", "channelSegment")]
)
class EkoMessageEntity : EkoObject() {
    @PrimaryKey
    var uniqueId: String = ""
    var messageId: String = ""
    var subChannelId: String = ""
    var channelId: String = ""
    var userId: String = ""
    var parentId: String? = null
    var channelSegment: Int = 0
    var childrenNumber: Int = 0
    var editedAt: DateTime = DateTime(0)
    var isDeleted: Boolean = false
    var flagCount: Int = 0
    var tags: AmityTags = AmityTags()
    var reactions: AmityReactionMap = AmityReactionMap()
    var reactionCount: Int = 0
    var type: String = ""
    var data: JsonObject? = null
    var metadata: JsonObject? = null
    var mentionees: List<EkoMentioneesDto> = emptyList()
    var pii: JsonArray? = null
    var path: String = ""
    var syncState: String = ""
    var messageMarkerHash: Int = 0

    override fun getId(): String = messageId
}
