/*
 * Holds one page of RSVP results, with the related events, users and files sent alongside and a
 * separate RSVP paging token.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.event.EventRSVPQueryToken
import com.google.gson.annotations.SerializedName

/**
 * eventResponses and events default to null and need null checks; users and files default to
 * empty.
 */
internal data class EventRSVPListDto(
    @SerializedName("eventResponses")
    var eventResponses: List<EventRSVPDto>? = null,

    @SerializedName("events")
    var events: List<EventDto>? = null,

    @SerializedName("users")
    var users: List<EkoUserDto> = emptyList(),

    @SerializedName("files")
    var files: List<EkoFileDto> = emptyList(),

    @SerializedName("paging")
    var paging: EventRSVPQueryToken? = null
)
