/*
 * Wraps the nested "forYouFeed" object, which stays null when the response omits it.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.foryoufeed

import com.google.gson.annotations.SerializedName

data class ForYouFeedSettingsDto(
    @SerializedName("forYouFeed")
    val forYouFeed: ForYouFeedDto? = null
)
