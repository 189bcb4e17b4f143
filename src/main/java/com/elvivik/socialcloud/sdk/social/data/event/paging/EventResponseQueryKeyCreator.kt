/*
 * Builds the stream key for one event's RSVP responses. The filter always names the event id and
 * adds a status condition only when a status is given, and the map holds the same two values.
 */
package com.elvivik.socialcloud.sdk.social.data.event.paging

import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

class EventResponseQueryKeyCreator(private val eventId: String,
                                   private val status: AmityEventResponseStatus?) : DynamicQueryStreamKeyCreator {
    override fun getFilterQuery(): String {
        val conditions = mutableListOf<String>()
        // single quotes are doubled so the id stays inside the SQL literal
        conditions.add("eventId = '${eventId.replace("'", "''")}'")
        status?.also { conditions.add("status = '${it.apiKey}'") }
        // Because eventId is always added, the list is never empty, so no match-all fallback is
        // needed.
        return conditions.joinToString(separator = " AND ")
    }

    override fun toMap(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["eventId"] = eventId
        status?.also { params["status"] = it.apiKey }
        return params
    }
}
