/*
 * Room DAO for per-channel unread state: it marks a channel read, drops the rows of given
 * channels, and streams the rows not flagged deleted.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import com.syvavia.ekosdk.internal.ChannelUnreadEntity

@Dao
internal abstract class ChannelUnreadDao : EkoObjectDao<ChannelUnreadEntity>() {

    @Query("DELETE FROM channel_unread")
    abstract override fun deleteAll()

    /**
     * Only an existing row changes, so a channel without a row still has none afterwards; the
     * unread count and the mention flag are reset in the same statement.
     */
    @Query("UPDATE channel_unread SET readToSegment = :segment, unreadCount = 0, isMentioned = 0 WHERE channelId = :channelId")
    abstract fun markRead(channelId: String, segment: Int)

    @Query("DELETE FROM channel_unread WHERE channelId IN (:channelIds)")
    abstract fun deleteByChannelIds(channelIds: List<String>)

    /**
     * Soft-deleted rows are filtered out here, and Room re-runs the query after each write to
     * channel_unread.
     */
    @Query("SELECT * FROM channel_unread WHERE isDeleted = 0")
    abstract fun observeAll(): Flowable<List<ChannelUnreadEntity>>
}
