/*
 * Passes a channel list query straight to ChannelRepository.getChannelPagingData, with no checks
 * or changes of its own.
 */
package com.elvivik.socialcloud.sdk.chat.domain.channel

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelSortBy
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import io.reactivex.rxjava3.core.Flowable

class GetChannelPagingDataUseCase {

    /**
     * The pages of the channels that match the query, fetched from the server into the local
     * store and read back from it.
     */
    fun execute(
        isDeleted: Boolean?,
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        excludeArchived: Boolean,
        keyword: String?,
        sortBy: AmityChannelSortBy
    ): Flowable<PagingData<AmityChannel>> {
        // The repository takes the arguments in a different order than execute: isDeleted moves
        // from first place to after excludingTags. Any edit to either signature must keep this
        // mapping, because several neighbouring parameters share a type.
        return ChannelRepository().getChannelPagingData(
            types,
            filter,
            includingTags,
            excludingTags,
            isDeleted,
            excludeArchived,
            keyword,
            sortBy
        )
    }
}
