/*
 * Describes a paged request for one user's posts and runs it through GetUserPostPagingDataUseCase,
 * returning an RxJava Flowable of PagingData. Callers configure a Builder from a user ID and can
 * narrow the request by data types, up to five tags and a cutoff time. They can also choose
 * whether posts from blocked users are excluded, then call build() and query(). Two type lists are
 * kept side by side, the deprecated postTypes and dataTypes, and query() prefers dataTypes unless
 * it is empty. Each query() call creates a new use case.
 */
package com.elvivik.socialcloud.sdk.api.social.post.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.internal.usecase.post.GetUserPostPagingDataUseCase
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

/**
 * Unlike the feed query, this constructor is public. dataTypes defaults to postTypes only when a
 * direct caller omits it, while Builder.build() always passes both lists by name.
 */
class AmityUserPostQuery(
    private val userId: String,
    private val sortOption: AmityUserFeedSortOption,
    private val isDeleted: Boolean?,
    @Deprecated("Use dataTypes instead")
    private val postTypes: List<AmityPost.DataType>,
    private val dataTypes: List<AmityPost.DataType> = postTypes,
    private val tags: List<String>,
    private val includeMixedStructure: Boolean,
    private val untilAt: DateTime?,
    private val invalidateCache: Boolean = false,
    private val excludeBlockUserPosts: Boolean = false
) {

    fun query(): Flowable<PagingData<AmityPost>> {
        // Example: types([IMAGE]) followed by dataTypes(emptyList()) leaves dataTypes empty, so
        // [IMAGE] is sent. If both lists are empty, an empty list is sent.
        return GetUserPostPagingDataUseCase().execute(
            userId = userId,
            sortOption = sortOption,
            isDeleted = isDeleted,
            // Falls back to the deprecated post types when no data types are set
            dataTypes = if (dataTypes.isEmpty()) postTypes else dataTypes,
            tags = tags,
            includeMixedStructure = includeMixedStructure,
            untilAt = untilAt,
            invalidateCache = invalidateCache,
            excludeBlockUserPosts = excludeBlockUserPosts
        )
    }

    class Builder(private val userId: String) {

        private var sortOption: AmityUserFeedSortOption = AmityUserFeedSortOption.LAST_CREATED
        private var isDeleted: Boolean? = null
        private var postTypes: List<AmityPost.DataType> = emptyList()
        private var dataTypes: List<AmityPost.DataType> = emptyList()
        private var tags: List<String> = emptyList()
        private var includeMixedStructure: Boolean = false
        private var untilAt: DateTime? = null
        private var invalidateCache: Boolean = false
        private var excludeBlockUserPosts: Boolean = false

        fun sortBy(sortOption: AmityUserFeedSortOption): Builder {
            this.sortOption = sortOption
            return this
        }

        fun includeDeleted(includeDeleted: Boolean): Builder {
            // true stores null rather than true; false stores false.
            this.isDeleted = if (includeDeleted) null else false
            return this
        }

        /**
         * Sets both lists, so a later dataTypes() call replaces the types that are sent while
         * postTypes keeps the older value as the fallback.
         */
        @Deprecated("Use types(dataTypes) instead")
        fun types(postTypes: List<AmityPost.DataType>): Builder {
            this.postTypes = postTypes
            this.dataTypes = postTypes
            return this
        }

        fun dataTypes(dataTypes: List<AmityPost.DataType>): Builder {
            // Leaves postTypes untouched, so an empty list here still lets types from an earlier
            // types() call be sent.
            this.dataTypes = dataTypes
            return this
        }

        // Only the first five tags are kept
        fun tags(tags: List<String>): Builder {
            // take(5) keeps the original order. Seven tags become the first five, and lists of
            // five or fewer pass through unchanged.
            this.tags = tags.take(5)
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

        fun excludeBlockUserPosts(excludeBlockUserPosts: Boolean): Builder {
            this.excludeBlockUserPosts = excludeBlockUserPosts
            return this
        }

        /**
         * Each call passes the builder's current values to a new query, so the builder can be
         * reused after building.
         */
        fun build(): AmityUserPostQuery {
            return AmityUserPostQuery(
                userId = userId,
                sortOption = sortOption,
                isDeleted = isDeleted,
                postTypes = postTypes,
                dataTypes = dataTypes,
                tags = tags,
                includeMixedStructure = includeMixedStructure,
                untilAt = untilAt,
                invalidateCache = invalidateCache,
                excludeBlockUserPosts = excludeBlockUserPosts
            )
        }

    }
}
