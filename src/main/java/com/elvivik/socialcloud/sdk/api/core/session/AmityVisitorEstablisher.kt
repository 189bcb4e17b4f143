/*
 * The Builder holds only the two event buses. submit calls the same LoginUseCase as a user login,
 * but with a null user id, display name and auth token, two further nulls and isLegacyVersion
 * false. It then drops the value the use case emits.
 */
package com.elvivik.socialcloud.sdk.api.core.session

import com.elvivik.socialcloud.sdk.core.domain.session.LoginUseCase
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import io.reactivex.rxjava3.core.Completable

/**
 * A visitor's login, built by AmityCoreClient.loginAsVisitor: submit signs in a visitor account
 * of this device.
 */
class AmityVisitorEstablisher private constructor(
    private val appEventBus: AppEventBus?,
    private val sessionLifeCycleEventBus: SessionLifeCycleEventBus?
) {

    fun submit(): Completable {
        // The null userId is what separates this call from the one in AmitySessionEstablisher.
        return LoginUseCase().execute(
            appEventBus,
            sessionLifeCycleEventBus,
            null,
            null,
            null,
            null,
            null,
            false
        ).ignoreElement()
    }

    class Builder internal constructor(
        private val appEventBus: AppEventBus?,
        private val sessionLifeCycleEventBus: SessionLifeCycleEventBus?
    ) {
        fun build(): AmityVisitorEstablisher = AmityVisitorEstablisher(appEventBus, sessionLifeCycleEventBus)
    }
}
