/*
 * Two Retrofit POSTs, one for each target kind, each sending a batch as a list under a map key the
 * caller chooses. Without JvmSuppressWildcards, Kotlin would expose that list as a wildcard type,
 * which Retrofit rejects as a parameter type.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction

import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Live reactions to a live stream or a room, sent in batches.
 */
internal interface LiveReactionApi {

    @POST("api/v1/live-reactions/streams/{streamId}")
    fun createLiveStreamReactions(
        @Path("streamId") streamId: String,
        @Body body: Map<String, @JvmSuppressWildcards List<AmityLiveReaction>>,
    ): Completable

    @POST("api/v1/live-reactions/rooms/{roomId}")
    fun createRoomReactions(
        @Path("roomId") roomId: String,
        @Body body: Map<String, @JvmSuppressWildcards List<AmityLiveReaction>>,
    ): Completable
}
