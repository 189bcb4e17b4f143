/*
 * Room DAO for channel_membership rows keyed by channel and user. It offers live and synchronous
 * reads of one member and bulk removal of one user's memberships. It also has a self-assigning
 * update that makes membership observers emit again.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity

@Dao
internal abstract class EkoChannelMembershipDao : EkoObjectDao<ChannelMembershipEntity>() {

    @Query("DELETE FROM channel_membership")
    abstract override fun deleteAll()

    /**
     * Room emits nothing for this Flowable while the pair has no row.
     */
    @Query("SELECT * FROM channel_membership WHERE channelId = :channelId AND userId = :userId LIMIT 1")
    abstract fun observeMember(channelId: String, userId: String): Flowable<ChannelMembershipEntity>

    /**
     * Removes only this user's rows in the listed channels; other members' rows stay.
     */
    @Query("DELETE FROM channel_membership WHERE channelId IN (:channelIds) AND userId = :userId")
    abstract fun deleteMemberships(channelIds: List<String>, userId: String)

    /**
     * Setting userId to itself changes no data, but it makes Room re-run the queries on
     * channel_membership.
     */
    @Query("UPDATE channel_membership SET userId = userId WHERE userId = :userId")
    abstract fun notifyUserUpdate(userId: String)

    /**
     * Null when the user has no row in the channel.
     */
    @Query("SELECT * FROM channel_membership WHERE channelId = :channelId AND userId = :userId LIMIT 1")
    abstract fun getMemberNow(channelId: String, userId: String): ChannelMembershipEntity?

    @Query("UPDATE channel_membership SET lastMentionedSegment = :segment WHERE channelId = :channelId AND userId = :userId AND lastMentionedSegment < :segment")
    abstract fun updateLastMentionedSegment(channelId: String, userId: String, segment: Int)
}
