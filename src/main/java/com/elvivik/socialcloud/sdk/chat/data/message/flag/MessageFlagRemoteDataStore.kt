/*
 * Sends three message calls to the server through MessageApi: flag with a FlagContentRequest,
 * unflag, and the check of whether the active user flagged it. Each call first gets the API
 * instance from AmityHttpClient and makes the request only after that instance is emitted.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.flag

import com.elvivik.socialcloud.sdk.chat.data.message.MessageApi
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

internal class MessageFlagRemoteDataStore {

    fun flagMessage(messageId: String, request: FlagContentRequest): Single<MessageQueryDto> =
        AmityHttpClient.get(MessageApi::class).flatMap { it.flagMessage(messageId, request) }

    fun unflagMessage(messageId: String): Single<MessageQueryDto> =
        AmityHttpClient.get(MessageApi::class).flatMap { it.unflagMessage(messageId) }

    /**
     * The answer comes back as raw JSON, with no DTO mapping here.
     */
    fun isFlaggedByMe(messageId: String): Single<JsonObject> =
        AmityHttpClient.get(MessageApi::class).flatMap { it.isFlaggedByMe(messageId) }
}
