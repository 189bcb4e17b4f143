/*
 * Room entity for the event table, keyed by eventId, which getId returns. publicId is a separate,
 * ordinary column.
 */
package com.elvivik.socialcloud.sdk.entity.social.event

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.gson.JsonObject
import org.joda.time.DateTime

@Entity(tableName = "event")
open class EventEntity: EkoObject() {
    var publicId: String = ""
    var coverImageFileId: String? = null
    @PrimaryKey var eventId: String = ""
    var title: String = ""
    var description: String = ""
    var type: String = ""
    var status: String = ""
    /**
     * Defaults to the moment the instance is built, so a new entity has a start time even before
     * one is set.
     */
    var startTime: DateTime = DateTime.now()
    var originType: String = ""
    var originId: String = ""
    var targetCommunityId: String? = null
    var userId: String = ""
    var discussionCommunityId: String? = null
    var postId: String? = null
    var location: String? = null
    var isOriginPublic: Boolean = false
    var path: String = ""
    var isLocationVisible: Boolean = false
    var externalUrl: String? = null
    var endTime: DateTime? = null
    /**
     * The response counters start at zero, not null.
     */
    var rsvpCount: Int = 0
    var interestedCount: Int = 0
    var metadata: JsonObject? = null

    override fun getId(): String {
        return eventId
    }
}
