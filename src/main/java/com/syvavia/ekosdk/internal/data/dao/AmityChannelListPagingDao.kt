/*
 * Reads back from the channel table the channels that a ChannelListKeyCreator for a given id list
 * has recorded, as a Flowable rather than a PagingSource. The SQL comes from
 * generateQueryStreamSQL and runs through a Room raw query.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.chat.data.channel.singlepage.ChannelListKeyCreator
import com.syvavia.ekosdk.internal.EkoChannelEntity
import io.reactivex.rxjava3.core.Flowable

@Dao
internal interface AmityChannelListPagingDao : QueryStreamPagingDao<EkoChannelEntity> {

    /**
     * observedEntities makes Room run the raw query again and emit again whenever the channel
     * table changes, because a raw query by itself names no table that Room could watch.
     */
    @RawQuery(observedEntities = [EkoChannelEntity::class])
    fun getChannelByIdsImpl(query: SimpleSQLiteQuery): Flowable<List<EkoChannelEntity>>

    /**
     * The channels that ChannelListMediator listed for these ids, in the server's order.
     */
    fun getChannels(channelIds: List<String>): Flowable<List<EkoChannelEntity>> = getChannelByIdsImpl(
        generateQueryStreamSQL(
            tableName = "channel",
            primaryKeyColumnName = "channelId",
            additionalPrimaryKeys = emptyMap(),
            queryStreamKeyCreator = ChannelListKeyCreator(channelIds),
            nonce = ChannelListKeyCreator.NONCE,
            order = AmityPagingDao.Order.ASC,
        )
    )
}
