package com.elvivik.socialcloud.sdk.model.core.events

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom

/**
 * What a realtime subscription listens to: one community, channel or room, the active user's
 * channels and messages, the network, live streams, or the active user's follows.
 */
sealed class AmityTopic {
    class COMMUNITY(val community: AmityCommunity, val events: AmityCommunityEvents) : AmityTopic()
    class CHANNEL(val channel: AmityChannel) : AmityTopic()
    class ROOM(val room: AmityRoom, val events: AmityRoomEvents) : AmityTopic()
    class SMART_CHANNEL : AmityTopic()
    class SMART_MESSAGE : AmityTopic()
    class SMART_MESSAGE_FEED : AmityTopic()
    class NETWORK : AmityTopic()
    class LIVESTREAM : AmityTopic()
    class FOLLOW(val events: AmityFollowEvents) : AmityTopic()
}
