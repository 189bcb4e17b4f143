/*
 * Room DAO that reads the stored posts of live-room targets through a raw query built by
 * generateQueryStreamSQL from LiveRoomPostKeyCreator.
 */
package com.elvivik.socialcloud.sdk.social.data.post.live

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao
import io.reactivex.rxjava3.core.Flowable

@Dao
internal interface LiveRoomPostSinglePageDao : QueryStreamPagingDao<PostEntity> {

    /**
     * Room cannot see which tables a raw query reads, so observedEntities names PostEntity. Room
     * needs this to run the query again and emit when posts change.
     */
    @RawQuery(observedEntities = [PostEntity::class])
    fun getLiveRoomPostsImpl(query: SimpleSQLiteQuery): Flowable<List<PostEntity>>

    /**
     * The published room posts that LiveRoomPostSinglePageMediator (nonce 143) listed, in the
     * server's order.
     */
    fun getLiveRoomPosts(targetType: String, targetIds: List<String>): Flowable<List<PostEntity>> =
        getLiveRoomPostsImpl(
            generateQueryStreamSQL(
                tableName = "post",
                primaryKeyColumnName = "postId",
                additionalPrimaryKeys = emptyMap(),
                queryStreamKeyCreator = LiveRoomPostKeyCreator(targetType, targetIds),
                nonce = 143,
                order = AmityPagingDao.Order.ASC,
            )
        )
}
