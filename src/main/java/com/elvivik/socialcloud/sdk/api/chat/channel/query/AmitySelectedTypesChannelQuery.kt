/*
 * Builds a channel query over a caller-chosen set of channel types. Among these queries it is the
 * only one that also sets excludeArchived and a keyword. The Builder gathers types, filter, tags,
 * deletion handling, archive exclusion, keyword and sort order, and build() hands them to the
 * private constructor, which forwards every value unchanged to AmityChannelQuery. types() is
 * internal, so code outside the module leaves the type set at its empty default.
 */
package com.elvivik.socialcloud.sdk.api.chat.channel.query

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelSortBy
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.common.collect.FluentIterable
import com.google.common.collect.Sets

class AmitySelectedTypesChannelQuery private constructor(
    isDeleted: Boolean?,
    types: Set<AmityChannel.Type>,
    filter: AmityChannelFilter,
    includingTags: AmityTags,
    excludingTags: AmityTags,
    excludeArchived: Boolean,
    keyword: String?,
    sortBy : AmityChannelSortBy
) : AmityChannelQuery(
    isDeleted,
    types,
    filter,
    includingTags,
    excludingTags,
    excludeArchived,
    keyword,
    sortBy
) {
    class Builder {
        private var isDeleted: Boolean? = null
        /**
         * Empty until types() is called; build() then passes this empty set through as is.
         */
        private var types: Set<AmityChannel.Type> = Sets.newHashSet()
        private var filter: AmityChannelFilter = AmityChannelFilter.ALL
        private var includingTags: AmityTags = AmityTags()
        private var excludingTags: AmityTags = AmityTags()
        private var sortBy: AmityChannelSortBy = AmityChannelSortBy.LAST_ACTIVITY

        private var excludeArchived : Boolean = false
        private var keyword: String? = null

        internal fun types(types: List<AmityChannel.Type>) : Builder {
            // Converting to a set drops duplicates, so [LIVE, LIVE, COMMUNITY] becomes two types,
            // and the result is a new set, so later changes to the passed list do not reach the
            // builder.
            this.types = FluentIterable.from(types).toSet()
            return this
        }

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
            // true stores null and false stores false, matching the other channel query builders.
            this.isDeleted = if(includeDeleted) null else false
            return this
        }

        fun excludeArchived(excludeArchived: Boolean): Builder {
            this.excludeArchived = excludeArchived
            return this
        }

        /**
         * Takes a non-null String, so once set, the keyword cannot be cleared back to null on this
         * builder.
         */
        fun keyword(keyword: String): Builder {
            this.keyword = keyword
            return this
        }

        fun sortBy(sortBy: AmityChannelSortBy): Builder {
            this.sortBy = sortBy
            return this
        }

        /**
         * All eight values go to the constructor in the same order as AmityChannelQuery's
         * parameters.
         */
        fun build(): AmitySelectedTypesChannelQuery {
            return AmitySelectedTypesChannelQuery(
                isDeleted,
                types,
                filter,
                includingTags,
                excludingTags,
                excludeArchived,
                keyword,
                sortBy
            )
        }
    }
}
