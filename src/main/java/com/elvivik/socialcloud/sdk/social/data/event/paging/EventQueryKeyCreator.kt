/*
 * Turns a set of event query options into a stream key: a SQL-style WHERE clause for filtering
 * locally stored events, and a parameter map describing the same query. Null options are left out
 * of both outputs, while sortBy and orderBy are always put in the map. EventQueryMediator builds
 * one of these from its own constructor arguments and passes it to its base class.
 */
package com.elvivik.socialcloud.sdk.social.data.event.paging

import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventOrderOption
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventSortOption
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

class EventQueryKeyCreator(private val originType: AmityEventOriginType?,
                           private val originId: String?,
                           private val userId: String?,
                           private val status: AmityEventStatus?,
                           private val type: AmityEventType?,
                           private val onlyAttendee: Boolean?,
                           private val excludeOwnEvents: Boolean?,
                           private val sortBy: AmityEventSortOption,
                           private val orderBy: AmityEventOrderOption) : DynamicQueryStreamKeyCreator {

    /**
     * Only originType, originId, status and type become conditions; userId, onlyAttendee,
     * excludeOwnEvents and the sort options appear only in toMap. For example, with status and
     * type set and everything else null, the result is "status = '<status key>' AND type = '<type
     * key>'".
     */
    override fun getFilterQuery(): String {
        val conditions = mutableListOf<String>()
        originType?.also { conditions.add("originType = '${it.apiKey}'") }
        // single quotes are doubled so the id stays inside the SQL literal
        originId?.also { conditions.add("originId = '${it.replace("'", "''")}'") }
        status?.also { conditions.add("status = '${it.apiKey}'") }
        type?.also { conditions.add("type = '${it.apiKey}'") }
        // "1=1" matches every row when no condition is set
        return if (conditions.isNotEmpty()) conditions.joinToString(separator = " AND ") else "1=1"
    }

    override fun toMap(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        originType?.also { params["originType"] = it.apiKey }
        originId?.also { params["originId"] = it }
        userId?.also { params["userId"] = it }
        status?.also { params["status"] = it.apiKey }
        type?.also { params["type"] = it.apiKey }
        onlyAttendee?.also { params["onlyAttendee"] = it }
        excludeOwnEvents?.also { params["excludeOwnEvents"] = it }
        params["sortBy"] = sortBy.value
        params["orderBy"] = orderBy.value
        return params
    }

}
