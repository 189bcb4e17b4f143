/*
 * Saves one RSVP list response into the local database: files, users, user flags, events and event
 * responses. Each part has its own entity mapper and local store, and persist merges the five
 * resulting writes into one Completable.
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

internal class EventResponsePersister {

    fun persist(dto: EventRSVPListDto): Completable {
        // defer builds the writes only when the result is subscribed, so the mapping work runs
        // once per subscription.
        return Completable.defer {
            val filesChained = if (dto.files.isNotEmpty()) {
                FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files))
            } else {
                Completable.complete()
            }
            val usersChained = if (dto.users.isNotEmpty()) {
                UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users))
            } else {
                Completable.complete()
            }
            // Flags are mapped from the same user DTOs, which is why this checks dto.users rather
            // than a list of its own.
            val flagsChained = if (dto.users.isNotEmpty()) {
                UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users))
            } else {
                Completable.complete()
            }
            // Events and responses are nullable lists: null becomes an immediate completion, while
            // an empty non-null list is still handed to the store.
            val eventsChained = dto.events?.let {
                EventLocalDataStore().saveEvents(EventEntityMapper().map(it))
            } ?: Completable.complete()
            val responseChained = dto.eventResponses?.let {
                EventResponseLocalDataStore().saveEventResponses(
                    EventResponseEntityMapper().map(it)
                )
            } ?: Completable.complete()

            // mergeArray subscribes to all five writes together with no ordering between them. The
            // result completes once every write completes and fails on the first error.
            Completable.mergeArray(
                filesChained,
                usersChained,
                flagsChained,
                eventsChained,
                responseChained
            )
        }
    }
}
