package com.elvivik.socialcloud.sdk.api.chat.channel.query

import com.elvivik.socialcloud.sdk.chat.domain.channel.SearchChannelUseCase
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import io.reactivex.rxjava3.core.Single

/**
 * Each option is nullable, and null means it was never set in the builder. Types and tags are the
 * exception: they default to empty lists.
 */
class AmityChannelSearchQuery private constructor(
    private val query: String?,
    private val exactMatch: Boolean?,
    private val isMemberOnly: Boolean?,
    private val types: List<AmityChannel.Type>,
    private val tags: List<String>,
    private val sortBy: String?,
    private val orderBy: String?,
    private val limit: Int?,
    private val token: String?
) {


    /**
     * Returns one list as a Single, not paged data. Any paging depends on the limit and token
     * values, which are forwarded unchanged.
     */
    fun query(): Single<List<AmityChannel>> {
        return SearchChannelUseCase()
            .execute(
                query,
                exactMatch,
                isMemberOnly,
                types,
                tags,
                sortBy,
                orderBy,
                limit,
                token
            )
    }

    /**
     * The builder only stores values. build() checks nothing, so a negative limit or a blank query
     * reaches the use case as given.
     */
    class Builder {
        private var query: String? = null
        private var exactMatch: Boolean? = null
        private var isMemberOnly: Boolean? = null
        private var limit: Int? = null
        private var orderBy: String? = null
        private var sortBy: String? = null
        private var token: String? = null

        private var types: List<AmityChannel.Type> = emptyList()
        private var tags: List<String> = emptyList()


        /**
         * Determines to search query by passing string
         */
        fun withQuery(query: String?): Builder {
            // Accepts null, so this can clear a query that was set earlier. exactMatch,
            // memberOnly, sortBy, orderBy and limit take non-null values, so once set they cannot
            // be cleared.
            this.query = query
            return this
        }


        /**
         * Determines to use "exactMatch" while filtering the requested data
         */
        fun exactMatch(exactMatch: Boolean): Builder {
            this.exactMatch = exactMatch
            return this
        }

        /**
         * Determines to use "memberOnly" while filtering the requested data
         */
        fun memberOnly(isMemberOnly: Boolean): Builder {
            this.isMemberOnly = isMemberOnly
            return this
        }


        /**
         * Determines which channel types to return when querying the channels.
         @param types [AmityChannel.Type] list used to query the particular channels.
         */
        fun types(types: List<AmityChannel.Type>): Builder {
            // Stored as passed, so duplicates and order are kept. AmitySelectedTypesChannelQuery
            // does not keep them, because it builds a set.
            this.types = types
            return this
        }


        fun tags(tags: List<String>): Builder {
            this.tags = tags
            return this
        }


        /**
         * Determines type of data to pass as sortBy filter
         */
        fun sortBy(sortBy: String): Builder {
            this.sortBy = sortBy
            return this
        }

        /**
         * Determines type of data to pass as [orderBy] filter
         */
        fun orderBy(orderBy: String): Builder {
            this.orderBy = orderBy
            return this
        }

        /**
         * Limit the number of resources to be returned in result set.
         *
         * @param limit maximum of resources returned in the result set.
         */
        fun limit(limit: Int): Builder {
            this.limit = limit
            return this
        }

        /**
         * Token of the result page to fetch.
         *
         * @param token page token passed to the search.
         */
        fun token(token: String?): Builder {
            // Accepts null, which restores the unset state.
            this.token = token
            return this
        }

        fun build(): AmityChannelSearchQuery {
            return AmityChannelSearchQuery(
                query,
                exactMatch,
                isMemberOnly,
                types,
                tags,
                sortBy,
                orderBy,
                limit,
                token
            )
        }
    }
}
