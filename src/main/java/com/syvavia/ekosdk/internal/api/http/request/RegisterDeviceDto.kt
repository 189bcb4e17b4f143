package com.syvavia.ekosdk.internal.api.http.request

import com.google.gson.annotations.SerializedName
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import org.joda.time.DateTime

/**
 * A new session: its tokens and their lifetime, with the signed-in user and the files it refers to.
 */
class RegisterDeviceDto(
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("refreshToken") val refreshToken: String? = null,
    @SerializedName("issuedAt") val issuedAt: DateTime = DateTime(0),
    @SerializedName("expiresAt") val expiresAt: DateTime = DateTime(0),
    @SerializedName("users") val users: List<EkoUserDto>? = null,
    @SerializedName("files") val files: List<EkoFileDto>? = null,
)
