package com.elvivik.socialcloud.sdk.core.data.notification.device

import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.EkoNotificationApi
import io.reactivex.rxjava3.core.Completable

internal class DeviceNotificationRepository {

    /**
     * Unregisters this device's push notifications for all its users; with no signed-in account
     * there is no device to unregister.
     */
    fun unregisterAll(): Completable = Completable.defer {
        val deviceId = SessionLocalDataStore().getCurrentAccount()?.deviceId
            ?: return@defer Completable.complete()
        SessionLocalDataStore().getApiKey()
            .flatMap { apiKey ->
                AmityHttpClient.get(EkoNotificationApi::class).flatMap { it.unregisterAll(apiKey.apiKey, deviceId) }
            }
            .ignoreElement()
    }

    /**
     * Registers the push token for the signed-in account's device; with no signed-in account
     * there is no device to register.
     */
    fun registerDevice(token: String): Completable = Completable.defer {
        val deviceId = SessionLocalDataStore().getCurrentAccount()?.deviceId
            ?: return@defer Completable.complete()
        AmityHttpClient.get(DeviceNotificationApi::class).flatMapCompletable {
            it.registerDevice(mapOf("deviceId" to deviceId, "platform" to "android", "token" to token))
        }
    }
}
