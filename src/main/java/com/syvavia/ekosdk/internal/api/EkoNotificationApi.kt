package com.syvavia.ekosdk.internal.api

import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Push registrations of this device. It is called with the API key rather than a session, so a
 * device can be unregistered while its users are signing out.
 */
internal interface EkoNotificationApi {

    /**
     * Removes the device's registration for every user signed in on it.
     */
    @DELETE("api/v1/notification")
    fun unregisterAll(
        @Header("X-API-Key") apiKey: String,
        @Query("deviceId") deviceId: String,
    ): Single<JsonObject>
}
