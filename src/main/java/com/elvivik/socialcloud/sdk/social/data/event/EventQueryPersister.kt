/*
 * Stores one event-list response locally. Files, users, user flags, events and communities each
 * become a save Completable, or an already-complete one when the response has none of that kind.
 * Completable.defer delays the mapping until subscription, so each subscription maps and saves
 * again. mergeArray subscribes to all the saves together and completes once every one has
 * finished; the first failure ends it with that error. The saves are not run in any fixed order
 * relative to each other.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.CommunityEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.CommunityLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EventListDto
import io.reactivex.rxjava3.core.Completable

internal class EventQueryPersister {

    fun persist(dto: EventListDto): Completable {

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

            // Flags are mapped from the same users list, so they are skipped exactly when users
            // are.
            val userFlagPersist = if (dto.users.isNotEmpty()) {
                val userFlagEntities = UserFlagEntityMapper().map(dto.users)
                UserFlagLocalDataStore().saveFlags(userFlagEntities)
            } else {
                Completable.complete()
            }

            // events is nullable. A null value skips the save, but an empty non-null list is still
            // passed to saveEvents.
            val eventPersist = dto.events?.let { event ->
                val eventEntities = EventEntityMapper().map(event)
                EventLocalDataStore().saveEvents(eventEntities)
            } ?: Completable.complete()

            val communityPersist = if (dto.communities.isNotEmpty()) {
                val communities =
                    CommunityEntityMapper().map(dto.communities)
                CommunityLocalDataStore().saveCommunities(communities)
            } else {
                Completable.complete()
            }


            // Because these run concurrently, the saves must not rely on one another having
            // finished first.
            Completable.mergeArray(
                filePersist,
                userPersist,
                userFlagPersist,
                eventPersist,
                communityPersist,
            )

        }
    }
}
