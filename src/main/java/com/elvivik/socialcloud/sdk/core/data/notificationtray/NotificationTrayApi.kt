/*
 * Declares one Retrofit call that marks a single tray item seen on the server; it sends no body
 * and reads no data back.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The user's notification tray.
 */
internal interface NotificationTrayApi {

    @POST("api/v1/notification-tray/items/{notificationId}/seen")
    fun markItemSeen(@Path("notificationId") notificationId: String): Completable
}
