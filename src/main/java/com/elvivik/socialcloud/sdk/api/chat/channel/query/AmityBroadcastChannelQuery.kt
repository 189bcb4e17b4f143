/*
 * Builds a channel query whose type set is fixed to BROADCAST, while callers choose the membership
 * filter, included and excluded tags, deletion handling and sort order. The Builder collects these
 * values and build() hands them to the private constructor. The constructor forwards them to
 * AmityChannelQuery with archived channels not excluded and no keyword, so calling query() on the
 * result runs the shared paging use case.
 */
package com.elvivik.socialcloud.sdk.api.chat.channel.query

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelSortBy
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.common.collect.Sets

class AmityBroadcastChannelQuery private constructor(
    isDeleted: Boolean?,
    filter: AmityChannelFilter,
    includingTags: AmityTags,
    excludingTags: AmityTags,
    sortBy: AmityChannelSortBy
) : AmityChannelQuery(
    isDeleted,
    Sets.newHashSet(AmityChannel.Type.BROADCAST),
    filter,
    includingTags,
    excludingTags,
    false,
    null,
    sortBy
) {
    class Builder {
        /**
         * Starts as null, the same value includeDeleted(true) stores, so a builder that never
         * calls includeDeleted yields the same query as one that passes true.
         */
        private var isDeleted: Boolean? = null
        private var filter: AmityChannelFilter = AmityChannelFilter.ALL
        private var includingTags: AmityTags = AmityTags()
        private var excludingTags: AmityTags = AmityTags()
        /**
         * Defaults match AmityChannelQuery's own sortBy default, so an untouched builder sorts by
         * last activity.
         */
        private var sortBy: AmityChannelSortBy = AmityChannelSortBy.LAST_ACTIVITY

        fun filter(filter: AmityChannelFilter): Builder {
            this.filter = filter
            return this
        }

        fun includingTags(includingTags: AmityTags): Builder {
            this.includingTags = includingTags
            return this
        }

        fun excludingTags(excludingTags: AmityTags): Builder {
            this.excludingTags = excludingTags
            return this
        }

        fun includeDeleted(includeDeleted: Boolean): Builder {
            // true maps to null rather than true; false maps to false.
            this.isDeleted = if(includeDeleted) null else false
            return this
        }

        fun sortBy(sortBy: AmityChannelSortBy): Builder {
            this.sortBy = sortBy
            return this
        }

        /**
         * Each call makes a new query from the builder's current values, so the builder can be
         * reused after further setter calls.
         */
        fun build(): AmityBroadcastChannelQuery {
            return AmityBroadcastChannelQuery(
                isDeleted,
                filter,
                includingTags,
                excludingTags,
                sortBy
            )
        }
    }
}
