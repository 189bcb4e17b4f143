/*
 * Declares the Retrofit endpoints for presence: reading and updating presence settings, sending
 * heartbeats for the whole network or for one room, and fetching online users, their counts and
 * per-user presence. Every method returns an RxJava Single, so a request runs when the Single is
 * subscribed, and the body is parsed into a DTO or a raw Gson JsonObject.
 */
package com.elvivik.socialcloud.sdk.core.data.presence

import com.syvavia.ekosdk.internal.api.dto.PresenceSettingDto
import com.syvavia.ekosdk.internal.api.dto.PresenceUserSettingDto
import com.syvavia.ekosdk.internal.api.dto.UserPresenceListDto
import com.syvavia.ekosdk.internal.api.dto.ViewerPresenceListDto
import com.syvavia.ekosdk.internal.api.socket.request.PresenceUserSettingUpdateRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PresenceApi {

    @GET("api/v1/presence/settings")
    fun getPresenceSetting(): Single<PresenceSettingDto>

    @PUT("api/v1/presence/settings/user")
    fun updatePresenceUserSetting(
        @Body request: PresenceUserSettingUpdateRequest
    ): Single<PresenceUserSettingDto>

    /**
     * This overload has no room id and posts to the network-wide heartbeat path; the overload
     * below that takes roomId targets a single room.
     */
    @POST("api/v1/presence/heartbeat")
    fun sendRoomPresenceHeartbeat(): Single<JsonObject>

    /**
     * Retrofit repeats the userIds[] query parameter once per list element, and a null list leaves
     * the parameter out.
     */
    @GET("api/v1/presence/users/list")
    fun getUserPresence(@Query("userIds[]") userIds: List<String>? = null): Single<UserPresenceListDto>

    /**
     * Callers that omit orderBy send desc, while passing null drops the parameter from the query.
     */
    @GET("api/v1/presence/network/users")
    fun getOnlineUsers(@Query("orderBy") orderBy: String? = "desc"): Single<UserPresenceListDto>

    /**
     * The count endpoints return an untyped JsonObject, and PresenceRepository reads its count
     * field.
     */
    @GET("api/v1/presence/network/users/count")
    fun getOnlineUsersCount(): Single<JsonObject>

    @POST("api/v1/presence/rooms/{roomId}/heartbeat")
    fun sendRoomPresenceHeartbeat(@Path("roomId") roomId: String): Single<JsonObject>

    @GET("api/v1/presence/rooms/{roomId}/users")
    fun getRoomUserPresence(
        @Path("roomId") roomId: String
    ): Single<ViewerPresenceListDto>

    @GET("api/v1/presence/rooms/{roomId}/users/count")
    fun getRoomOnlineUsersCount(
        @Path("roomId") roomId: String
    ): Single<JsonObject>
}
