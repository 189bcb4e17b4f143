package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A community category as the server sends it.
 */
data class EkoCommunityCategoryDto(
    @SerializedName("categoryId") val categoryId: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("avatarFileId") val avatarFileId: String? = null,
    @SerializedName("metadata") val metadata: JsonObject? = null,
    @SerializedName("isDeleted") val isDeleted: Boolean? = null,
) : EkoObjectDto()
