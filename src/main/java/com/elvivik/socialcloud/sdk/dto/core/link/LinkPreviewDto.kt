/*
 * Carries a link preview's title, description, image address and domain as Gson reads them from
 * JSON; every field is nullable.
 */
package com.elvivik.socialcloud.sdk.dto.core.link

import com.google.gson.annotations.SerializedName

/**
 * The imageUrl property takes its value from the JSON key image.
 */
data class LinkPreviewDto(
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("image")
        val imageUrl: String?,
        @SerializedName("domain")
        val domain: String?
)
