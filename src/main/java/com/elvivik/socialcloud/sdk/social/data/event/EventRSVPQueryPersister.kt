/*
 * Stores one RSVP-list response locally in the same way as EventQueryPersister, but with no
 * community save. Files, users, user flags and events each become a save Completable, or a
 * complete one when absent. defer delays the mapping until subscription, and mergeArray completes
 * only when every save has finished, failing on the first error.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EventRSVPListDto
import io.reactivex.rxjava3.core.Completable

internal class EventRSVPQueryPersister {

    fun persist(dto: EventRSVPListDto): Completable {
        return Completable.defer {
            val filePersist = if (dto.files.isNotEmpty()) {
                val fileEntities = FileEntityMapper().map(dto.files)
                FileLocalDataStore().saveFiles(fileEntities)
            } else {
                Completable.complete()
            }

            val userPersist = if (dto.users.isNotEmpty()) {
                val userEntities = UserEntityMapper().map(dto.users)
                UserLocalDataStore().saveUsers(userEntities)
            } else {
                Completable.complete()
            }

            // Uses the users list again, so flags are saved only when users are present.
            val userFlagPersist = if (dto.users.isNotEmpty()) {
                val userFlagEntities = UserFlagEntityMapper().map(dto.users)
                UserFlagLocalDataStore().saveFlags(userFlagEntities)
            } else {
                Completable.complete()
            }

            // A null events list skips saving, but an empty non-null list still reaches
            // saveEvents.
            val eventPersist = dto.events?.let { event ->
                val eventEntities = EventEntityMapper().map(event)
                EventLocalDataStore().saveEvents(eventEntities)
            } ?: Completable.complete()

            // The saves start together, with no ordering between them.
            Completable.mergeArray(
                filePersist,
                userPersist,
                userFlagPersist,
                eventPersist,
            )

        }
    }
}
