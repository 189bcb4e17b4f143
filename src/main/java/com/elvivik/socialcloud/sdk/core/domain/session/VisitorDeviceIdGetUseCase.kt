package com.elvivik.socialcloud.sdk.core.domain.session

import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository

class VisitorDeviceIdGetUseCase {
    /**
     * The device id a visitor account is known by.
     */
    fun execute(): String {
        return SessionRepository().getVisitorDeviceId()
    }
}
