package com.elvivik.socialcloud.sdk.core.domain.notification

import com.elvivik.socialcloud.sdk.core.data.notification.device.DeviceNotificationRepository
import com.syvavia.ekosdk.internal.data.EkoDatabase
import io.reactivex.rxjava3.core.Completable

/**
 * Registers the FCM token kept by AmityFcm.setup; fails when no token was set up.
 */
class RegisterDeviceForNotificationUseCase {

    fun execute(): Completable = Completable.defer {
        val token = EkoDatabase.get().fcmTokenDao().getFcmTokenNow()?.token
            ?: return@defer Completable.error(IllegalStateException("no FCM token: call AmityFcm.setup first"))
        DeviceNotificationRepository().registerDevice(token)
    }
}
