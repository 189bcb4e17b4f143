/*
 * Holds a recorded playback's URL and thumbnail URL, both nullable and null by default.
 */
package com.elvivik.socialcloud.sdk.dto.video

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other room DTOs here, this class is public.
 */
data class RoomRecordedPlaybackInfosDto(
        @SerializedName("url")
        val url: String?=null,
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: String?=null
)
