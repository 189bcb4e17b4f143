/*
 * Declares the Retrofit session endpoints. Three POST calls register a signed-in device or a
 * visitor, and all three return RegisterDeviceDto. Two GET calls check a token or fetch the
 * session with its users, and only getSessionWithUser sends no X-API-Key header.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceDto
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceRequest
import com.syvavia.ekosdk.internal.api.http.request.RegisterVisitorRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface SessionApi {

    @POST("api/v5/sessions")
    fun registerDevice(
        @Header("X-API-Key") apiKey: String,
        @Body request: RegisterDeviceRequest
    ): Single<RegisterDeviceDto>

    /**
     * Takes the same body and gives the same result as registerDevice, but goes to the v3 path;
     * the remote store picks it when isLegacyVersion is true.
     */
    @POST("api/v3/sessions")
    fun registerDeviceLegacy(
        @Header("X-API-Key") apiKey: String,
        @Body request: RegisterDeviceRequest
    ): Single<RegisterDeviceDto>

    @POST("api/v5/sessions/visitor")
    fun registerVisitor(
        @Header("X-API-Key") apiKey: String,
        @Body request: RegisterVisitorRequest
    ): Single<RegisterDeviceDto>

    /**
     * There is no response body: the Completable completes on a successful response and errors
     * otherwise.
     */
    @GET("api/v3/sessions")
    fun verifyAccessToken(@Header("X-API-Key") apiKey: String): Completable

    @GET("api/v4/sessions")
    fun getSessionWithUser(): Single<GetSessionDto>
}
