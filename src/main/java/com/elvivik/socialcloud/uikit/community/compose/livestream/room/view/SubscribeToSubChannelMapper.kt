/*
 * Maps a channel to the Completable that subscribes to its real-time topic. A stream of channels
 * can then become subscriptions that each complete or fail.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal object SubscribeToSubChannelMapper : Function<AmityChannel, CompletableSource> {
    override fun apply(channel: AmityChannel) = channel.subscription().subscribeTopic()
}
