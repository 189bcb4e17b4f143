package com.elvivik.socialcloud.sdk.dto.video

import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * A page of video streams (under "results") with the users and files they name, and the paging
 * cursors.
 */
data class EkoStreamQueryDto(
    @SerializedName("results") val result: Result = Result(),
    @SerializedName("paging") val token: EkoQueryToken = EkoQueryToken(),
) {
    data class Result(
        @SerializedName("videoStreamings") val streams: List<EkoStreamDto>? = null,
        @SerializedName("users") val users: List<EkoUserDto>? = null,
        @SerializedName("files") val files: List<EkoFileDto>? = null,
    )
}
