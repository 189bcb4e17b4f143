package com.elvivik.socialcloud.sdk.model.core.content

/**
 * Where uploaded content is to be shown.
 */
enum class AmityContentFeedType {
    MESSAGE,
}
