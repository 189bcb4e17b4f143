/*
 * Passes a notification id to NotificationTrayRepository.markItemSeen and returns its Completable
 * as it is; nothing is checked here.
 */
package com.elvivik.socialcloud.sdk.core.domain.notificationtray.seen

import com.elvivik.socialcloud.sdk.core.data.notificationtray.NotificationTrayRepository
import io.reactivex.rxjava3.core.Completable

class MarkNotificationItemSeenUseCase {

    fun execute(notificationId: String): Completable = NotificationTrayRepository().markItemSeen(notificationId)
}
