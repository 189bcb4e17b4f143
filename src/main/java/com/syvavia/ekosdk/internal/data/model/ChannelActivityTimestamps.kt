/*
 * Holds a channel's last-activity time and its nullable last-message time.
 */
package com.syvavia.ekosdk.internal.data.model

import org.joda.time.DateTime

data class ChannelActivityTimestamps(
    val lastActivity: DateTime,
    val lastMessageAt: DateTime?
)
