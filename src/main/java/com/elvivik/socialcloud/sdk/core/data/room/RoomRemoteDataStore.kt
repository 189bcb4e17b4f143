/*
 * Fetches room data from the server. Each method gets the RoomApi service as a Single from
 * AmityHttpClient.get and flatMaps into one endpoint call, so the request is made only after the
 * service is emitted. A failure in either step reaches the subscriber as an error. No method here
 * caches or persists the result.
 */
package com.elvivik.socialcloud.sdk.core.data.room

import com.elvivik.socialcloud.sdk.dto.video.EkoRoomBroadcastDataDto
import com.elvivik.socialcloud.sdk.dto.video.RoomListDto
import com.elvivik.socialcloud.sdk.dto.video.RoomRecordedUrlsDto
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.socket.request.CreateRoomRequest
import com.syvavia.ekosdk.internal.api.socket.request.UpdateCohostPermissionRequest
import com.syvavia.ekosdk.internal.api.socket.request.UpdateRoomRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

internal class RoomRemoteDataStore {

    fun createRoom(request: CreateRoomRequest) =
        AmityHttpClient.get(RoomApi::class)
            .flatMap { it.createRoom(request) }

    /**
     * Every filter is nullable, and limit and token default to null; all six are handed to
     * RoomApi.queryRooms unchanged and in the same order.
     */
    fun queryRooms(statuses: List<String>?, types: List<String>?, isDeleted: Boolean?, sortBy: String?, limit: Int? = null, token: String? = null) =
        AmityHttpClient.get(RoomApi::class)
            .flatMap { it.queryRooms(statuses, types, isDeleted, sortBy, limit, token) }

    fun getRoom(roomId: String) =
        AmityHttpClient.get(RoomApi::class)
            .flatMap { it.getRoom(roomId) }

    fun updateRoom(roomId: String, request: UpdateRoomRequest) =
        AmityHttpClient.get(RoomApi::class)
            .flatMap { it.updateRoom(roomId, request) }

    /**
     * Only deleteRoom, getRoomRecordedUrls, getBroadcasterData and updateCohostPermissions state
     * their Single type; the other methods take whatever RoomApi returns.
     */
    fun deleteRoom(roomId: String): Single<JsonObject> =
        AmityHttpClient.get(RoomApi::class)
            .flatMap { it.deleteRoom(roomId) }

    fun leaveRoom(roomId: String) =
        AmityHttpClient.get(RoomApi::class)
            .flatMap { it.leaveRoom(roomId) }

    fun removeParticipant(roomId: String, userId: String) =
        AmityHttpClient.get(RoomApi::class)
            .flatMap { it.removeParticipant(roomId, userId) }

    fun stopRoom(roomId: String) =
        AmityHttpClient.get(RoomApi::class)
            .flatMap { it.stopRoom(roomId) }

    fun getRoomRecordedUrls(roomId: String): Single<RoomRecordedUrlsDto> =
        AmityHttpClient.get(RoomApi::class)
            .flatMap { it.getRoomRecordedUrls(roomId) }

    fun getBroadcasterData(roomId: String): Single<EkoRoomBroadcastDataDto> =
        AmityHttpClient.get(RoomApi::class)
            .flatMap { it.getBroadcasterData(roomId) }

    /**
     * The single flag is wrapped in UpdateCohostPermissionRequest and sent as the body. The reply
     * is a RoomListDto, which is the type RoomQueryPersister.persist accepts.
     */
    fun updateCohostPermissions(roomId: String, cohostUserId: String, canManageProductTags: Boolean): Single<RoomListDto> =
        AmityHttpClient.get(RoomApi::class).flatMap {
            it.updateCohostPermission(roomId, cohostUserId, UpdateCohostPermissionRequest(canManageProductTags))
        }
}
