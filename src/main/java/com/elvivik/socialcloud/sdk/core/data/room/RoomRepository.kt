/*
 * Room data access that sends writes to a remote data store and reads from a local cache, turning
 * cached RoomEntity rows into AmityRoom models. Each write first calls the remote store, then
 * saves the response through a query persister, and only then completes or emits a room id, so
 * cache observers see the new data before the caller continues. Paged queries join a remote
 * mediator with a local paging source built from the same formatted filters. Each call makes fresh
 * data store, mapper and persister instances, so the class keeps no state between calls. A lookup
 * that the server answers with ITEM_NOT_FOUND removes the cached copy.
 */
package com.elvivik.socialcloud.sdk.core.data.room

import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.amity.rxbridge.toRx3

import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.dto.video.EkoRoomBroadcastDataDto
import com.elvivik.socialcloud.sdk.entity.video.room.RoomEntity
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomModeration
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomSortOption
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomStatus
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomType
import com.elvivik.socialcloud.sdk.video.data.room.RoomModelMapper
import com.elvivik.socialcloud.sdk.video.data.room.RoomModerationModelMapper
import com.elvivik.socialcloud.sdk.video.domain.room.compose.RoomComposerUseCase
import com.syvavia.ekosdk.internal.api.socket.request.CreateRoomRequest
import com.syvavia.ekosdk.internal.api.socket.request.UpdateRoomRequest
import com.syvavia.ekosdk.internal.keycreator.RoomKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class RoomRepository : AmityObjectRepository<RoomEntity, AmityRoom>() {

    fun getRoomCollectionPagingData(
        statuses: Array<out AmityRoomStatus>?,
        types: Array<out AmityRoomType>?,
        isDeleted: Boolean?,
        sortBy: AmityRoomSortOption?
    ): Flowable<PagingData<AmityRoom>> {
        // Null or empty statuses become a list with only IDLE's api key, and null or empty types
        // become null. These values are computed once so the mediator and the paging source filter
        // on exactly the same terms.
        val formattedStatuses = formatStatuses(statuses)
        val formattedTypes = formatTypes(types)
        val sortByApiKey = sortBy?.apiKey

        // The mediator fills the local store from the server. The paging source below reads back
        // with the same statuses, types, deleted flag and sort key, so the pages show what the
        // mediator saved.
        val roomMediator =
            RoomMediator(
                statuses = formattedStatuses,
                types = formattedTypes,
                isDeleted = isDeleted,
                sortBy = sortBy?.apiKey
            )
        // Pages hold 20 items from defaultPageSize, with placeholders off. RoomModelMapper turns
        // each cached entity into an AmityRoom before the paging stream is bridged to RxJava 3.
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = defaultPageSize(), enablePlaceholders = false),
            mediator = roomMediator,
            pagingSourceFactory = {
                RoomLocalDataStore().getRoomsPagingSource(
                    formattedStatuses, formattedTypes, isDeleted, sortByApiKey
                )
            },
            mapper = RoomModelMapper()
        ).create().toRx3()
    }

    fun observeRoom(roomId: String): Flowable<AmityRoom> {
        // Only cached data is read here; the server is not called. Every emission of the local
        // entity is mapped again.
        return RoomLocalDataStore().observeRoom(roomId).map(RoomModelMapper()::map)
    }

    fun getRoomsByIds(roomIds: List<String>): List<AmityRoom> {
        val mapper = RoomModelMapper()
        // This is a blocking read from the cache. One mapper instance is reused for every entity
        // returned.
        return RoomLocalDataStore().getRoomsByIds(roomIds).map {
            mapper.map(it)
        }
    }

    fun fetchRoom(roomId: String): Completable {
        // Completes after the fetched room is saved and emits no value; the saved room can then be
        // read through observeRoom.
        return RoomRemoteDataStore().getRoom(roomId).flatMapCompletable {
            RoomQueryPersister().persist(it)
        }
    }

    fun createRoom(
        title: String,
        description: String?,
        thumbnailFileId: String?,
        metadata: JsonObject?,
        liveChatEnabled: Boolean?,
        parentRoomId: String?,
        participants: List<String>
    ): Single<String> {
        val request = CreateRoomRequest(
            title = title,
            description = description,
            thumbnailFileId = thumbnailFileId,
            metadata = metadata,
            liveChatEnabled = liveChatEnabled,
            parentRoomId = parentRoomId,
            participants = participants
        )
        // Unlike update, stop and leave, this path saves the response with RoomListQueryPersister.
        return RoomRemoteDataStore().createRoom(request)
            .flatMap { response ->
                val result = RoomListQueryPersister().persist(response)
                // Emits the id of the first room in the response. If the response has no rooms, it
                // emits an empty string.
                result.andThen(Single.just(response.rooms?.firstOrNull()?.roomId ?: ""))
            }
    }

    fun updateRoom(
        roomId: String,
        title: String?,
        description: String?,
        thumbnailFileId: String?,
        metadata: JsonObject?,
        liveChatEnabled: Boolean?
    ): Single<String> {
        val request = UpdateRoomRequest(
            title = title,
            description = description,
            thumbnailFileId = thumbnailFileId,
            metadata = metadata,
            liveChatEnabled = liveChatEnabled
        )
        return RoomRemoteDataStore().updateRoom(roomId, request)
            .flatMap { response ->
                val result = RoomQueryPersister().persist(response)
                // If the response has no rooms, the id that was passed in is emitted instead.
                result.andThen(Single.just(response.rooms?.firstOrNull()?.roomId ?: roomId))
            }
    }

    fun deleteRoom(roomId: String): Completable {
        // The server response is discarded, and nothing is written to or removed from the local
        // cache in this method.
        return RoomRemoteDataStore().deleteRoom(roomId).ignoreElement()
    }

    fun leaveRoom(roomId: String): Completable {
        return RoomRemoteDataStore().leaveRoom(roomId).flatMapCompletable {
            RoomQueryPersister().persist(it)
        }
    }

    fun stopRoom(roomId: String): Single<String> {
        return RoomRemoteDataStore().stopRoom(roomId)
            .flatMap { response ->
                val result = RoomQueryPersister().persist(response)
                // Same pattern as updateRoom: save first, then emit the first returned id or fall
                // back to the given roomId.
                result.andThen(Single.just(response.rooms?.firstOrNull()?.roomId ?: roomId))
            }
    }

    fun removeParticipant(roomId: String, userId: String): Completable {
        return RoomRemoteDataStore().removeParticipant(roomId, userId).flatMapCompletable {
            RoomQueryPersister().persist(it)
        }
    }

    fun getRecordedUrls(roomId: String): Single<List<String>> {
        return RoomRemoteDataStore().getRoomRecordedUrls(roomId).map {
            // A null recordedUrls field becomes an empty list, so subscribers never receive null.
            it.recordedUrls ?: emptyList()
        }
    }

    fun getBroadcasterData(roomId: String): Single<EkoRoomBroadcastDataDto> {
        // Broadcaster data is passed straight through from the server and is not cached.
        return RoomRemoteDataStore().getBroadcasterData(roomId)
    }

    fun getLatestRoom(statuses: List<String>): Flowable<AmityRoom> {
        // Of the read methods here, only this one runs each mapped room through
        // RoomComposerUseCase.
        return RoomLocalDataStore().getLatestRoom(statuses)
            .map(RoomModelMapper()::map)
            .map { RoomComposerUseCase().execute(it) }
    }

    fun getRoomModerationByRoom(roomId: String): AmityRoomModeration? {
        // This is a blocking cache lookup. It returns null when no moderation is stored for the
        // room.
        val entity = RoomModerationLocalDataStore().getModerationByRoomId(roomId)
        return if (entity != null) {
            RoomModerationModelMapper().map(entity)
        } else {
            null
        }
    }

    fun updateCohostPermissions(
        roomId: String,
        coHostUserId: String,
        canManageProductTags: Boolean,
    ): Completable {
        // The returned room data is saved, so cached rooms reflect the new co-host permission.
        return RoomRemoteDataStore()
            .updateCohostPermissions(roomId, coHostUserId, canManageProductTags)
            .flatMapCompletable {
                RoomQueryPersister().persist(it)
            }
    }

    // Falls back to IDLE when no statuses are given
    private fun formatStatuses(statuses: Array<out AmityRoomStatus>?): List<String> {
        // takeIf rejects an empty array as well, so both null and an empty array end up as IDLE
        // only.
        val statuses = statuses?.takeIf { it.isNotEmpty() } ?: arrayOf(AmityRoomStatus.IDLE)
        return statuses.map { it.apiKey }
    }

    private fun formatTypes(types: Array<out AmityRoomType>?): List<String>? {
        // A null result means no type filter, which is not the same as an empty filter list.
        return types?.takeIf { it.isNotEmpty() }?.map { it.apiKey }
    }

    /**
     * The key is built only from statuses; the other three key parts are null and the extra list
     * is empty.
     */
    internal fun buildQueryToken(statuses: List<String>): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            RoomKeyCreator(statuses, null, null, null),
            null,
            null,
            emptyList()
        )
    }

    /**
     * Implements the base repository's fetch hook: the room is fetched by id and saved to the
     * cache.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return RoomRemoteDataStore().getRoom(objectId)
            .flatMapCompletable {
                RoomQueryPersister().persist(it)
            }
            .onErrorResumeNext { throwable ->
                val error = AmityError.from(throwable)

                // On ITEM_NOT_FOUND the cached room is hard-deleted, and then the original error
                // is still re-emitted. The caller sees the failure, and observers lose the stale
                // room. Any other error passes through unchanged with the cache left as it is.
                if (error == AmityError.ITEM_NOT_FOUND) {
                    RoomLocalDataStore().hardDelete(objectId)
                        .andThen(Completable.error(throwable))
                } else {
                    Completable.error(throwable)
                }
            }
    }

    override fun queryFromCache(objectId: String): RoomEntity? {
        return RoomLocalDataStore().getRoom(objectId)
    }

    override fun mapper(): ModelMapper<RoomEntity, AmityRoom> {
        return RoomModelMapper()
    }

    override fun observeFromCache(objectId: String): Flowable<RoomEntity> {
        return RoomLocalDataStore().observeRoom(objectId)
    }

    /**
     * Used only for the PagingConfig in getRoomCollectionPagingData.
     */
    private fun defaultPageSize(): Int {
        return 20
    }
}
