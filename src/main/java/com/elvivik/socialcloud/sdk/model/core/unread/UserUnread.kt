package com.elvivik.socialcloud.sdk.model.core.unread

/**
 * The active user's unread messages across all channels, and whether any mentions the user.
 */
data class UserUnread(
    val unreadCount: Int,
    val isMentioned: Boolean,
)
