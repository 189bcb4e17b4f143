/*
 * Carries a room's broadcast details, mapped from JSON keys through Gson's SerializedName
 * annotations.
 */
package com.elvivik.socialcloud.sdk.dto.video

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a default of null, so the object can be built with any subset of
 * values.
 */
internal data class EkoRoomBroadcastDataDto(
        @SerializedName("type")
        val type: String?=null,
        @SerializedName("directStreamUrl")
        val directStreamUrl: String?=null,
        @SerializedName("coHostToken")
        val coHostToken: String?=null,
        @SerializedName("coHostUrl")
        val coHostUrl: String?=null
)
