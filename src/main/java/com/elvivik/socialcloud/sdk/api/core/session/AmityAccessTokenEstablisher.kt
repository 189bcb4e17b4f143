/*
 * The Builder only carries the two event buses and the token into the establisher, and either bus
 * may be null. submit passes them to LoginWithAccessTokenUseCase, with null in the last two
 * arguments.
 */
package com.elvivik.socialcloud.sdk.api.core.session

import com.elvivik.socialcloud.sdk.core.domain.session.LoginWithAccessTokenUseCase
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import io.reactivex.rxjava3.core.Completable

/**
 * A login with an access token the app already holds, built by
 * AmityCoreClient.loginWithAccessToken: submit signs in the user the token names.
 */
class AmityAccessTokenEstablisher private constructor(
    private val appEventBus: AppEventBus?,
    private val sessionLifeCycleEventBus: SessionLifeCycleEventBus?,
    private val accessToken: String
) {

    fun submit(): Completable {
        // ignoreElement drops the value the login emits, so the caller learns only whether the
        // login succeeded or failed.
        return LoginWithAccessTokenUseCase().execute(
            appEventBus,
            sessionLifeCycleEventBus,
            accessToken,
            null,
            null
        ).ignoreElement()
    }

    class Builder internal constructor(
        private val appEventBus: AppEventBus?,
        private val sessionLifeCycleEventBus: SessionLifeCycleEventBus?,
        private val accessToken: String
    ) {
        fun build(): AmityAccessTokenEstablisher =
            AmityAccessTokenEstablisher(appEventBus, sessionLifeCycleEventBus, accessToken)
    }
}
