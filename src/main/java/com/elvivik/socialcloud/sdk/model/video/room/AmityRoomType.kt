/*
 * Room kinds, each paired with its API string.
 */
package com.elvivik.socialcloud.sdk.model.video.room

enum class AmityRoomType(val apiKey: String) {
    CO_HOSTS("coHosts"),
    DIRECT_STREAMING("directStreaming");

    companion object {
        /**
         * Null or unrecognised strings map to CO_HOSTS, so callers never receive null.
         */
        fun enumOf(v: String?): AmityRoomType =
            values().firstOrNull { it.apiKey == v } ?: CO_HOSTS
    }
}
