/*
 * Holds the full set of channel query parameters and turns them into a paged stream. query()
 * passes all eight stored values, in constructor order, to a fresh GetChannelPagingDataUseCase and
 * returns its Flowable of PagingData. The class declares no abstract members; subclasses differ
 * only in the constructor arguments they supply.
 */
package com.elvivik.socialcloud.sdk.api.chat.channel.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.chat.domain.channel.GetChannelPagingDataUseCase
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelSortBy
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import io.reactivex.rxjava3.core.Flowable

abstract class AmityChannelQuery(
    private val isDeleted: Boolean?,
    private val types: Set<AmityChannel.Type>,
    private val filter: AmityChannelFilter,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val excludeArchived: Boolean = false,
    private val keyword: String? = null,
    private val sortBy: AmityChannelSortBy = AmityChannelSortBy.LAST_ACTIVITY,
) {

    /**
     * Queries channels based on the parameters provided.
     *
     * @return a [Flowable] that wraps a [PagingData] result.
     */
    fun query(): Flowable<PagingData<AmityChannel>> {
        // A new use case instance is made on every call, so each query() returns a separate
        // Flowable built from the same stored parameters.
        return GetChannelPagingDataUseCase()
            .execute(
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
