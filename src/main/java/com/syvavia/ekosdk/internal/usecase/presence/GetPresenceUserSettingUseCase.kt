package com.syvavia.ekosdk.internal.usecase.presence

import com.elvivik.socialcloud.sdk.core.data.presence.PresenceRepository
import io.reactivex.rxjava3.core.Single

class GetPresenceUserSettingUseCase {

    /**
     * Whether the active user's presence is on; always false for a visitor.
     */
    fun execute(): Single<Boolean> {
        return PresenceRepository().getPresenceUserSetting()
    }
}
