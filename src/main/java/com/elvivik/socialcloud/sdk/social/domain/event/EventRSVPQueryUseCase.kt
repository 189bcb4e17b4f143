package com.elvivik.socialcloud.sdk.social.domain.event

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponse
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.elvivik.socialcloud.sdk.social.data.event.AmityEventResponseRepository
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

class EventRSVPQueryUseCase {
    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }

    fun execute(
        eventId: String,
        status: AmityEventResponseStatus?
    ): Flowable<PagingData<AmityEventResponse>> {
        return AmityEventResponseRepository().getEventResponsePagingData(eventId, status)
            .map { pagingData ->
                // A shared single-thread executor is used for each emitted PagingData. Items come
                // out unchanged. A null status is passed through to the repository.
                pagingData.map(executor) { eventResponse ->
                    eventResponse
                }
            }
    }
}
