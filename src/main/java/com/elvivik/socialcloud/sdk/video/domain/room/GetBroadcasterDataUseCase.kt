/*
 * Turns the repository's broadcaster data into a typed result by comparing its type to each
 * AmityRoomType apiKey. Direct streaming yields only the stream URL. Co-host rooms yield a token
 * and URL. Null strings become empty strings.
 */
package com.elvivik.socialcloud.sdk.video.domain.room

import com.elvivik.socialcloud.sdk.core.data.room.RoomRepository
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomBroadcastData
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomType
import io.reactivex.rxjava3.core.Single

class GetBroadcasterDataUseCase {

    fun execute(roomId: String): Single<AmityRoomBroadcastData> {
        return RoomRepository().getBroadcasterData(roomId).map {
            when (it.type) {
                AmityRoomType.DIRECT_STREAMING.apiKey -> {
                    AmityRoomBroadcastData.DirectStreaming(it.directStreamUrl.orEmpty())
                }
                AmityRoomType.CO_HOSTS.apiKey -> {
                    AmityRoomBroadcastData.CoHosts(
                        coHostToken = it.coHostToken.orEmpty(),
                        coHostUrl = it.coHostUrl.orEmpty(),
                    )
                }
                else -> {
                    // Any type that matches neither apiKey, including null, falls back to CoHosts,
                    // built exactly as for CO_HOSTS.
                    AmityRoomBroadcastData.CoHosts(
                        coHostToken = it.coHostToken.orEmpty(),
                        coHostUrl = it.coHostUrl.orEmpty(),
                    )
                }
            }

        }
    }
}
