/*
 * Returns a paged stream of events filtered by origin, user, status, type and attendance, and
 * sorted and ordered as asked. The repository returns raw items, and each item on every emitted
 * page is turned into a composed event before the collector sees it.
 */
package com.syvavia.ekosdk.internal.usecase.event

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventOrderOption
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventSortOption
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType
import com.elvivik.socialcloud.sdk.social.data.event.EventRepository
import com.elvivik.socialcloud.sdk.social.domain.event.EventComposerUseCase
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

class GetEventPagingDataUseCase {

    private companion object {
        /**
         * This executor lives in the companion, so every instance and every call share one thread,
         * and items from different streams are composed one after another on it.
         */
        val composeExecutor = Executors.newSingleThreadExecutor()
    }

    fun execute(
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
        // Every filter is passed to the repository unchanged, nulls included.
        return EventRepository().getEventPagingData(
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
            .map {
                // Each emitted PagingData is composed item by item on a shared single-thread
                // executor, so composition runs off the thread that collects the pages.
                it.map(composeExecutor) {
                    // Each item gets its own new composer.
                    EventComposerUseCase().execute(it)
                }
            }
    }
}
