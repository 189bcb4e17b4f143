/*
 * Maps a sub-channel to the Completable that subscribes to its real-time topic. A stream of
 * sub-channels can then become subscriptions that each complete or fail.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import com.elvivik.socialcloud.sdk.model.chat.subchannel.AmitySubChannel
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal object SubscribeToSubChannelSubMapper : Function<AmitySubChannel, CompletableSource> {
    override fun apply(it: AmitySubChannel) = it.subscription().subscribeTopic()
}
