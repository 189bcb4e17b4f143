/*
 * Holds one page of a room query response: the rooms and their child rooms, moderation records,
 * users and files, plus a paging token and an event actor. Gson fills each field from the JSON key
 * named in its SerializedName annotation.
 */
package com.elvivik.socialcloud.sdk.dto.video

import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.api.dto.EventActorDto
import com.syvavia.ekosdk.internal.data.model.RoomQueryToken
import com.google.gson.annotations.SerializedName

/**
 * The class is open, so other response types can extend it; list fields default to empty lists and
 * the paging and eventActor objects to null.
 */
internal open class RoomListDto(
        @SerializedName("rooms")
        val rooms: List<RoomDto>? = listOf(),
        @SerializedName("roomChildren")
        val roomChildren: List<RoomDto>? = listOf(),
        @SerializedName("roomModerations")
        val roomModerations: List<RoomModerationDto>? = listOf(),
        @SerializedName("users")
        val users: List<EkoUserDto>? = listOf(),
        @SerializedName("files")
        val files: List<EkoFileDto>? = listOf(),
        @SerializedName("paging")
        val paging: RoomQueryToken? = null,
        @SerializedName("eventActor")
        val eventActor: EventActorDto? = null
)
