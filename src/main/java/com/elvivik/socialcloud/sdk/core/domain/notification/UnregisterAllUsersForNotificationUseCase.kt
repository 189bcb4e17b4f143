/*
 * Hands the request to DeviceNotificationRepository.unregisterAll and returns its Completable
 * unchanged, adding no steps.
 */
package com.elvivik.socialcloud.sdk.core.domain.notification

import com.elvivik.socialcloud.sdk.core.data.notification.device.DeviceNotificationRepository
import io.reactivex.rxjava3.core.Completable

class UnregisterAllUsersForNotificationUseCase {

    fun execute(): Completable = DeviceNotificationRepository().unregisterAll()
}
