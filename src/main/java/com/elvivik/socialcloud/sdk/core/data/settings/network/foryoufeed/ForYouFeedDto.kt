/*
 * Holds the for-you feed "enabled" flag read by Gson; an absent field stays false.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.foryoufeed

import com.google.gson.annotations.SerializedName

data class ForYouFeedDto(
    @SerializedName("enabled")
    val enabled: Boolean = false
)
