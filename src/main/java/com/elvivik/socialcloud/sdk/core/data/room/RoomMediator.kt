/*
 * Drives a paged, server-backed room query filtered by statuses, types, isDeleted and sortBy. It
 * fetches the first page by size and later pages by token through RoomRemoteDataStore, then stores
 * each response via RoomListQueryPersister. Each response is turned into a query token that holds
 * the paging cursors and room ids. That token is keyed by a RoomKeyCreator built from the same
 * filters as the one handed to the base class. The RxJava 3 results are bridged with toRx2 because
 * the base class works with RxJava 2 types.
 */
package com.elvivik.socialcloud.sdk.core.data.room

import co.amity.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.dto.video.RoomListDto
import com.elvivik.socialcloud.sdk.entity.video.room.RoomEntity
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.syvavia.ekosdk.internal.keycreator.RoomKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The filters are kept as fields so convertResponseToQueryToken can rebuild a key creator equal to
 * the one given to the superclass.
 */
internal class RoomMediator(
    private val statuses: List<String>,
    private val types: List<String>?,
    private val isDeleted: Boolean?,
    private val sortBy: String?
) : DynamicQueryStreamMediator<RoomEntity, RoomListDto, AmityRoom>(
    142,
    RoomKeyCreator(
        statuses,
        types,
        isDeleted,
        sortBy,
    ),
) {
    override fun forceRefresh(): Boolean = true

    /**
     * No live update source: Flowable.never emits nothing and never completes.
     */
    override fun provideReactorPublisher(): io.reactivex.Flowable<AmityRoom> =
        Flowable.never()

    override fun getFirstPageRequest(pageSize: Int): Single<RoomListDto> {
        // The first page is sized by pageSize and has no token.
        return getRequest(pageSize = pageSize, null)
    }

    override fun getFetchByTokenRequest(token: String): Single<RoomListDto> {
        // Token pages send no limit.
        return getRequest(null, token = token)
    }

    override fun persistResponse(dto: RoomListDto): Completable =
        RoomListQueryPersister().persist(dto).toRx2()

    /**
     * Only dto.rooms supply primary keys, not roomChildren. A room with a null id becomes an
     * empty-string entry, so rooms with ids "a" and null give ["a", ""]. A missing paging block
     * leaves both cursors null.
     */
    override fun convertResponseToQueryToken(dto: RoomListDto): QueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            keyCreator = RoomKeyCreator(
                statuses = statuses,
                types = types,
                isDeleted = isDeleted,
                sortBy = sortBy,
            ),
            nextPageToken = dto.paging?.next,
            previousPageToken = dto.paging?.previous,
            primaryKeys = dto.rooms?.map { it.roomId ?: "" } ?: emptyList()
        )
    }

    private fun getRequest(
        pageSize: Int? = null,
        token: String? = null
    ): Single<RoomListDto> {
        return RoomRemoteDataStore().queryRooms(
            statuses = statuses,
            types = types,
            isDeleted = isDeleted,
            sortBy = sortBy,
            limit = pageSize,
            token = token
        ).toRx2()
    }
}
