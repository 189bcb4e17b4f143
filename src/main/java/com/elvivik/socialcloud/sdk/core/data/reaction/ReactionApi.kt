package com.elvivik.socialcloud.sdk.core.data.reaction

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

/**
 * The member's reactions to a post or a comment: the body names the reference (type and id) and
 * the reaction.
 */
internal interface ReactionApi {

    @POST("api/v1/reactions")
    fun addReaction(@Body body: Map<String, String>): Completable

    @HTTP(method = "DELETE", path = "api/v1/reactions", hasBody = true)
    fun removeReaction(@Body body: Map<String, String>): Completable
}
