/*
 * Builds the subscription topic for a room and returns it as an already-completed Single: viewers
 * get the room path itself, and streamers get that path followed by "/streamer/+".
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.model.core.events.AmityRoomEvents
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom

import io.reactivex.rxjava3.core.Single

class RoomTopicGeneratorUseCase:TopicGenerationUseCase() {

    fun execute(room: AmityRoom, events: AmityRoomEvents): Single<String> {
        val path = when (events){
            AmityRoomEvents.VIEWER-> room.path
            AmityRoomEvents.STREAMER-> "${room.path}/streamer/+"
        }
        return Single.just(path)
    }
}
