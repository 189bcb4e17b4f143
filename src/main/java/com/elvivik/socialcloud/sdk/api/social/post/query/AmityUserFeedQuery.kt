/*
 * Builds a fixed description of one user's feed request and turns it into a paged RxJava stream of
 * posts. Callers start a Builder with a user ID, change any of its defaults, then call build() and
 * query(). The defaults are LAST_CREATED sorting, eight post data types and the USER feed source.
 * query() settles the parent-post flag, maps feed sources to their values and passes everything to
 * GetUserFeedUseCase. Each query() call creates a new use case and returns a new Flowable.
 */
package com.elvivik.socialcloud.sdk.api.social.post.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.internal.usecase.post.GetUserFeedUseCase
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

/**
 * The constructor is private, so instances come only from Builder.build(). isDeleted and
 * matchingOnlyParentPosts stay nullable so that an unset choice can be told apart from false.
 */
class AmityUserFeedQuery private constructor(
    private val userId: String,
    private val sortOption: AmityUserFeedSortOption,
    private val isDeleted: Boolean?,
    private val dataTypes: List<AmityPost.DataType>,
    private val feedSources: List<AmityFeedSource>,
    private val matchingOnlyParentPosts: Boolean?,
    private val includeMixedStructure: Boolean,
    private val untilAt: DateTime?,
    private val invalidateCache: Boolean = false
) {

    fun query(): Flowable<PagingData<AmityPost>> {
        // Because ?: binds looser than ||, an explicit flag always wins. With the Builder's
        // default types, which include TEXT, the flag resolves to true. With dataTypes([IMAGE])
        // and no explicit flag it resolves to false. An explicit matchingOnlyParentPosts(false)
        // stays false even if TEXT is listed.
        return GetUserFeedUseCase().execute(
            userId,
            sortOption,
            isDeleted,
            // Without an explicit choice, only parent posts are matched when no data types are set;
            // requesting text posts always matches only parent posts.
            matchingOnlyParentPosts ?: dataTypes.isEmpty() || dataTypes.contains(AmityPost.DataType.TEXT),
            feedSources.map { it.value },
            dataTypes,
            includeMixedStructure,
            untilAt,
            invalidateCache
        )
    }

    class Builder(private val userId: String) {

        private var sortOption: AmityUserFeedSortOption = AmityUserFeedSortOption.LAST_CREATED
        private var isDeleted: Boolean? = null
        private var dataTypes: List<AmityPost.DataType> = listOf(
            AmityPost.DataType.TEXT,
            AmityPost.DataType.IMAGE,
            AmityPost.DataType.VIDEO,
            AmityPost.DataType.POLL,
            AmityPost.DataType.LIVE_STREAM,
            AmityPost.DataType.FILE,
            AmityPost.DataType.AUDIO,
            AmityPost.DataType.CLIP
        )
        private var feedSources: List<AmityFeedSource> = listOf(
            AmityFeedSource.USER
        )
        /**
         * Left null unless set, so query() can derive the flag from the data types.
         */
        private var matchingOnlyParentPosts: Boolean? = null
        private var includeMixedStructure: Boolean = false
        private var untilAt: DateTime? = null
        private var invalidateCache: Boolean = false

        fun sortBy(sortOption: AmityUserFeedSortOption): Builder {
            this.sortOption = sortOption
            return this
        }

        fun includeDeleted(includeDeleted: Boolean): Builder {
            // true stores null rather than true, so no deleted-state value is sent; false sends
            // false.
            this.isDeleted = if (includeDeleted) null else false
            return this
        }

        fun feedSources(feedSources: List<AmityFeedSource>): Builder {
            this.feedSources = feedSources
            return this
        }

        fun matchingOnlyParentPosts(matchingOnlyParentPosts: Boolean): Builder {
            this.matchingOnlyParentPosts = matchingOnlyParentPosts
            return this
        }

        fun dataTypes(dataTypes: List<AmityPost.DataType>): Builder {
            // An empty list also makes the derived parent-post flag true when none was set
            // explicitly.
            this.dataTypes = dataTypes
            return this
        }

        fun includeMixedStructure(includeMixedStructure: Boolean): Builder {
            this.includeMixedStructure = includeMixedStructure
            return this
        }

        fun untilAt(untilAt: DateTime): Builder {
            this.untilAt = untilAt
            return this
        }

        fun invalidateCache(invalidateCache: Boolean): Builder {
            this.invalidateCache = invalidateCache
            return this
        }

        /**
         * Can be called more than once; each call passes the builder's current values to a new
         * query.
         */
        fun build(): AmityUserFeedQuery {
            return AmityUserFeedQuery(
                userId = userId,
                sortOption = sortOption,
                isDeleted = isDeleted,
                dataTypes = dataTypes,
                feedSources = feedSources,
                matchingOnlyParentPosts = matchingOnlyParentPosts,
                includeMixedStructure = includeMixedStructure,
                untilAt = untilAt,
                invalidateCache = invalidateCache
            )
        }
    }
}
