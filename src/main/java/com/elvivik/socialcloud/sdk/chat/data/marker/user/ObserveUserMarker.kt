package com.elvivik.socialcloud.sdk.chat.data.marker.user

import com.syvavia.ekosdk.internal.ChannelUnreadEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Flowable

/**
 * The unread rows of the channels still there, emitted again whenever one changes; together they
 * are the active user's unread state.
 */
internal class ObserveUserMarker {

    fun execute(): Flowable<List<ChannelUnreadEntity>> = UserDatabase.get().channelUnreadDao().observeAll()
}
