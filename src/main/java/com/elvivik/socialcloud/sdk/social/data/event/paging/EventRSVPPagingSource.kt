/*
 * Pages the RSVP responses of one event, optionally filtered by response status, for AndroidX
 * Paging. For each page the raw response is persisted first. Every response is then mapped to an
 * entity, then to a model, and composed with the events, users and files sent in the same payload.
 * Keys work as in EventQueryPagingSource: a null key for the first page, then the server's next
 * cursor, and never a previous key.
 */
package com.elvivik.socialcloud.sdk.social.data.event.paging

import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource

import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponse
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.elvivik.socialcloud.sdk.social.data.event.EventRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseEntityMapper
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseModelMapper
import com.elvivik.socialcloud.sdk.social.data.event.EventResponsePersister
import com.elvivik.socialcloud.sdk.social.domain.event.EventComposerUseCase

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class EventRSVPPagingSource(private val eventId: String,
                            private val status: AmityEventResponseStatus?) : RxPagingSource<String, AmityEventResponse>() {

    override fun loadSingle(params: LoadParams<String>): Single<LoadResult<String, AmityEventResponse>> {
        // Only the remote call is subscribed on the io scheduler here, so the later steps continue
        // on the thread that emits the response.
        return EventRemoteDataStore().queryRSVPs(eventId, status, params.loadSize, params.key)
                .subscribeOn(Schedulers.io())
                .flatMap { responseDto ->
                    EventResponsePersister()
                            .persist(responseDto)
                            .andThen(
                                    Single.fromCallable {
                                        // A null response list gives an empty page rather than an
                                        // error.
                                        responseDto.eventResponses?.let {
                                            EventResponseEntityMapper().map(it)
                                        }?.map {
                                            EventResponseModelMapper().map(it)
                                        }?.apply {
                                            // Each composition is awaited with blockingAwait, so
                                            // the callable returns only after every response has
                                            // been composed. The apply block then hands back the
                                            // same list.
                                            forEach { composedResponse ->
                                                EventComposerUseCase().composeRSVP(composedResponse, responseDto.events, responseDto.users, responseDto.files).blockingAwait()
                                            }
                                        } ?: emptyList()
                                    })
                            .map<LoadResult<String, AmityEventResponse>> {
                                LoadResult.Page(
                                        data = it,
                                        prevKey = null,
                                        nextKey = responseDto.paging?.next)
                            }
                }
                .onErrorReturn { LoadResult.Error(it) }
    }

    override fun getRefreshKey(state: PagingState<String, AmityEventResponse>): String? {
        return null
    }
}
