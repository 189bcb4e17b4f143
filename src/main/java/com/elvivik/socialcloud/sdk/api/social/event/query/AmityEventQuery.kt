/*
 * Turns a set of event filters into a paged stream of events. Builder gathers the filters, build()
 * freezes them into an AmityEventQueryOption, and query() passes every option by name to
 * GetEventPagingDataUseCase, returning its Flowable of PagingData.
 */
package com.elvivik.socialcloud.sdk.api.social.event.query

import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType
import com.syvavia.ekosdk.internal.usecase.event.GetEventPagingDataUseCase

import io.reactivex.rxjava3.core.Flowable

class AmityEventQuery(private val options: AmityEventQueryOption) {

    /**
     * Each call creates a new use case with the same stored options, so calling it twice gives two
     * separate Flowable instances.
     */
    fun query(): Flowable<PagingData<AmityEvent>> {
        return GetEventPagingDataUseCase().execute(
            originType = options.originType,
            originId = options.originId,
            userId = options.userId,
            status = options.status,
            type = options.type,
            onlyAttendee = options.onlyAttendee,
            excludeOwnEvents = options.excludeOwnEvents,
            sortBy = options.sortBy,
            orderBy = options.orderBy
        )
    }

    class Builder {

        /**
         * Filters start as null, meaning not set, and are forwarded as null unless their setter is
         * called; only sorting has defaults, start time ascending, the same defaults
         * AmityEventQueryOption uses.
         */
        private var originType: AmityEventOriginType? = null
        private var originId: String? = null
        private var userId: String? = null
        private var status: AmityEventStatus? = null
        private var type: AmityEventType? = null
        private var onlyAttendee: Boolean? = null
        private var excludeOwnEvents: Boolean? = null
        private var sortBy: AmityEventSortOption = AmityEventSortOption.START_TIME
        private var orderBy: AmityEventOrderOption = AmityEventOrderOption.ASCENDING

        /**
         * Every setter returns this builder through apply, so calls chain and a repeated call
         * keeps the last value.
         */
        fun originType(originType: AmityEventOriginType) = apply { this.originType = originType }

        fun originId(originId: String) = apply { this.originId = originId }

        fun userId(userId: String) = apply { this.userId = userId }

        fun status(status: AmityEventStatus) = apply { this.status = status }

        fun type(type: AmityEventType) = apply { this.type = type }

        fun onlyAttendee(onlyAttendee: Boolean) = apply { this.onlyAttendee = onlyAttendee }

        fun excludeOwnEvents(excludeOwnEvents: Boolean) = apply { this.excludeOwnEvents = excludeOwnEvents }

        fun sortBy(sortBy: AmityEventSortOption) = apply { this.sortBy = sortBy }

        fun orderBy(orderBy: AmityEventOrderOption) = apply { this.orderBy = orderBy }

        /**
         * Can be called more than once; each call copies the builder's current values, so later
         * setter calls do not change an already built query.
         */
        fun build(): AmityEventQuery {
            val option = AmityEventQueryOption(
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
            return AmityEventQuery(option)
        }
    }
}
