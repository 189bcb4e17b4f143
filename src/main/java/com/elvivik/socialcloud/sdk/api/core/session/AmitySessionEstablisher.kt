/*
 * The Builder collects the optional display name and auth token through chained setters. build
 * copies them, together with the user id and the event buses, into an establisher whose fields are
 * all read-only. submit forwards everything to LoginUseCase and drops the value it emits.
 */
package com.elvivik.socialcloud.sdk.api.core.session

import com.elvivik.socialcloud.sdk.core.domain.session.LoginUseCase
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import io.reactivex.rxjava3.core.Completable

/**
 * A user's login, built by AmityCoreClient.login: submit signs the user in with the display name
 * and auth token given to the builder. A login without a session handler registers the device
 * the legacy way.
 */
class AmitySessionEstablisher private constructor(
    private val appEventBus: AppEventBus?,
    private val sessionLifeCycleEventBus: SessionLifeCycleEventBus?,
    private val userId: String,
    private val displayName: String?,
    private val authToken: String?,
    private val isLegacyVersion: Boolean
) {

    fun submit(): Completable {
        // The argument order is userId, displayName, authToken, then two nulls, then
        // isLegacyVersion. AmityVisitorEstablisher calls this use case with null in the first
        // three places.
        return LoginUseCase().execute(
            appEventBus,
            sessionLifeCycleEventBus,
            userId,
            displayName,
            authToken,
            null,
            null,
            isLegacyVersion
        ).ignoreElement()
    }

    class Builder internal constructor(
        private val appEventBus: AppEventBus?,
        private val sessionLifeCycleEventBus: SessionLifeCycleEventBus?,
        private val userId: String,
        private val useDefaultSessionHandler: Boolean
    ) {
        /**
         * Both stay null unless their setter is called, so a login without them passes null for
         * each.
         */
        private var displayName: String? = null
        private var authToken: String? = null

        fun displayName(displayName: String): Builder = apply { this.displayName = displayName }

        fun authToken(authToken: String): Builder = apply { this.authToken = authToken }

        /**
         * useDefaultSessionHandler becomes isLegacyVersion. build copies the current values, so
         * calling a setter afterwards doesn't change an establisher that was already built.
         */
        fun build(): AmitySessionEstablisher = AmitySessionEstablisher(
            appEventBus,
            sessionLifeCycleEventBus,
            userId,
            displayName,
            authToken,
            useDefaultSessionHandler
        )
    }
}
