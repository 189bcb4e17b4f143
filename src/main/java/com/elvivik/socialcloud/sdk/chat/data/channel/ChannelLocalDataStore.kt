/*
 * Reads and writes the device's channel tables through UserDatabase's DAOs. It saves server
 * answers, gives direct reads and live Flowables, provides paging sources for channel queries,
 * makes small column updates driven by messages, and keeps the archive table. Methods returning
 * Completable do nothing until subscribed, while updateMarkerHash, notifyChanges and
 * notifyChannelsChanges run at once on the calling thread. The active user id is read from the
 * session store at each call that needs it.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.chat.data.channel.archive.ChannelArchiveEntity
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelSortBy
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.EkoChannelExtra
import com.syvavia.ekosdk.EkoChannelWithMembershipAndExtra
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

/**
 * The channels kept on the device, with the active user's memberships and the channels the user
 * archived. Writes are deferred until the returned Completable is subscribed.
 */
internal class ChannelLocalDataStore {

    /**
     * A channel saved for the first time also gets its local extra row (read state), which the
     * channel reads join.
     */
    fun saveChannels(channels: List<EkoChannelEntity>): Completable = Completable.fromAction {
        // In one transaction both writes are committed together or rolled back together, so a
        // saved channel is never left without its extra row.
        UserDatabase.get().runInTransaction {
            UserDatabase.get().channelDao().save(channels)
            // An existing extra row is left as it is, so saving the same channel a second time
            // keeps its read state.
            UserDatabase.get().channelExtraDao().insertIfAbsent(channels.map { EkoChannelExtra(it.channelId) })
        }
    }

    /**
     * Null when the channel, or the active user's membership of it, is not stored.
     */
    fun getChannel(channelId: String): EkoChannelEntity? = UserDatabase.get().channelDao().getByIdNow(channelId)

    /**
     * True only when getChannel finds a row, so a channel stored without the active user's
     * membership counts as absent.
     */
    fun hasInLocal(channelId: String): Boolean = getChannel(channelId) != null

    /**
     * Emits the stored channel, and again when it changes.
     */
    fun observeChannel(channelId: String): Flowable<EkoChannelEntity> =
        UserDatabase.get().channelDao().getChannel(channelId).map { it }

    /**
     * Reads the channels of the given ids through the list paging DAO rather than the channel DAO.
     */
    fun getChannels(channelIds: List<String>): Flowable<List<EkoChannelEntity>> =
        UserDatabase.get().channelListPagingDao().getChannels(channelIds)

    /**
     * Lists the active user's joined channels, each with its membership and extra row.
     */
    fun getAllJoinedChannels(): Flowable<List<EkoChannelWithMembershipAndExtra>> =
        UserDatabase.get().channelDao().getAllJoinedChannels(SessionLocalDataStore().getActiveUserId())

    /**
     * Hands every filter to the paging DAO unchanged. Unlike getLatestChannel, the types stay a
     * set of AmityChannel.Type, and the keyword and sort are passed on.
     */
    fun getChannelPagingSource(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        excludeArchived: Boolean,
        keyword: String?,
        sortBy: AmityChannelSortBy,
    ): PagingSource<Int, EkoChannelEntity> = UserDatabase.get().channelPagingDao().getChannelPagingSource(
        types, filter, includingTags, excludingTags, isDeleted, excludeArchived, keyword, sortBy
    )

    /**
     * The newest channel of the query that its stream (the key creator's hash and the nonce) does
     * not list yet.
     */
    fun getLatestChannel(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        excludeArchived: Boolean,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
    ): Flowable<EkoChannelEntity> = UserDatabase.get().channelDao().getLatestChannel(
        ChannelHelper.getChannelTypes(types),
        filter.memberships,
        SessionLocalDataStore().getActiveUserId(),
        includingTags,
        excludingTags,
        isDeleted,
        excludeArchived,
        dynamicQueryStreamKeyCreator.toMap().hashCode(),
        nonce,
    )

    /**
     * A new message moves the channel's last activity and last message time forward.
     */
    fun updateActivityTimestamps(channelId: String, at: DateTime): Completable = Completable.fromAction {
        // With both flags true, one DAO call updates both columns.
        UserDatabase.get().channelDao().updateActivityTimestamps(channelId, at, lastActivity = true, lastMessageAt = true)
    }

    /**
     * Runs only when subscribed. The channel DAO gets both the local and the server creation time
     * of the user's own message.
     */
    fun confirmOwnMessage(channelId: String, localCreatedAt: DateTime, serverCreatedAt: DateTime): Completable =
        Completable.fromAction { UserDatabase.get().channelDao().confirmOwnMessage(channelId, localCreatedAt, serverCreatedAt) }

    /**
     * Changes only the stored channel's muted flag, when subscribed.
     */
    fun updateIsMuted(channelId: String, isMuted: Boolean): Completable =
        Completable.fromAction { UserDatabase.get().channelDao().updateIsMuted(channelId, isMuted) }

    /**
     * Runs at once on the calling thread, unlike the Completable writes.
     */
    fun updateMarkerHash(channelId: String, hash: Int) {
        UserDatabase.get().channelDao().updateMarkerHash(channelId, hash)
    }

    /**
     * Sets which message is the channel's preview; getMessagePreviewId reads it back.
     */
    fun updateMessagePreview(channelId: String, messagePreviewId: String): Completable =
        Completable.fromAction { UserDatabase.get().channelDao().updateMessagePreview(channelId, messagePreviewId) }

    /**
     * Null when the DAO finds no preview id.
     */
    fun getMessagePreviewId(channelId: String): String? = UserDatabase.get().channelDao().getMessagePreviewId(channelId)

    /**
     * Makes observers of this one channel emit again; it runs at once.
     */
    fun notifyChanges(channelId: String) {
        UserDatabase.get().channelDao().notifyChanges(channelId)
    }

    /**
     * The channels' observers emit again; the new marker hash makes their rows differ.
     */
    fun notifyChannelsChanges(channelIds: List<String>) {
        // The marker value is System.nanoTime cut to its low 32 bits as an Int, so it may be
        // negative. It changes from call to call, which is all a marker needs.
        UserDatabase.get().channelDao().notifyChannelsChanges(channelIds, System.nanoTime().toInt())
    }

    /**
     * Stores one archive entry; archivedAt may be null.
     */
    fun saveArchiveEntry(channelId: String, archivedAt: DateTime?): Completable =
        Completable.fromAction { UserDatabase.get().channelArchiveDao().insert(ChannelArchiveEntity(channelId, archivedAt)) }

    /**
     * Saves all the entries in one DAO call.
     */
    fun saveArchiveEntries(entries: List<ChannelArchiveEntity>): Completable =
        Completable.fromAction { UserDatabase.get().channelArchiveDao().insert(entries) }

    /**
     * Removes the channel's archive entry by id.
     */
    fun deleteArchiveEntry(channelId: String): Completable =
        Completable.fromAction { UserDatabase.get().channelArchiveDao().deleteById(channelId) }

    /**
     * Emits all archive entries, newest archive time first, and emits again when the table
     * changes.
     */
    fun listenAllArchiveEntities(): Flowable<List<ChannelArchiveEntity>> =
        UserDatabase.get().channelArchiveDao().observeAll()
}
