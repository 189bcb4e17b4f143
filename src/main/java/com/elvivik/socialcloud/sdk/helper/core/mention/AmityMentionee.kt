package com.elvivik.socialcloud.sdk.helper.core.mention

/**
 * Someone mentioned in a post, comment or message.
 */
sealed class AmityMentionee {
    data class USER(val userId: String) : AmityMentionee()
}
