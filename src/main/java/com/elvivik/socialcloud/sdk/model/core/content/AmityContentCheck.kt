package com.elvivik.socialcloud.sdk.model.core.content

import com.google.gson.annotations.SerializedName

/**
 * Which checks the network runs on what users post: texts against its blocked words
 * (AmityCoreClient.validateTexts) and urls against its allowed urls (validateUrls).
 */
data class AmityContentCheck(
    @SerializedName("isBlockedWordCheckEnabled")
    val isBlockedWordCheckEnabled: Boolean = false,
    @SerializedName("isAllowedUrlCheckEnabled")
    val isAllowedUrlCheckEnabled: Boolean = false,
)
