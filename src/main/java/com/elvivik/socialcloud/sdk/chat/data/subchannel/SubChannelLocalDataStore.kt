package com.elvivik.socialcloud.sdk.chat.data.subchannel

import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime

/**
 * The sub-channels kept on the device.
 */
internal class SubChannelLocalDataStore {

    /**
     * A new message moves its sub-channel's last activity forward, never back.
     */
    fun updateLastActivity(subChannelId: String, lastActivity: DateTime): Completable =
        Completable.fromAction { UserDatabase.get().subChannelDao().updateLastActivityIfNewer(subChannelId, lastActivity) }
}
