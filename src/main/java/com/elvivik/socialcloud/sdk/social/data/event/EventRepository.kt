/*
 * Serves events by pairing a remote data store with a local cache. Reads come from
 * EventLocalDataStore and are mapped to AmityEvent by EventModelMapper. Writes go to
 * EventRemoteDataStore first and only then touch the cache. Create and update persist the server
 * response through EventQueryPersister before the caller gets an event. Listing pairs an
 * EventQueryMediator, which fetches from the server, with a paging source over the local store
 * built from the same filters, so the pages shown are read from the cache. Each call builds fresh
 * store and mapper instances, so the repository keeps no state of its own.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.amity.rxbridge.toRx3

import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventOrderOption
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventSortOption
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.social.event.EventEntity
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType
import com.elvivik.socialcloud.sdk.social.data.event.paging.EventQueryMediator
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.QueryStreamPagerCreator

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import org.joda.time.DateTime

/**
 * The first four overrides supply the per-object hooks of AmityObjectRepository: remote fetch and
 * save, one-shot and observed cache reads, and the entity-to-model mapper.
 */
internal class EventRepository : AmityObjectRepository<EventEntity, AmityEvent>() {

    /**
     * Completes only after the fetched response has been persisted; a failed fetch or a failed
     * persist ends the Completable with that error.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return EventRemoteDataStore()
            .getEvent(objectId)
            .flatMapCompletable {
                EventQueryPersister().persist(it)
            }
    }

    /**
     * Synchronous cache lookup that returns null when the event has never been stored locally.
     */
    override fun queryFromCache(objectId: String): EventEntity? {
        return EventLocalDataStore().getEvent(objectId)
    }

    override fun mapper(): ModelMapper<EventEntity, AmityEvent> = EventModelMapper()

    override fun observeFromCache(objectId: String): Flowable<EventEntity> {
        return EventLocalDataStore().observe(objectId)
    }

    /**
     * Reads the cache only, with no network call, so an event not yet fetched gives null.
     */
    fun getEvent(eventId: String): AmityEvent? {
        val eventEntity = EventLocalDataStore().getEvent(eventId)
        return eventEntity?.let { EventModelMapper().map(it) }
    }

    fun getEventPagingData(
        originType: AmityEventOriginType?,
        originId: String?,
        userId: String?,
        status: AmityEventStatus?,
        type: AmityEventType?,
        onlyAttendee: Boolean?,
        excludeOwnEvents: Boolean?,
        sortBy: AmityEventSortOption,
        orderBy: AmityEventOrderOption
    ): Flowable<PagingData<AmityEvent>> {
        // The mediator and the paging source get the same nine filters, so the rows the mediator
        // saves match the local query that pages them.
        val eventQueryMediator = EventQueryMediator(
            originType = originType,
            originId = originId,
            userId = userId,
            status = status,
            type = type,
            onlyAttendee = onlyAttendee,
            excludeOwnEvents = excludeOwnEvents,
            sortBy = sortBy,
            orderBy = orderBy
        )

        // Pages hold 20 items after a first load of 10. Paging only accepts a prefetch distance of
        // 0 when placeholders are enabled, because placeholders are then the only way further
        // loads are triggered.
        return QueryStreamPagerCreator(
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 0,
                enablePlaceholders = true,
                initialLoadSize = 10
            ),
            mediator = eventQueryMediator,
            pagingSourceFactory = {
                EventLocalDataStore().getEventPagingSource(
                    originType,
                    originId,
                    userId,
                    status,
                    type,
                    onlyAttendee,
                    excludeOwnEvents,
                    sortBy,
                    orderBy
                )
            },
            mapper = EventModelMapper()
        ).create().toRx3()
    }

    fun createEvent(
        title: String?,
        description: String?,
        type: AmityEventType?,
        isInviteOnly: Boolean?,
        startTime: DateTime?,
        endTime: DateTime,
        originType: AmityEventOriginType,
        originId: String,
        location: String?,
        externalUrl: String?,
        coverImageFileId: String?,
        tags: AmityTags?,
        timezone: String?
    ): Single<AmityEvent> {
        // endTime, originType and originId are required here, and the other fields pass through as
        // given, null included.
        return EventRemoteDataStore()
            .createEvent(
                title,
                description,
                type,
                isInviteOnly,
                startTime,
                endTime,
                originType,
                originId,
                location,
                externalUrl,
                coverImageFileId,
                tags,
                timezone
            ).flatMap { response ->
                EventQueryPersister().persist(response)
                    .andThen(
                        response.events?.firstOrNull()?.eventId?.let {
                            // The event returned is mapped straight from the response DTO, not
                            // re-read from the cache. The Single is built when this lambda runs
                            // but is only subscribed once persist has completed. EventEntityMapper
                            // maps lists, hence the one-item list.
                            val eventDto = response.events?.firstOrNull()
                            val eventEntity = if (response.events != null && eventDto != null) {
                                EventEntityMapper().map(
                                    listOf(
                                        eventDto
                                    )
                                ).firstOrNull()
                            } else {
                                null
                            }
                            // If events is empty or its first item has no eventId, the outer let
                            // is skipped and the Single fails with "No events in response". If
                            // that item has an id but EventEntityMapper yields no entity for it,
                            // it fails with "Event not found in response".
                            eventEntity?.let { eventEntity ->
                                val event = EventModelMapper().map(eventEntity)
                                Single.just(event)
                            } ?: Single.error(Exception("Event not found in response"))
                        } ?: Single.error(Exception("No events in response"))
                    )

            }
    }

    fun updateEvent(
        eventId: String,
        title: String?,
        description: String?,
        type: AmityEventType?,
        isInviteOnly: Boolean?,
        startTime: DateTime?,
        endTime: DateTime?,
        location: String?,
        externalUrl: String?,
        coverImageFileId: String?,
        tags: AmityTags?,
        timezone: String?
    ): Single<AmityEvent> {
        // Only eventId is required; the other arguments pass through as given, null included.
        return EventRemoteDataStore()
            .updateEvent(
                eventId,
                title,
                description,
                type,
                isInviteOnly,
                startTime,
                endTime,
                location,
                externalUrl,
                coverImageFileId,
                tags,
                timezone
            )
            .flatMap { response ->
                EventQueryPersister().persist(response)
                    .andThen(
                        response.events?.firstOrNull()?.eventId?.let {
                            // Same flow as in createEvent: the response is persisted first, then
                            // its first event is mapped from the DTO, with the same two error
                            // messages.
                            val eventDto = response.events?.firstOrNull()
                            val eventEntity = if (response.events != null && eventDto != null) {
                                val eventEntities = EventEntityMapper().map(
                                    listOf(
                                        eventDto
                                    )
                                )
                                eventEntities.firstOrNull()
                            } else {
                                null
                            }
                            eventEntity?.let { eventEntity ->
                                val event = EventModelMapper().map(eventEntity)
                                Single.just(event)
                            } ?: Single.error(Exception("Event not found in response"))
                        } ?: Single.error(Exception("No events in response"))
                    )
            }
    }

    fun deleteEvent(eventId: String): Completable {
        return EventRemoteDataStore()
            .deleteEvent(eventId)
            .flatMapCompletable {
                // The cached row is removed only when the server reports success; otherwise the
                // Completable still completes without error and the cache is left as it was.
                if (it.isSuccess) {
                    Completable.fromAction {
                        // fromAction defers the delete until subscription, so it runs on the
                        // thread the chain runs on.
                        UserDatabase.get().eventDao().deleteById(eventId)
                    }
                } else {
                    Completable.complete()
                }
            }
    }

    fun getLatestEvent(
        originType: AmityEventOriginType?,
        originId: String?,
        userId: String?,
        status: AmityEventStatus?,
        type: AmityEventType?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        sortBy: AmityEventSortOption,
        orderBy: AmityEventOrderOption
    ): Flowable<AmityEvent> {
        // Filtering, including the stream key creator and nonce, happens in EventLocalDataStore;
        // this layer only maps each emitted entity to AmityEvent.
        return EventLocalDataStore().getLatestEvent(
            originType,
            originId,
            userId,
            status,
            type,
            dynamicQueryStreamKeyCreator,
            nonce,
            sortBy,
            orderBy
        )
            .map { entity ->
                val mapper = EventModelMapper()
                mapper.map(entity)
            }
    }

    /**
     * Delegates to the local store, which is where observers of this event are notified.
     */
    internal fun notifyChanges(eventId: String) {
        val localDataStore = EventLocalDataStore()
        localDataStore.notifyChanges(eventId)
    }
}
