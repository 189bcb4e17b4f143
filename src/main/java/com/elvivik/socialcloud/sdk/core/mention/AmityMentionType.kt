package com.elvivik.socialcloud.sdk.core.mention

/**
 * What a mention points at; apiKey is the type name the server uses.
 */
enum class AmityMentionType(val apiKey: String) {
    USER("user"),
}
