/*
 * Wraps each PresenceApi endpoint in a Single that first gets the API instance from
 * AmityHttpClient and then makes the call inside flatMap. The HTTP request therefore starts only
 * after the client Single emits, and a failure in either step reaches the subscriber as an error.
 * The class holds no state, and PresenceRepository creates a new instance for each operation.
 * Responses pass through unchanged, and mapping and persistence happen in the repository.
 */
package com.elvivik.socialcloud.sdk.core.data.presence

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.PresenceSettingDto
import com.syvavia.ekosdk.internal.api.dto.PresenceUserSettingDto
import com.syvavia.ekosdk.internal.api.dto.UserPresenceListDto
import com.syvavia.ekosdk.internal.api.dto.ViewerPresenceListDto
import com.syvavia.ekosdk.internal.api.socket.request.PresenceUserSettingUpdateRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

internal class PresenceRemoteDataStore {

    fun getPresenceSetting(): Single<PresenceSettingDto> {
        return AmityHttpClient.get(PresenceApi::class)
            .flatMap { it.getPresenceSetting() }
    }

    fun updatePresenceUserSetting(enable: Boolean): Single<PresenceUserSettingDto> {
        // Only the enabled flag is sent, and the user setting the server returns is passed on as
        // it is.
        val request = PresenceUserSettingUpdateRequest(enabled = enable)
        return AmityHttpClient.get(PresenceApi::class)
            .flatMap { it.updatePresenceUserSetting(request) }
    }

    /**
     * Calls the overload without a room id, which posts the network-wide heartbeat rather than a
     * room heartbeat.
     */
    fun sendPresenceHeartbeat(): Single<JsonObject> {
        return AmityHttpClient.get(PresenceApi::class)
            .flatMap { it.sendRoomPresenceHeartbeat() }
    }

    /**
     * Each id becomes its own userIds[] query value, so an empty list sends none.
     */
    fun getUserPresence(userIds: List<String>): Single<UserPresenceListDto> {
        return AmityHttpClient.get(PresenceApi::class)
            .flatMap { it.getUserPresence(userIds) }
    }

    /**
     * Relies on the API default, so online users are requested with orderBy=desc.
     */
    fun getOnlineUsers(): Single<UserPresenceListDto> {
        return AmityHttpClient.get(PresenceApi::class)
            .flatMap { it.getOnlineUsers() }
    }

    fun getOnlineUsersCount(): Single<JsonObject> {
        return AmityHttpClient.get(PresenceApi::class)
            .flatMap { it.getOnlineUsersCount() }
    }

    fun sendRoomPresenceHeartbeat(roomId: String): Single<JsonObject> {
        return AmityHttpClient.get(PresenceApi::class)
            .flatMap { it.sendRoomPresenceHeartbeat(roomId) }
    }

    fun getRoomUserPresence(roomId: String): Single<ViewerPresenceListDto> {
        return AmityHttpClient.get(PresenceApi::class)
            .flatMap { it.getRoomUserPresence(roomId) }
    }

    /**
     * Returns the raw JsonObject, and PresenceRepository extracts its count field.
     */
    fun getRoomOnlineUsersCount(roomId: String): Single<JsonObject>{
        return AmityHttpClient.get(PresenceApi::class)
            .flatMap { it.getRoomOnlineUsersCount(roomId) }
    }
}
