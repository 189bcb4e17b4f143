/*
 * Sets the presence user setting to false through a new PresenceRepository; the Completable ends
 * when that write does.
 */
package com.syvavia.ekosdk.internal.usecase.presence

import com.elvivik.socialcloud.sdk.core.data.presence.PresenceRepository
import io.reactivex.rxjava3.core.Completable

class DisablePresenceUseCase {

    /**
     * Turns the active user's presence off.
     */
    fun execute(): Completable {
        return PresenceRepository().updatePresenceUserSetting(false)
    }
}
