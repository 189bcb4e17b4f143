/*
 * Pages RSVP responses for one event, optionally narrowed to one response status. Pages are
 * fetched from the remote store and persisted, while the locally stored latest responses are
 * emitted. First-page and token requests share one helper. Each page's cursors and response keys
 * are packed into a query token.
 */
package com.elvivik.socialcloud.sdk.social.data.event.paging

import co.amity.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.entity.social.event.EventResponseEntity
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponse
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.elvivik.socialcloud.sdk.social.data.event.AmityEventResponseRepository
import com.elvivik.socialcloud.sdk.social.data.event.EventRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.event.EventResponsePersister
import com.syvavia.ekosdk.internal.api.dto.EventRSVPListDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * A null status is passed unchanged to the key creator, the repository stream and the remote
 * query.
 */
internal class EventResponseQueryMediator(private val eventId: String, private val status: AmityEventResponseStatus?):
    DynamicQueryStreamMediator<EventResponseEntity, EventRSVPListDto, AmityEventResponse>(
        145,
        EventResponseQueryKeyCreator(eventId, status)
    ) {

    /**
     * Uses the same event, status and key creator as the network requests, so the emitted
     * responses match the pages this mediator stores.
     */
    override fun provideReactorPublisher(): Flowable<AmityEventResponse> =
        AmityEventResponseRepository().getLatestEventResponse(eventId, status, dynamicQueryStreamKeyCreator, nonce).toRx2()

    override fun getFirstPageRequest(firstPageSize: Int): Single<EventRSVPListDto> =
        getRequest(firstPageSize, null)

    override fun getFetchByTokenRequest(token: String): Single<EventRSVPListDto> =
        getRequest(null, token)

    override fun forceRefresh(): Boolean {
        return true
    }

    override fun persistResponse(response: EventRSVPListDto): Completable =
        EventResponsePersister().persist(response).toRx2()

    /**
     * A page without paging info gives null cursors, and a null response list gives an empty key
     * list.
     */
    override fun convertResponseToQueryToken(response: EventRSVPListDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            nextPageToken = response.paging?.next,
            previousPageToken = response.paging?.previous,
            // a response is identified by its event and user ids
            primaryKeys = response.eventResponses?.mapNotNull {
                // For example, event e1 and user u9 give the key e1_u9.
                it.eventId.plus("_").plus(it.userId)
            } ?: listOf())
    }

    /**
     * The first page sends a size and no token, while later pages send a token and no size.
     */
    private fun getRequest(limitFirstPage: Int?, token: String?): Single<EventRSVPListDto> =
        EventRemoteDataStore().queryRSVPs(eventId, status, limitFirstPage, token).toRx2()

}
