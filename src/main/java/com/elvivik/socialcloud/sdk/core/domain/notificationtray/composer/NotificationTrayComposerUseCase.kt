/*
 * Enriches a notification tray item in place: actor ids are resolved to users, and for event
 * actions the referenced event is attached, before the same item is returned.
 */
package com.elvivik.socialcloud.sdk.core.domain.notificationtray.composer

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayItem
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.social.domain.event.EventGetUseCase

class NotificationTrayComposerUseCase : ComposerUseCase() {

    fun execute(notiTrayItem: AmityNotificationTrayItem): AmityNotificationTrayItem {
        addActorUser(notiTrayItem)
        addEvent(notiTrayItem)

        return notiTrayItem
    }

    private fun addActorUser(notiTrayItem: AmityNotificationTrayItem) {
        // Actors whose user lookup returns null are dropped, so actorUsers can be shorter than
        // actors; a null actors list sets actorUsers to null.
        val actorUsers: MutableList<AmityUser>? = notiTrayItem.actors?.mapNotNull { actor ->
            UserGetUseCase().execute(actor.publicId)
        }?.toMutableList()

        notiTrayItem.actorUsers = actorUsers
    }

    private fun addEvent(notiTrayItem: AmityNotificationTrayItem) {
        // An empty actionReferenceId skips the lookup and leaves event unchanged.
        if (notiTrayItem.actionType == "event" && notiTrayItem.actionReferenceId.isNotEmpty()) {
            notiTrayItem.event = EventGetUseCase().execute(notiTrayItem.actionReferenceId)
        }
    }

}
