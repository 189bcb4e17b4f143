package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * An uploaded file as the server sends it: where it is, its kind and access type, and the
 * attributes it reports (name, extension, size, mime type, metadata).
 */
data class EkoFileDto(
    @SerializedName("fileId") val fileId: String = "",
    @SerializedName("fileUrl") val fileUrl: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("accessType") val accessType: String? = null,
    @SerializedName("attributes") val attributes: JsonObject? = null,
    @SerializedName("altText") val altText: String? = null,
) : EkoObjectDto()
