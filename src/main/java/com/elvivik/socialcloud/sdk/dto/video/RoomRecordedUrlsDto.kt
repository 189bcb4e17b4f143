/*
 * Gson-mapped holder for a list of recorded URL strings; the list is nullable and defaults to
 * empty.
 */
package com.elvivik.socialcloud.sdk.dto.video

import com.google.gson.annotations.SerializedName

data class RoomRecordedUrlsDto(
        @SerializedName("recordedUrls") val recordedUrls: List<String>? = emptyList()
)
