/*
 * Builds a Flowable of room pages from the repository and enriches every room in each page through
 * RoomComposerUseCase before it reaches the collector. The per-room composition is handed to the
 * paging library with a dedicated executor. Composition therefore happens on that executor rather
 * than on the thread emitting pages.
 */
package com.elvivik.socialcloud.sdk.video.domain.room

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.core.data.room.RoomRepository
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomSortOption
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomStatus
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomType
import com.elvivik.socialcloud.sdk.video.domain.room.compose.RoomComposerUseCase
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

/**
 * This is one thread shared by every query, so rooms from all collections are composed one at a
 * time, in submission order.
 */
private val roomComposeExecutor = Executors.newSingleThreadExecutor()

class RoomQueryPagingDataUseCase {

    fun execute(
        statuses: Array<AmityRoomStatus>?,
        types: Array<AmityRoomType>?,
        isDeleted: Boolean?,
        sortBy: AmityRoomSortOption?,
    ): Flowable<PagingData<AmityRoom>> {
        // The page filters are passed through unchanged. Each emitted PagingData is mapped lazily,
        // so a room is composed only when the page is consumed.
        return RoomRepository().getRoomCollectionPagingData(
            statuses,
            types,
            isDeleted,
            sortBy,
        ).map { pagingData: PagingData<AmityRoom> ->
            // compose each room of the page off the main thread
            pagingData.map(
                roomComposeExecutor
            ) { room: AmityRoom ->
                RoomComposerUseCase().execute(
                    room
                )
            }
        }
    }
}
