/*
 * Receives errors from observing invitations and does nothing with them.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import io.reactivex.rxjava3.functions.Consumer

internal object ObserveInvitationErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
    }
}
