package com.elvivik.socialcloud.sdk.dto.social.story

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoObjectDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import org.joda.time.DateTime

/**
 * A story: where it was posted, by whom, its data by data type ("image" with a fileId, "video",
 * "text") and when it expires.
 */
class StoryDto(
    @SerializedName("storyId") val storyId: String = "",
    @SerializedName("targetType") val targetType: String = "",
    @SerializedName("targetId") val targetId: String = "",
    @SerializedName("creatorId") val creatorId: String = "",
    @SerializedName("dataType") val dataType: String = "",
    @SerializedName("data") val data: JsonObject? = null,
    @SerializedName("expiresAt") val expiresAt: DateTime? = null,
    @SerializedName("isDeleted") val isDeleted: Boolean = false,
) : EkoObjectDto()

/**
 * Stories with the files and users they name.
 */
data class StoryListDto(
    @SerializedName("stories") val stories: List<StoryDto> = emptyList(),
    @SerializedName("files") val files: List<EkoFileDto> = emptyList(),
    @SerializedName("users") val users: List<EkoUserDto> = emptyList(),
)
