/*
 * Connects the generic dynamic-query stream to event queries. Both first-page and next-page
 * requests go through getRequest to the remote store. Each response is persisted, and its paging
 * cursors and event ids become a query token tied to the same key creator. Readers get events from
 * provideReactorPublisher, which reads the repository rather than the network. Every Rx result is
 * bridged with toRx2, because the base class is typed with RxJava 2 classes.
 */
package com.elvivik.socialcloud.sdk.social.data.event.paging

import co.amity.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventOrderOption
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventSortOption
import com.elvivik.socialcloud.sdk.entity.social.event.EventEntity
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType
import com.elvivik.socialcloud.sdk.social.data.event.EventQueryPersister
import com.elvivik.socialcloud.sdk.social.data.event.EventRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.event.EventRepository
import com.syvavia.ekosdk.internal.api.dto.EventListDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

internal class EventQueryMediator(private val originType: AmityEventOriginType?,
                         private val originId: String?,
                         private val userId: String?,
                         private val status: AmityEventStatus?,
                         private val type: AmityEventType?,
                         private val onlyAttendee: Boolean?,
                         private val excludeOwnEvents: Boolean?,
                         private val sortBy: AmityEventSortOption,
                         private val orderBy: AmityEventOrderOption) :
        DynamicQueryStreamMediator<EventEntity, EventListDto, AmityEvent>(
                144,
                EventQueryKeyCreator(originType, originId, userId, status, type, onlyAttendee, excludeOwnEvents, sortBy, orderBy)) {

    override fun provideReactorPublisher(): Flowable<AmityEvent> {
        return EventRepository().getLatestEvent(originType, originId, userId, status, type, dynamicQueryStreamKeyCreator, nonce, sortBy, orderBy).toRx2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<EventListDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<EventListDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: EventListDto): Completable {
        return EventQueryPersister().persist(dto).toRx2()
    }

    /**
     * Events without an eventId are dropped from the token, and a null events list gives an empty
     * id list. Missing paging leaves both cursors null.
     */
    override fun convertResponseToQueryToken(dto: EventListDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
                dynamicQueryStreamKeyCreator,
                dto.paging?.next,
                dto.paging?.previous,
                dto.events?.mapNotNull { it.eventId } ?: emptyList()
        )
    }

    override fun forceRefresh(): Boolean {
        return true
    }

    /**
     * The callers above pass only one of limit and token: limit for the first page, token for the
     * pages after it.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EventListDto> {
        return EventRemoteDataStore().queryEvents(originType, originId, userId, status, type, onlyAttendee, excludeOwnEvents, sortBy, orderBy, limit, token).toRx2()
    }

}
