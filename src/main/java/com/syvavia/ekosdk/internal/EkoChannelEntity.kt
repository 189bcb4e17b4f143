/*
 * Maps the channel table, keyed by channelId. The class is open so that a query result class such
 * as EkoChannelWithMembershipAndExtra can extend it and add embedded membership and extra columns.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.EkoObject
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * A channel as stored in the `channel` table.
 */
@Entity(tableName = "channel")
open class EkoChannelEntity : EkoObject() {
    @PrimaryKey
    var channelId: String = ""
    var internalChannelId: String = ""
    var channelType: String = ""
    var displayName: String = ""
    var avatarFileId: String? = null
    /**
     * metadata and pinnedMessage are kept as raw Gson JSON objects, so Room can store them only
     * through type converters.
     */
    var metadata: JsonObject? = null
    var tags: AmityTags = AmityTags()
    var memberCount: Int = 0
    var moderatorMemberCount: Int = 0
    var messageCount: Int = 0
    var isRateLimited: Boolean = false
    var isMuted: Boolean = false
    var isDeleted: Boolean = false
    /**
     * lastActivity defaults to the epoch, DateTime(0), rather than null, while lastMessageAt stays
     * nullable.
     */
    var lastActivity: DateTime = DateTime(0)
    var lastMessageAt: DateTime? = null
    var path: String = ""
    var channelMarkerHash: Int = 0
    var messagePreviewId: String? = null
    var pinnedMessage: JsonObject? = null
    var isPublic: Boolean = false
    var attachedToPostId: String? = null
    var attachedToVideoStreamId: String? = null
    var notificationMode: String? = null

    /**
     * Returns the primary key, channelId.
     */
    override fun getId(): String = channelId
}
