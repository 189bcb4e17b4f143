package com.elvivik.socialcloud.sdk.infra.mqtt

import com.elvivik.socialcloud.sdk.core.domain.session.ActiveUserIdGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.RoomTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.model.core.events.AmityFollowEvents
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Single

/**
 * The MQTT topic filter of a realtime subscription. A community or channel is subscribed with
 * everything under its path, a room as its topic use case says. The signed-in user's own topics
 * (smart channel and message feeds, followers, followings) hang under the user's path, the
 * network-wide ones under the network, the first segment of that path.
 */
internal fun AmityTopic.generateTopic(): Single<String> = when (this) {
    is AmityTopic.COMMUNITY -> Single.just("${community.path}/#")
    is AmityTopic.CHANNEL -> Single.just("${channel.path}/#")
    is AmityTopic.ROOM -> RoomTopicGeneratorUseCase().execute(room, events)
    is AmityTopic.SMART_CHANNEL -> userPath().map { "$it/channel/+" }
    is AmityTopic.SMART_MESSAGE -> userPath().map { "$it/message/+" }
    is AmityTopic.SMART_MESSAGE_FEED -> userPath().map { "$it/messagefeed/+" }
    is AmityTopic.NETWORK -> userPath().map { "${it.substringBefore('/')}/network/+" }
    is AmityTopic.LIVESTREAM -> userPath().map { "${it.substringBefore('/')}/videostreaming/+" }
    is AmityTopic.FOLLOW -> userPath().map {
        when (events) {
            AmityFollowEvents.MY_FOLLOWERS -> "$it/followers/+"
            AmityFollowEvents.MY_FOLLOWINGS -> "$it/followings/+"
        }
    }
}

/**
 * The stored path of the signed-in user; fails while the user is not stored.
 */
private fun userPath(): Single<String> = Single.fromCallable {
    val userId = ActiveUserIdGetUseCase().execute()
    UserDatabase.get().userDao().getByIdNow(userId)?.path?.takeIf { it.isNotEmpty() }
        ?: throw IllegalStateException("user $userId is not stored")
}
