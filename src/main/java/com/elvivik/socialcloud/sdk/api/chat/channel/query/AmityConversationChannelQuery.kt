/*
 * Builds a query for CONVERSATION channels. Unlike the broadcast and community queries, the
 * membership filter is hard-wired to MEMBER and the Builder offers no filter() setter to change
 * it. Callers can set tag inclusion and exclusion, deletion handling and sort order. The
 * constructor forwards these to AmityChannelQuery together with excludeArchived false and a null
 * keyword.
 */
package com.elvivik.socialcloud.sdk.api.chat.channel.query

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelSortBy
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.common.collect.Sets

class AmityConversationChannelQuery private constructor(
    isDeleted: Boolean?,
    includingTags: AmityTags,
    excludingTags: AmityTags,
    sortBy : AmityChannelSortBy
) : AmityChannelQuery(
    isDeleted,
    Sets.newHashSet(AmityChannel.Type.CONVERSATION),
    AmityChannelFilter.MEMBER,
    includingTags,
    excludingTags,
    false,
    null,
    sortBy
) {
    class Builder {
        /**
         * Left null unless includeDeleted(false) is called.
         */
        private var isDeleted: Boolean? = null
        private var includingTags: AmityTags = AmityTags()
        private var excludingTags: AmityTags = AmityTags()
        private var sortBy: AmityChannelSortBy = AmityChannelSortBy.LAST_ACTIVITY

        fun includingTags(includingTags: AmityTags): Builder {
            this.includingTags = includingTags
            return this
        }

        fun excludingTags(excludingTags: AmityTags): Builder {
            this.excludingTags = excludingTags
            return this
        }

        fun includeDeleted(includeDeleted: Boolean): Builder {
            // true stores null, not true; false stores false.
            this.isDeleted = if(includeDeleted) null else false
            return this
        }

        fun sortBy(sortBy: AmityChannelSortBy) : Builder {
            this.sortBy = sortBy
            return this
        }

        fun build(): AmityConversationChannelQuery {
            return AmityConversationChannelQuery(
                isDeleted,
                includingTags,
                excludingTags,
                sortBy
            )
        }
    }
}
