package com.elvivik.socialcloud.sdk.model.core.flag

/**
 * Why content is flagged; wireValue is the reason the server takes.
 */
enum class AmityContentFlagReasonType(val wireValue: String) {
    OTHERS("Others"),
}
