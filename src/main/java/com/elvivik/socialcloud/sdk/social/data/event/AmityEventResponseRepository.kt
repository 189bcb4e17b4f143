package com.elvivik.socialcloud.sdk.social.data.event

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.amity.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponse
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.elvivik.socialcloud.sdk.social.data.event.paging.EventResponseQueryMediator
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import io.reactivex.rxjava3.core.Flowable

/**
 * The answers (RSVPs) to events: read from the local store, pages of an event's answers filled
 * from the server by their mediator.
 */
internal class AmityEventResponseRepository {

    /**
     * The stored answer each time it changes.
     */
    fun observe(rsvpId: String): Flowable<AmityEventResponse> =
        EventResponseLocalDataStore().observe(rsvpId).map { EventResponseModelMapper().map(it) }

    /**
     * The newest stored answer to the event that the query stream does not list yet.
     */
    fun getLatestEventResponse(
        eventId: String,
        status: AmityEventResponseStatus?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
    ): Flowable<AmityEventResponse> = EventResponseLocalDataStore()
        .getLatestEventResponse(eventId, status, dynamicQueryStreamKeyCreator, nonce)
        .map { EventResponseModelMapper().map(it) }

    fun getEventResponsePagingData(
        eventId: String,
        status: AmityEventResponseStatus?,
    ): Flowable<PagingData<AmityEventResponse>> = DynamicQueryStreamPagerCreator(
        pagingConfig = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
        mediator = EventResponseQueryMediator(eventId, status),
        pagingSourceFactory = { EventResponseLocalDataStore().getEventResponsePagingSource(eventId, status) },
        mapper = EventResponseModelMapper(),
    ).create().toRx3()

    private companion object {
        const val PAGE_SIZE = 20
    }
}
