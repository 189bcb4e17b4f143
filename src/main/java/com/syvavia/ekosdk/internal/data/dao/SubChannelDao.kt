/*
 * Stores sub-channel rows, looked up by subChannelId. Updates set the latest message, preview
 * message, last activity and marker hashes, and self-updates let live queries emit again.
 * getLatestSubChannel finds the newest sub-channel that a query stream does not list yet.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.SubChannelEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

@Dao
internal abstract class SubChannelDao  : EkoObjectDao<SubChannelEntity>(){

    @Query("SELECT * from sub_channel where subChannelId = :subChanelId LIMIT 1")
    abstract fun getSubChannel(subChanelId: String): Flowable<SubChannelEntity>

    /**
     * List form: at most one element, and an empty list when nothing matches.
     */
    @Query("SELECT * from sub_channel where subChannelId = :subChanelId LIMIT 1")
    abstract fun observeSubChanel(subChanelId: String): Flowable<List<SubChannelEntity?>>

    @Query("UPDATE sub_channel set latestMessageId = :messageId where subChannelId = :subChannelId")
    abstract fun updateLatestMessage(subChannelId: String, messageId: String)

    @Query("UPDATE sub_channel set messagePreviewId = :messagePreviewId where subChannelId = :subChannelId")
    abstract fun updateMessagePreview(subChannelId: String, messagePreviewId: String)

    /**
     * The newest sub-channel updated after now that the stream (hash, nonce) does not list yet; a
     * null isDeleted filters nothing.
     */
    @Query("SELECT * from sub_channel where case when :isDeleted is not null then isDeleted = :isDeleted else subChannelId is not null end" +
            " and updatedAt > :now and subChannelId not in (SELECT amity_paging_id.id from amity_paging_id" +
            " where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce)) order by updatedAt desc limit 1")
    abstract fun getLatestSubChannelImpl(
        isDeleted: Boolean?,
        hash: Int,
        nonce: Int,
        now: DateTime
    ): Flowable<SubChannelEntity>

    fun getLatestSubChannel(
        isDeleted: Boolean?,
        hash: Int,
        nonce: Int,
        now: DateTime
    ): Flowable<SubChannelEntity> {
        return getLatestSubChannelImpl(isDeleted, hash, nonce, now)
    }

    override fun getByIdNow(id: String): SubChannelEntity? {
        return getByIdNowImpl(id)
    }

    @Query("DELETE FROM sub_channel")
    abstract override fun deleteAll()

    @Query("DELETE from sub_channel where subChannelId = :subChanelId")
    abstract fun deleteById(subChanelId: String): Completable

    /**
     * Soft delete: the row stays and only isDeleted becomes 1.
     */
    @Query("UPDATE sub_channel set isDeleted = 1 where subChannelId = :subChanelId")
    abstract fun softDeleteById(subChanelId: String): Completable

    @Query("SELECT * from sub_channel where subChannelId = :id LIMIT 1")
    abstract fun getByIdNowImpl(id: String): SubChannelEntity?

    @Query("UPDATE sub_channel set subChannelId = subChannelId where subChannelId = :subChannelId")
    abstract fun notifyChanges(subChannelId: String)

    @Query("UPDATE sub_channel set subChannelMarkerHash = :hash where subChannelId = :subChannelId")
    abstract fun updateMarkerHash(subChannelId: String, hash: Int)

    /**
     * Sets the sub-channel marker hash of every listed sub-channel.
     */
    @Query("UPDATE sub_channel set subChannelMarkerHash = :hash where subChannelId in (:subChannelIds)")
    abstract fun notifySubChannelsChanges(subChannelIds: List<String?>, hash: Int)

    /**
     * Sets the hash of the user's marker on the sub-channel.
     */
    @Query("UPDATE sub_channel set userSubChannelMarkerHash = :hash where subChannelId = :subChannelId")
    abstract fun updateUserMarkerHash(subChannelId: String, hash: Int)

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT lastActivity from sub_channel where subChannelId = :subChannelId LIMIT 1")
    abstract fun getLastActivityNow(subChannelId: String): DateTime?

    @Query("UPDATE sub_channel set lastActivity = :lastActivity where subChannelId = :subChannelId")
    abstract fun updateLastActivity(subChannelId: String, lastActivity: DateTime)
}
