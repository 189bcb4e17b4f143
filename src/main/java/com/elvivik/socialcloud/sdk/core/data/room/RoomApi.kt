/*
 * Declares the Retrofit endpoints for rooms, each returning an RxJava 3 Single that emits the
 * parsed response body. Most calls answer with a RoomListDto. Deletion yields a raw JsonObject,
 * while broadcaster data and recorded urls have their own DTOs. The paths are relative, so they
 * resolve against the base URL of the Retrofit instance.
 */
package com.elvivik.socialcloud.sdk.core.data.room

import com.elvivik.socialcloud.sdk.dto.video.EkoRoomBroadcastDataDto
import com.elvivik.socialcloud.sdk.dto.video.RoomListDto
import com.elvivik.socialcloud.sdk.dto.video.RoomRecordedUrlsDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateRoomRequest
import com.syvavia.ekosdk.internal.api.socket.request.UpdateCohostPermissionRequest
import com.syvavia.ekosdk.internal.api.socket.request.UpdateRoomRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface RoomApi {

    @POST("api/v1/rooms")
    fun createRoom(@Body request: CreateRoomRequest): Single<RoomListDto>

    @GET("api/v1/rooms/{roomId}/token")
    fun getBroadcasterData(@Path("roomId") roomId: String): Single<EkoRoomBroadcastDataDto>

    @GET("api/v1/rooms/{roomId}")
    fun getRoom(@Path("roomId") roomId: String): Single<RoomListDto>

    /**
     * Retrofit leaves out null query values, so unset filters are not sent. Each list element
     * becomes its own statuses[] or types[] pair, so two statuses give two statuses[] parameters.
     */
    @GET("api/v1/rooms")
    fun queryRooms(
        @Query("statuses[]") statuses: List<String>? = null,
        @Query("types[]") types: List<String>? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<RoomListDto>

    @PUT("api/v1/rooms/{roomId}")
    fun updateRoom(
        @Path("roomId") roomId: String,
        @Body request: UpdateRoomRequest
    ): Single<RoomListDto>

    @PUT("api/v1/rooms/{roomId}/participants/{cohostId}")
    fun updateCohostPermission(
        @Path("roomId") roomId: String,
        @Path("cohostId") cohostId: String,
        @Body request: UpdateCohostPermissionRequest
    ): Single<RoomListDto>

    @POST("api/v1/rooms/{roomId}/leave")
    fun leaveRoom(@Path("roomId") roomId: String): Single<RoomListDto>

    @HTTP(method = "DELETE", path = "api/v1/rooms/{roomId}/participants/{participantUserId}")
    fun removeParticipant(
        @Path("roomId") roomId: String,
        @Path("participantUserId") userId: String
    ): Single<RoomListDto>

    @POST("api/v1/rooms/{roomId}/stop")
    fun stopRoom(@Path("roomId") roomId: String): Single<RoomListDto>

    @HTTP(method = "DELETE", path = "api/v1/rooms/{roomId}")
    fun deleteRoom(@Path("roomId") roomId: String): Single<JsonObject>

    @GET("api/v1/rooms/{roomId}/recorded")
    fun getRoomRecordedUrls(@Path("roomId") roomId: String): Single<RoomRecordedUrlsDto>

}
