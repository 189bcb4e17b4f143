/*
 * Gson-mapped resolution with an aspect-ratio string and integer width and height, each nullable
 * and defaulting to null.
 */
package com.elvivik.socialcloud.sdk.dto.video

import com.google.gson.annotations.SerializedName

data class RoomResolutionDto(
    @SerializedName("aspectRatio")
    val aspectRatio: String? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("height")
    val height: Int? = null
)
