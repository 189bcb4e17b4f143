package com.elvivik.socialcloud.sdk.chat.data.subchannel

import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime

/**
 * The sub-channels kept on the device.
 */
internal class SubChannelLocalDataStore {

    /**
     * The sub-channel's last activity becomes the time of its newest message.
     */
    fun updateLastActivity(subChannelId: String, lastActivity: DateTime): Completable =
        Completable.fromAction { UserDatabase.get().subChannelDao().updateLastActivity(subChannelId, lastActivity) }
}
