package com.elvivik.socialcloud.sdk.core.data.notification.device

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Registers this device's push token for the signed-in user (EkoNotificationApi unregisters it).
 */
internal interface DeviceNotificationApi {

    @POST("api/v1/notification")
    fun registerDevice(@Body body: Map<String, String>): Completable
}
