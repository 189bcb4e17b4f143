/*
 * Room row in the event_response table for one response, keyed by rsvpId, which getId returns.
 * eventId and userId are plain string columns.
 */
package com.elvivik.socialcloud.sdk.entity.social.event

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

@Entity(tableName = "event_response")
open class EventResponseEntity: EkoObject() {
    @PrimaryKey var rsvpId: String = ""
    var status: String = ""
    var eventId: String = ""
    var userId: String = ""
    var respondedAt: DateTime? = null

    override fun getId(): String {
        return rsvpId
    }
}
