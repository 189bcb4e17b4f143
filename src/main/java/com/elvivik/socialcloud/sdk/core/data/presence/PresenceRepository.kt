/*
 * Turns presence API responses into SDK values: settings become a Boolean or a PresenceConfig,
 * counts become an Int, and heartbeats and setting updates become Completables that drop the
 * response body. User presence lists from the network are first written through
 * UserPresencePersister and then mapped from DTO to entity to AmityUserPresence. Room viewer lists
 * are mapped the same way but are not stored. Single-user lookups read only PresenceLocalDataStore
 * and make no network call. Data stores and mappers are created per call, so the class keeps no
 * state.
 */
package com.elvivik.socialcloud.sdk.core.data.presence

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.presence.user.UserPresenceEntityMapper
import com.elvivik.socialcloud.sdk.core.data.presence.user.UserPresenceModelMapper
import com.elvivik.socialcloud.sdk.core.data.presence.user.UserPresencePersister
import com.elvivik.socialcloud.sdk.core.data.presence.viewer.ViewerPresenceEntityMapper
import com.elvivik.socialcloud.sdk.core.presence.PresenceConfig
import com.elvivik.socialcloud.sdk.model.core.presence.AmityUserPresence
import com.elvivik.socialcloud.sdk.model.core.user.AmityUserType
import com.syvavia.ekosdk.internal.api.dto.UserPresenceListDto
import com.syvavia.ekosdk.internal.api.dto.ViewerPresenceListDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class PresenceRepository {

    fun getPresenceUserSetting(): Single<Boolean> {
        // Only signed-in users query the server, and any other user type gets false without a
        // request.
        return if (AmityCoreClient.getCurrentUserType() == AmityUserType.SIGNED_IN) {
            PresenceRemoteDataStore().getPresenceSetting()
                .flatMap {
                    // A missing user setting is treated as disabled
                    it.user.enabled?.let { enabled -> Single.just(enabled) } ?: Single.just(false)
                }
        } else {
            Single.just(false)
        }
    }

    /**
     * Missing network values fall back to disabled and -1 intervals; for example, enabled null,
     * heartbeatInterval 30 and presenceSyncInterval null give PresenceConfig(false, 30, -1).
     */
    fun getPresenceNetworkSetting(): Single<PresenceConfig> {
        return PresenceRemoteDataStore().getPresenceSetting()
            .map {
                PresenceConfig(
                    it.network.enabled ?: false,
                    it.network.heartbeatInterval ?: -1,
                    it.network.presenceSyncInterval ?: -1
                )
            }
    }

    fun getPresenceRoomSetting(): Single<PresenceConfig> {
        return PresenceRemoteDataStore().getPresenceSetting()
            .map {
                // The enabled flag comes from the room section, while both intervals are read from
                // the network section with the same -1 fallback.
                PresenceConfig(
                    it.room.enabled ?: false,
                    it.network.heartbeatInterval ?: -1,
                    it.network.presenceSyncInterval ?: -1
                )
            }
    }

    /**
     * Completes once the server accepts the update, and the returned setting is discarded.
     */
    fun updatePresenceUserSetting(enable: Boolean): Completable {
        return PresenceRemoteDataStore().updatePresenceUserSetting(enable)
            .ignoreElement()
    }

    fun sendPresenceHeartbeat(): Completable {
        return PresenceRemoteDataStore().sendPresenceHeartbeat()
            .ignoreElement()
    }

    /**
     * The returned list is mapped from the fetched DTO and is not read back from the local store.
     */
    fun getUserPresences(userIds : List<String>): Single<List<AmityUserPresence>> {
        return PresenceRemoteDataStore().getUserPresence(userIds)
            .flatMap { persistAndReturnUserPresences(it) }
    }

    /**
     * Reads only the local store and returns null when it has no entry for userId.
     */
    fun getUserPresence(userId: String): AmityUserPresence? {
        return PresenceLocalDataStore().getUserPresence(userId)?.let {
            UserPresenceModelMapper().map(it)
        }
    }

    fun getUserPresenceNow(userId: String): AmityUserPresence? {
        return PresenceLocalDataStore().getUserPresenceNow(userId)?.let {
            UserPresenceModelMapper().map(it)
        }
    }

    fun getOnlineUsers(): Single<List<AmityUserPresence>> {
        return PresenceRemoteDataStore().getOnlineUsers()
            .flatMap { persistAndReturnUserPresences(it) }
    }

    /**
     * A response without a count field makes asInt throw on the null element, so the Single fails.
     */
    fun getOnlineUsersCount(): Single<Int> {
        return PresenceRemoteDataStore().getOnlineUsersCount()
            .map {
                it["count"].asInt
            }
    }

    fun sendRoomPresenceHeartbeat(roomId: String): Completable {
        return PresenceRemoteDataStore().sendRoomPresenceHeartbeat(roomId)
            .ignoreElement()
    }

    fun getRoomUserPresences(roomId: String): Single<List<AmityUserPresence>> {
        return PresenceRemoteDataStore().getRoomUserPresence(roomId)
            .flatMap { toRoomPresences(it) }
    }

    fun getRoomOnlineUsersCount(roomId: String): Single<Int> {
        return PresenceRemoteDataStore().getRoomOnlineUsersCount(roomId)
            .map {
                it["count"].asInt
            }
    }

    /**
     * The model list is built inside toSingle, which runs only after persist completes; if
     * persisting fails, the Single errors and emits no list.
     */
    private fun persistAndReturnUserPresences(dto: UserPresenceListDto): Single<List<AmityUserPresence>> {
        return UserPresencePersister().persist(dto)
            .toSingle {
                val userPresenceEntities = UserPresenceEntityMapper().map(dto.presences)
                userPresenceEntities.map { UserPresenceModelMapper().map(it) }
            }
    }

    /**
     * Viewer presences are mapped as soon as flatMap calls this method and are never persisted,
     * unlike user presences.
     */
    private fun toRoomPresences(dto: ViewerPresenceListDto) : Single<List<AmityUserPresence>> {
        val roomPresenceEntities = ViewerPresenceEntityMapper().map(dto.viewers)
        val roomPresences = roomPresenceEntities.map { UserPresenceModelMapper().map(it) }
        return Single.just(roomPresences)
    }
}
