package com.elvivik.socialcloud.sdk.api.chat.message.query

import com.elvivik.socialcloud.sdk.chat.domain.message.SearchMessageUseCase
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import io.reactivex.rxjava3.core.Single

/**
 * Instances come only from Builder.build(), so every filter is fixed once built and each query()
 * call sends the same parameters.
 */
class AmityMessageSearchQuery private constructor(
    private val query: String,
    private val exactMatch: Boolean?,
    private val channelId: String?,
    private val messageFeedId: String?,
    private val userIds: List<String>,
    private val tags: List<String>,
    private val types: List<AmityMessage.DataType>,
    private val sortBy: String?,
    private val orderBy: String?,
    private val limit: Int?,
    private val token: String?,
) {
    /**
     * Executes the message search query.
     *
     * @return a Single emitting the list of matching [AmityMessage] objects.
     */
    fun query(): Single<List<AmityMessage>> {
        // A new use case and Single are created on every call and nothing is kept between calls,
        // so each call starts its own search.
        return SearchMessageUseCase().execute(
            query,
            exactMatch,
            channelId,
            messageFeedId,
            userIds,
            tags,
            types,
            sortBy,
            orderBy,
            limit,
            token,
        )
    }

    /**
     * Builder for [AmityMessageSearchQuery].
     *
     * @property query the search query term.
     */
    class Builder(private val query: String) {
        /**
         * Optional filters left unset stay null and are passed on as null, so null means "not
         * set". An exactMatch never set stays null, which differs from exactMatch(false). The list
         * filters start empty rather than null.
         */
        private var exactMatch: Boolean? = null
        private var channelId: String? = null
        private var messageFeedId: String? = null
        private var userIds: List<String> = emptyList()
        private var tags: List<String> = emptyList()
        private var types: List<AmityMessage.DataType> = emptyList()
        private var sortBy: String? = null
        private var orderBy: String? = null
        private var limit: Int? = null
        private var token: String? = null

        /**
         * Sets whether to use exact match for the query.
         *
         * @param exactMatch true to search for an exact match of the query term.
         */
        fun exactMatch(exactMatch: Boolean): Builder {
            // exactMatch, sortBy, orderBy and limit accept only non-null values, so once set on a
            // builder they cannot go back to null; start a new Builder instead.
            this.exactMatch = exactMatch
            return this
        }

        /**
         * Filters results to messages in the specified channel.
         *
         * @param channelId the channel ID to filter by.
         */
        fun channelId(channelId: String?): Builder {
            // Passing null here clears a channel set earlier.
            this.channelId = channelId
            return this
        }

        /**
         * Filters results to messages in the specified message feed.
         *
         * @param messageFeedId the message feed ID to filter by.
         */
        fun messageFeedId(messageFeedId: String?): Builder {
            this.messageFeedId = messageFeedId
            return this
        }

        /**
         * Filters results to messages from specific user IDs.
         *
         * @param userIds list of user IDs to filter by.
         */
        fun userIds(userIds: List<String>): Builder {
            // The list reference is stored as given. If the caller later changes a mutable list,
            // queries built from this builder see the change when query() runs.
            this.userIds = userIds
            return this
        }

        /**
         * Filters results to messages with specific tags.
         *
         * @param tags list of tags to search for.
         */
        fun tags(tags: List<String>): Builder {
            this.tags = tags
            return this
        }

        /**
         * Filters results to messages of specific data types.
         *
         * @param types list of [AmityMessage.DataType] to filter by.
         */
        fun types(types: List<AmityMessage.DataType>): Builder {
            this.types = types
            return this
        }

        /**
         * Sets the field to sort results by.
         *
         * @param sortBy the field name to sort by.
         */
        fun sortBy(sortBy: String): Builder {
            this.sortBy = sortBy
            return this
        }

        /**
         * Sets the sort order direction.
         *
         * @param orderBy the sort direction.
         */
        fun orderBy(orderBy: String): Builder {
            this.orderBy = orderBy
            return this
        }

        /**
         * Limits the maximum number of results returned.
         *
         * @param limit the maximum result count.
         */
        fun limit(limit: Int): Builder {
            // There is no range check here, so zero or negative values reach the use case
            // unchanged.
            this.limit = limit
            return this
        }

        /**
         * Sets the pagination token.
         *
         * @param token the pagination token.
         */
        fun token(token: String?): Builder {
            this.token = token
            return this
        }

        /**
         * Builds the [AmityMessageSearchQuery] instance.
         */
        fun build(): AmityMessageSearchQuery {
            // Values are read when build() runs, so setters called afterwards affect only later
            // builds.
            return AmityMessageSearchQuery(
                query,
                exactMatch,
                channelId,
                messageFeedId,
                userIds,
                tags,
                types,
                sortBy,
                orderBy,
                limit,
                token
            )
        }
    }
}
