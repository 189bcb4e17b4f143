package com.elvivik.socialcloud.sdk.api.core.user.search

/**
 * How a user search matches its keyword; value is the server's name for it.
 */
enum class AmityUserSearchMatchType(val value: String) {
    DEFAULT("default"),
}
