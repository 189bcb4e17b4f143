/*
 * Maps the post table, keyed by postId. Its JSON, list, map and DateTime columns can be stored
 * only through Room type converters.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.syvavia.ekosdk.internal.api.dto.ProductTagDto
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * A post as stored in the `post` table: where it was posted (targetType/targetId), by whom, its
 * data by data type, its children, counters, mentions, tags, links and product tags.
 */
@Entity(tableName = "post")
class PostEntity : EkoObject() {
    @PrimaryKey
    var postId: String = ""
    var mid: String = ""
    var path: String = ""
    var parentPostId: String? = null
    var postedUserId: String = ""
    var sharedUserId: String? = null
    var metadata: JsonObject? = null
    var sharedCount: Int = 0
    /**
     * Declared as Map<String, Int> but defaults to an empty AmityReactionMap.
     */
    var reactions: Map<String, Int> = AmityReactionMap()
    var reactionCount: Int = 0
    var commentCount: Int = 0
    /**
     * localCommentCount and pendingAuthoredCommentCount are stored as counters separate from
     * commentCount.
     */
    var localCommentCount: Int = 0
    var pendingAuthoredCommentCount: Int = 0
    var flagCount: Int = 0
    var structureType: String = ""
    /**
     * Nullable here, unlike in the message and sub-channel tables, where editedAt defaults to
     * DateTime(0).
     */
    var editedAt: DateTime? = null
    var isDeleted: Boolean = false
    var targetType: String = ""
    var targetId: String = ""
    var postDataType: String = ""
    var data: JsonObject? = null
    /**
     * Child posts are held as ids only; their rows live elsewhere in this table.
     */
    var childPostIds: List<String> = emptyList()
    var feedType: String = ""
    var mentionees: List<EkoMentioneesDto> = emptyList()
    var impression: Int = 0
    var reach: Int = 0
    /**
     * hashtags and tags are two separate string lists.
     */
    var hashtags: List<String> = emptyList()
    var tags: List<String> = emptyList()
    var pii: JsonArray? = null
    var links: JsonArray? = null
    var productTags: List<ProductTagDto> = emptyList()
    var pinnedProductId: String? = null
    var eventId: String? = null

    override fun getId(): String = postId
}
