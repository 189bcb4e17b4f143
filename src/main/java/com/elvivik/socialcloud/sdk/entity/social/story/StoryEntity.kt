/*
 * Stores a story as a Room row keyed by uniqueId rather than storyId, and getId returns uniqueId,
 * so two rows may share a storyId as long as their uniqueId differs.
 */
package com.elvivik.socialcloud.sdk.entity.social.story

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * A row of `story`.
 */
@Entity(tableName = "story", primaryKeys = ["uniqueId"])
class StoryEntity : EkoObject() {
    var uniqueId: String = ""
    var storyId: String = ""
    var path: String = ""
    var dataType: String = ""
    var data: JsonObject? = null
    var metadata: JsonObject? = null
    var items: JsonArray? = null
    /**
     * Reactions default to an empty map, and every count defaults to zero, so a new row reads as
     * having no activity.
     */
    var reactions: AmityReactionMap = AmityReactionMap()
    var reactionCount: Int = 0
    var commentCount: Int = 0
    var flagCount: Int = 0
    var storyExpiresAt: DateTime? = null
    var isDeleted: Boolean = false
    var targetType: String = ""
    var targetId: String = ""
    var creatorId: String = ""
    var impression: Int = 0
    var reach: Int = 0
    /**
     * Free text, empty by default.
     */
    var syncState: String = ""

    override fun getId(): String? = uniqueId
}
