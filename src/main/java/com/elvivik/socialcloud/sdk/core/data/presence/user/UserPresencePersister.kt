/*
 * Maps a server presence list once and feeds the same rows to two writes chained in order: the
 * presence table first, then the user rows.
 */
package com.elvivik.socialcloud.sdk.core.data.presence.user

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.presence.PresenceLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.UserPresenceListDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores the presences, then gives the stored users their last heartbeat.
 */
internal class UserPresencePersister : QueryPersister<UserPresenceListDto>() {

    override fun persist(dto: UserPresenceListDto): Completable {
        // Mapping happens when persist is called, but both saves wait for subscription; a failed
        // presence save skips the user update.
        val presences = UserPresenceEntityMapper().map(dto.presences)
        return PresenceLocalDataStore().savePresences(presences)
            .andThen(UserLocalDataStore().saveUserPresence(presences))
    }
}
