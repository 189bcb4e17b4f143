package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.google.gson.annotations.SerializedName

/**
 * The network's shareable links: the base domain and a url pattern for each kind of content.
 */
internal data class ShareableLinkSettingDto(
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("patterns")
    val patterns: Map<String, String>? = null,
)
