/*
 * Describes one link: index and length give its position and may be null, url is required, and
 * renderPreview, domain, title and imageUrl carry preview data.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

data class EkoLinkDto(
    @SerializedName("index") val index: Int?,
    @SerializedName("length") val length: Int?,
    @SerializedName("url") val url: String,
    @SerializedName("renderPreview") val renderPreview: Boolean,
    @SerializedName("domain") val domain: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("imageUrl") val imageUrl: String?
)
