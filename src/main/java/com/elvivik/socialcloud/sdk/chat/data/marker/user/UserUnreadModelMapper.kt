package com.elvivik.socialcloud.sdk.chat.data.marker.user

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.unread.UserUnread
import com.syvavia.ekosdk.internal.ChannelUnreadEntity

/**
 * The channels' unread rows to the user's total: the sum of their unread counts, mentioned when
 * any channel mentions the user.
 */
internal class UserUnreadModelMapper : ModelMapper<List<ChannelUnreadEntity>, UserUnread>() {

    override fun map(unreads: List<ChannelUnreadEntity>): UserUnread =
        UserUnread(unreadCount = unreads.sumOf { it.unreadCount }, isMentioned = unreads.any { it.isMentioned })
}
