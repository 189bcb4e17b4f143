/*
 * Pairs each analytics content type with the string key used for it.
 */
package com.elvivik.socialcloud.sdk.core.engine.analytics

enum class AnalyticsEventContentType(
    val apiKey: String,
) {
    POST("post"),
    STORY("story"),
    AD("ad"),
    PRODUCT("product"),
    CURATED_CONTENT_WIDGET("curated_content_widget"),
    CURATED_CONTENT_POST("curated_content_post");

    companion object {
        /**
         * Searches the constants in order by key, so an unmatched key such as "video" returns
         * POST.
         */
        fun enumOf(apiKey: String) = values().firstOrNull { it.apiKey == apiKey } ?: POST
    }
}
