/*
 * Declares Retrofit posts for video-streaming and room watch session events; each sends its
 * request as the body with an explicit X-API-Key header and yields only completion or error.
 * Through AmityHttpClient.get it requires an Established session.
 */
package com.syvavia.ekosdk.internal.api

import com.syvavia.ekosdk.internal.api.http.request.StreamSessionRequest
import com.syvavia.ekosdk.internal.api.http.request.WatchSessionRequest
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface EkoStreamApi {

    @POST("api/v3/user-event/video-streaming")
    fun sendStreamSession(
        @Header("X-API-Key") apiKey: String,
        @Body request: StreamSessionRequest,
    ): Completable

    @POST("api/v3/user-event/room")
    fun sendWatchSession(
        @Header("X-API-Key") apiKey: String,
        @Body request: WatchSessionRequest,
    ): Completable
}
