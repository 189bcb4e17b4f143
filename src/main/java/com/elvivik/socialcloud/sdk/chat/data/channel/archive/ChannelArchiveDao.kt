/*
 * Room DAO for the channel_archive table. Inserts come from EkoObjectDao; this class adds
 * clearing, removal by id and a live read.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.archive

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.chat.data.channel.archive.ChannelArchiveEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class ChannelArchiveDao : EkoObjectDao<ChannelArchiveEntity>() {

    /**
     * Overrides the base deleteAll with this table's own SQL.
     */
    @Query("DELETE FROM channel_archive")
    abstract override fun deleteAll()

    @Query("DELETE FROM channel_archive WHERE channelId = :channelId")
    abstract fun deleteById(channelId: String)

    /**
     * Newest archive first. In SQLite's DESC order, rows whose archivedAt is null sort after the
     * dated rows.
     */
    @Query("SELECT * FROM channel_archive ORDER BY archivedAt DESC")
    abstract fun observeAll(): Flowable<List<ChannelArchiveEntity>>
}
