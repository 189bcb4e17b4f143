/*
 * Immutable set of filters and sort settings for an event query; every filter defaults to null,
 * sorting defaults to start time in ascending order, and data class equality compares all nine
 * values.
 */
package com.elvivik.socialcloud.sdk.api.social.event.query

import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType

data class AmityEventQueryOption(
    val originType: AmityEventOriginType? = null,
    val originId: String? = null,
    val userId: String? = null,
    val status: AmityEventStatus? = null,
    val type: AmityEventType? = null,
    val onlyAttendee: Boolean? = null,
    val excludeOwnEvents: Boolean? = null,
    val sortBy: AmityEventSortOption = AmityEventSortOption.START_TIME,
    val orderBy: AmityEventOrderOption = AmityEventOrderOption.ASCENDING,
)
