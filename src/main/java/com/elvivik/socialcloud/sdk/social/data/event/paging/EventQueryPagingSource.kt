/*
 * Loads pages of events directly from the remote store for AndroidX Paging with RxJava 3. Each
 * page is persisted through EventQueryPersister before it is emitted, so local storage holds every
 * event that a page shows. Failures become LoadResult.Error rather than an error signal. Keys are
 * server cursors: a null key asks for the first page, and the response's next cursor points to the
 * page after it.
 */
package com.elvivik.socialcloud.sdk.social.data.event.paging

import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource

import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventOrderOption
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventSortOption
import com.elvivik.socialcloud.sdk.entity.social.event.EventEntity
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType
import com.elvivik.socialcloud.sdk.social.data.event.EventEntityMapper
import com.elvivik.socialcloud.sdk.social.data.event.EventQueryPersister
import com.elvivik.socialcloud.sdk.social.data.event.EventRemoteDataStore

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class EventQueryPagingSource(private val originType: AmityEventOriginType?,
                             private val originId: String?,
                             private val userId: String?,
                             private val status: AmityEventStatus?,
                             private val type: AmityEventType?,
                             private val onlyAttendee: Boolean?,
                             private val excludeOwnEvents: Boolean?,
                             private val sortBy: AmityEventSortOption = AmityEventSortOption.START_TIME,
                             private val orderBy: AmityEventOrderOption = AmityEventOrderOption.ASCENDING) : RxPagingSource<String, EventEntity>() {

    override fun loadSingle(params: LoadParams<String>): Single<LoadResult<String, EventEntity>> {
        return EventRemoteDataStore().queryEvents(originType, originId, userId, status, type, onlyAttendee, excludeOwnEvents, sortBy, orderBy, params.loadSize, params.key)
                .flatMap {
                    EventQueryPersister()
                            .persist(it)
                            .andThen(Single.just<LoadResult<String, EventEntity>>(
                                    LoadResult.Page<String, EventEntity>(
                                            data = it.events?.mapNotNull { eventDto -> EventEntityMapper().map(listOf(eventDto)).firstOrNull() } ?: emptyList(),
                                            prevKey = null,
                                            nextKey = it.paging?.next))
                            )
                }
                .onErrorReturn { LoadResult.Error(it) }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Returning null makes a refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, EventEntity>): String? {
        return null
    }
}
