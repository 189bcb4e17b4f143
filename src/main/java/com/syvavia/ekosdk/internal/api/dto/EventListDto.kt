/*
 * Holds one page of event query results as Gson reads it from JSON, with the users, files, video
 * streams and communities the events refer to sent alongside, and a paging token for the next
 * query.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.dto.video.EkoStreamDto
import com.syvavia.ekosdk.internal.data.model.event.EventQueryToken
import com.google.gson.annotations.SerializedName

/**
 * When a key is missing, the list fields keep their empty defaults, but events stays null, so
 * readers must null-check it; communities and discussionCommunities share the same DTO type.
 */
internal data class EventListDto(
    @SerializedName("events")
    var events: List<EventDto>? = null,

    @SerializedName("users")
    var users: List<EkoUserDto> = emptyList(),

    @SerializedName("files")
    var files: List<EkoFileDto> = emptyList(),

    @SerializedName("videoStreamings")
    var videoStreamings: List<EkoStreamDto> = emptyList(),

    @SerializedName("communities")
    var communities: List<EkoCommunityDto> = emptyList(),

    @SerializedName("discussionCommunities")
    var discussionCommunities: List<EkoCommunityDto> = emptyList(),

    @SerializedName("paging")
    var paging: EventQueryToken? = null
)
