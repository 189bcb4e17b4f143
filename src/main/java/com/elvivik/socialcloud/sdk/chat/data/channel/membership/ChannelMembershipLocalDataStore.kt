package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * The channel memberships kept on the device.
 */
internal class ChannelMembershipLocalDataStore {

    /**
     * Saves the memberships of a page of channels; a channel of the page that lists no membership
     * of the active user no longer has one (the user left it or never joined).
     */
    fun saveChannelMembers(members: List<ChannelMembershipEntity>, channelIds: List<String>): Completable =
        Completable.fromAction {
            val dao = UserDatabase.get().channelMembershipDao()
            val activeUserId = SessionLocalDataStore().getActiveUserId()
            val listed = members.filter { it.userId == activeUserId }.map { it.channelId }.toSet()
            val notListed = channelIds.filterNot { it in listed }
            if (notListed.isNotEmpty()) dao.deleteMemberships(notListed, activeUserId)
            dao.save(members)
        }

    fun observeMember(channelId: String, userId: String): Flowable<ChannelMembershipEntity> =
        UserDatabase.get().channelMembershipDao().observeMember(channelId, userId)

    /**
     * The user's memberships emit again, so their observers read the updated user.
     */
    fun notifyUserUpdate(userId: String) {
        UserDatabase.get().channelMembershipDao().notifyUserUpdate(userId)
    }
}
