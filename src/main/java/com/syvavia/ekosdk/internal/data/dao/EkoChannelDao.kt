/*
 * Stores channel rows for Room and keeps channel_tag in step whenever a channel is inserted or
 * updated, so that the tag filters of the latest-channel query see current tags. The reads that
 * return EkoChannelWithMembershipAndExtra join channel with channel_membership and channel_extra,
 * so none of them returns a channel that lacks either row. Timestamp changes are a transactional
 * read of ChannelActivityTimestamps followed by updateActivityTimestampsImpl, which itself writes
 * whatever it is given. The Flowable reads are live queries that Room re-runs after writes to
 * their tables, which is what the self-assigning UPDATE relies on.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoChannelWithMembershipAndExtra
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.ChannelActivityTimestamps
import com.syvavia.ekosdk.internal.data.model.EkoChannelTag
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

/**
 * Channels, read with the active user's membership and the channel's local extra state. A
 * channel's activity timestamps only move forward.
 */
@Dao
internal abstract class EkoChannelDao : EkoObjectDao<EkoChannelEntity>() {

    /**
     * Resolved from UserDatabase on first use rather than at construction; it receives the rows
     * that tagFactory builds in the insert and update overrides below.
     */
    private val channelTagDao: EkoChannelTagDao by lazy { UserDatabase.get().channelTagDao() }

    // A channel's tags are also kept as rows of channel_tag, so that channels can be filtered by tag.
    private val tagFactory: (EkoChannelEntity) -> List<EkoChannelTag> = { channel ->
        channel.tags.map { tag -> EkoChannelTag().apply { channelId = channel.channelId; tagName = tag } }
    }

    /**
     * The channel row is written first and then handed to EkoTagDao.update with tagFactory, so the
     * tag rows come from the object just stored.
     */
    override fun insert(obj: EkoChannelEntity) {
        super.insert(obj)
        EkoTagDao.update(obj, channelTagDao, tagFactory)
    }

    /**
     * Batch form of the insert above: all channel rows go first, then their tags in one
     * EkoTagDao.update call.
     */
    override fun insert(objs: List<EkoChannelEntity>) {
        super.insert(objs)
        EkoTagDao.update(objs, channelTagDao, tagFactory)
    }

    /**
     * Updates take the same tag step as inserts, so a changed tag list also reaches channel_tag.
     */
    override fun update(obj: EkoChannelEntity) {
        super.update(obj)
        EkoTagDao.update(obj, channelTagDao, tagFactory)
    }

    /**
     * Moves the channel's last activity and/or last message time to [at] when it is later.
     */
    @Transaction
    open fun updateActivityTimestamps(channelId: String, at: DateTime, lastActivity: Boolean, lastMessageAt: Boolean) {
        // A channel that is not stored yet is left alone: nothing is written and no row is
        // created.
        val current = getActivityTimestampsNow(channelId) ?: return
        // The time moves only when it is strictly later. With lastActivity at 10:00, at = 10:05
        // moves it to 10:05, while 10:00 or 9:55 keeps 10:00; with the flag false, the column
        // keeps its value whatever at is.
        val newLastActivity = if (lastActivity && at.isAfter(current.lastActivity)) at else current.lastActivity
        // A channel without a last message time takes at as soon as the flag is set, since there
        // is nothing to compare it with.
        val newLastMessageAt =
            if (lastMessageAt && (current.lastMessageAt == null || at.isAfter(current.lastMessageAt))) at else current.lastMessageAt
        // Both columns are written back even when neither moved, so every call that finds the
        // channel updates its row.
        updateActivityTimestampsImpl(channelId, newLastActivity, newLastMessageAt)
    }

    /**
     * A message sent from here moved the channel's times to its local creation time; once the
     * server confirms it, the server's time replaces the local one unless something newer came.
     */
    @Transaction
    open fun confirmOwnMessage(channelId: String, localLastActivity: DateTime, serverLastActivity: DateTime) {
        // Each column is swapped only while it still holds exactly the local time. For example,
        // with local 12:00:01 and server 12:00:03, a lastActivity of 12:00:01 becomes 12:00:03,
        // but one already moved to 12:00:05 stays. The server time wins even when it is earlier
        // than the local one.
        val current = getActivityTimestampsNow(channelId) ?: return
        updateActivityTimestampsImpl(
            channelId,
            if (current.lastActivity == localLastActivity) serverLastActivity else current.lastActivity,
            if (current.lastMessageAt == localLastActivity) serverLastActivity else current.lastMessageAt,
        )
    }

    /**
     * Only the channel row is removed here; this statement leaves channel_membership and
     * channel_extra rows as they are.
     */
    @Transaction
    open fun deleteById(channelId: String) {
        deleteByIdImpl(channelId)
    }

    /**
     * At the start of a session: drops the channels the active user has left or was banned from,
     * and marks every channel as not being read.
     */
    @Transaction
    open fun deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading() {
        // The current account is read from EkoDatabase; without one, no channel is deleted, but
        // the reading reset below still runs.
        EkoDatabase.get().accountDao().getCurrentAccountNow()?.let { account ->
            getInactiveIds(account.userId).forEach { deleteByIdImpl(it) }
        }
        // The statement has no channel filter, so every channel_extra row becomes notReading,
        // including the rows of channels just deleted.
        UserDatabase.get().channelExtraDao().updateAllToNotReading()
    }

    fun getAllJoinedChannels(userId: String): Flowable<List<EkoChannelWithMembershipAndExtra>> {
        // Only a membership of exactly member counts as joined, which leaves out the none and
        // banned channels that the session start removes.
        return getAllJoinedChannelsImpl(userId, "member")
    }

    /**
     * These are inner joins, and the outer userId condition keeps other members' membership rows
     * out. Room maps columns to EkoChannelWithMembershipAndExtra by name, so the membership_ and
     * extra_ aliases must match its fields.
     */
    @Query(
        "SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId in (SELECT channelId from channel_membership where membership = :membership and userId = :userId) and channel_membership.userId = :userId"
    )
    abstract fun getAllJoinedChannelsImpl(userId: String, membership: String): Flowable<List<EkoChannelWithMembershipAndExtra>>

    /**
     * The newest channel of the query that is not listed in its stream (hash and nonce) yet.
     */
    fun getLatestChannel(
        types: List<String>,
        memberships: List<String>,
        userId: String,
        includingTags: List<String>,
        excludingTags: List<String>,
        isDeleted: Boolean?,
        excludeArchived: Boolean,
        hash: Int,
        nonce: Int,
    ): Flowable<EkoChannelEntity> = getLatestChannelImpl(
        types.toTypedArray(), memberships.isNotEmpty(), userId, memberships.toTypedArray(),
        includingTags.isNotEmpty(), includingTags.toTypedArray(), excludingTags.isNotEmpty(), excludingTags.toTypedArray(),
        isDeleted, excludeArchived, hash, nonce, DateTime.now()
    )

    /**
     * Each optional filter is a case whose else branch, channelId is not null, holds for every
     * stored row, so a false flag or a null filterDeleted drops that filter. The types list has no
     * such switch, so an empty list matches no channel. Ids already in amity_paging_id under this
     * hash and nonce are skipped, and the most recently updated remaining channel is returned.
     */
    @Query(
        "SELECT * from channel where channel.channelType in (:types) and case when :filterByMemberships then channel.channelId in (SELECT channelId from channel_membership where membership in (:memberships) and userId = :userId) else channel.channelId is not null end and case when :includeTags then channel.channelId in (SELECT channelId from channel_tag where tagName in (:includingTags)) else channel.channelId is not null end and case when :excludeTags then channel.channelId not in (SELECT channelId from channel_tag where tagName in (:excludingTags)) else channel.channelId is not null end and case when :filterDeleted is not null then channel.isDeleted = :filterDeleted else channel.channelId is not null end and case when :excludeArchived then channel.channelId not in (SELECT channelId from channel_archive) else channel.channelId is not null end and channel.updatedAt > :now and channel.channelId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by channel.updatedAt  desc limit 1"
    )
    /**
     * getLatestChannel binds now once and Room keeps it across re-runs. Called at 12:00, a channel
     * updated at 12:01 and not yet paged is emitted, while one last updated at 11:59 never is;
     * with no matching row, nothing is emitted.
     */
    abstract fun getLatestChannelImpl(
        types: Array<String>,
        filterByMemberships: Boolean,
        userId: String,
        memberships: Array<String>,
        includeTags: Boolean,
        includingTags: Array<String>,
        excludeTags: Boolean,
        excludingTags: Array<String>,
        filterDeleted: Boolean?,
        excludeArchived: Boolean,
        hash: Int,
        nonce: Int,
        now: DateTime,
    ): Flowable<EkoChannelEntity>

    /**
     * Nothing is emitted while the channel, its membership row or its extra row is missing.
     */
    fun getChannel(channelId: String): Flowable<EkoChannelWithMembershipAndExtra> {
        return getChannelImpl(channelId)
    }

    /**
     * This query has no userId condition, so when the channel has several membership rows, the
     * membership columns come from whichever joined row SQLite returns first.
     */
    @Query(
        "SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId = :channelId LIMIT 1"
    )
    abstract fun getChannelImpl(channelId: String): Flowable<EkoChannelWithMembershipAndExtra>

    /**
     * The synchronous counterpart of getChannel, which returns null where the stream would emit
     * nothing.
     */
    override fun getByIdNow(id: String): EkoChannelWithMembershipAndExtra? {
        return getByIdNowImpl(id)
    }

    @Query(
        "SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId = :channelId LIMIT 1"
    )
    abstract fun getByIdNowImpl(channelId: String): EkoChannelWithMembershipAndExtra?

    @Query("SELECT internalChannelId from channel where channelId = :publicChannelId and internalChannelId != '' and internalChannelId != :publicChannelId LIMIT 1")
    abstract fun getInternalChannelIdNow(publicChannelId: String): String?

    fun getByInternalIdNow(internalChannelId: String): EkoChannelEntity? {
        // Reads the plain channel row without any join, so it is found even when membership or
        // extra rows are missing.
        return getByInternalIdNowImpl(internalChannelId)
    }

    @Query("SELECT channel.* from channel where channel.internalChannelId = :internalChannelId LIMIT 1")
    abstract fun getByInternalIdNowImpl(internalChannelId: String): EkoChannelEntity?

    override fun getByIdsNow(ids: List<String>): List<EkoChannelWithMembershipAndExtra> {
        // With no userId condition in the query, each membership row of a listed channel yields
        // its own result; ids without a stored channel are simply absent.
        return getByIdsNowImpl(ids)
    }

    @Query(
        "SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId  IN (:channelIds)"
    )
    abstract fun getByIdsNowImpl(channelIds: List<String>): List<EkoChannelWithMembershipAndExtra>

    /**
     * Null when the channel is not stored, which is what ends both timestamp updates early.
     */
    @Query("SELECT lastActivity, lastMessageAt from channel where channelId = :channelId LIMIT 1")
    abstract fun getActivityTimestampsNow(channelId: String): ChannelActivityTimestamps?

    @Query("SELECT pinnedMessage from channel where channelId = :channelId LIMIT 1")
    abstract fun getPinnedMessageNow(channelId: String): JsonObject?

    @Query("SELECT channelId from channel where channelId in (SELECT channelId from channel_membership where membership = 'member' and userId = :userId)")
    abstract fun getActiveIds(userId: String): Flowable<List<String>>

    /**
     * Membership values none and banned count as inactive; this list drives the session-start
     * deletion.
     */
    @Query("SELECT channelId from channel where channelId in (SELECT channelId from channel_membership where (membership = 'none' or membership = 'banned') and userId = :userId)")
    abstract fun getInactiveIds(userId: String): List<String>

    /**
     * Null both when the channel is absent and when it has no preview id.
     */
    @Query("SELECT messagePreviewId FROM  channel WHERE channelId = :channelId LIMIT 1")
    abstract fun getMessagePreviewId(channelId: String): String?

    @Query("DELETE from channel")
    abstract override fun deleteAll()

    /**
     * Writes unconditionally; the forward-only and local-to-server rules live in the two
     * transactional callers, which read the current values first.
     */
    @Query("UPDATE channel set lastActivity = :lastActivity, lastMessageAt = :lastMessageAt where channelId = :channelId")
    abstract fun updateActivityTimestampsImpl(channelId: String, lastActivity: DateTime, lastMessageAt: DateTime?)

    @Query("UPDATE channel set isMuted = :isMuted where channelId = :channelId")
    abstract fun updateIsMuted(channelId: String, isMuted: Boolean)

    /**
     * A null pinnedMessage clears the stored one.
     */
    @Query("UPDATE channel set pinnedMessage = :pinnedMessage where channelId = :channelId")
    abstract fun updatePinnedMessage(channelId: String, pinnedMessage: JsonObject?)

    // Touches the row so that observers of it emit again
    @Query("UPDATE channel set channelId = :channelId where channelId = :channelId")
    abstract fun notifyChanges(channelId: String)

    // the count only grows: an older count arriving late is ignored
    @Query("UPDATE channel set messageCount = :messageCount where channelId = :channelId and messageCount < :messageCount")
    abstract fun updateMessageCount(channelId: String, messageCount: Int)

    /**
     * Shared by deleteById and the session-start cleanup, which calls it once for each inactive
     * id.
     */
    @Query("DELETE from channel where channelId = :channelId")
    abstract fun deleteByIdImpl(channelId: String)

    /**
     * Storing a new hash writes the row, so observers of the channel emit again.
     */
    @Query("UPDATE channel set channelMarkerHash = :hash where channelId = :channelId")
    abstract fun updateMarkerHash(channelId: String, hash: Int)

    /**
     * A null messageId clears the preview id that getMessagePreviewId reads.
     */
    @Query("UPDATE channel set messagePreviewId = :messageId where channelId = :channelId")
    abstract fun updateMessagePreview(channelId: String, messageId: String?)

    /**
     * All listed channels get the same hash in one statement, and an empty list changes no row.
     */
    @Query("UPDATE channel set channelMarkerHash = :hash where channelId in (:channels)")
    abstract fun notifyChannelsChanges(channels: List<String>, hash: Int)
}
