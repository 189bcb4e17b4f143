/*
 * Loads channel pages from the server into the local store and streams the stored channels. The
 * first page is requested with a page size and later pages with a server token; both go through
 * one remote query built from the constructor values. Each response is saved through
 * ChannelQueryDtoPersister and then turned into a query token that holds the next and previous
 * tokens and the page's channel ids. The same key creator is given to the base class and to the
 * repository stream, which ties the saved pages to the emitted channels.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.paging

import co.amity.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelHelper
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelSortBy
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

internal class ChannelMediator(
    private val types: Set<AmityChannel.Type>,
    private val filter: AmityChannelFilter,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted: Boolean?,
    private val excludeArchived: Boolean = false,
    private val keyword: String? = null,
    private val sortBy: AmityChannelSortBy = AmityChannelSortBy.LAST_ACTIVITY
) : DynamicQueryStreamMediator<EkoChannelEntity, ChannelQueryDto, AmityChannel>(
    117,
    ChannelKeyCreator(types, filter, includingTags, excludingTags, isDeleted, excludeArchived, keyword, sortBy)
) {

    /**
     * Reads from the local store with the same filters, plus the key creator and the nonce from
     * the base class.
     */
    override fun provideReactorPublisher(): Flowable<AmityChannel> {
        return ChannelRepository().getLatestChannel(
            types, filter, includingTags, excludingTags, isDeleted, excludeArchived, dynamicQueryStreamKeyCreator, nonce
        ).toRx2()
    }

    /**
     * The first page sets only the limit; token requests set only the token.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<ChannelQueryDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<ChannelQueryDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: ChannelQueryDto): Completable {
        return ChannelQueryDtoPersister().persistDto(dto).toRx2()
    }

    /**
     * A missing token yields null next and previous values, and a missing channel list yields an
     * empty id list.
     */
    override fun convertResponseToQueryToken(dto: ChannelQueryDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.token?.getNext(),
            dto.token?.getPrevious(),
            dto.channelDtoList?.map { it.channelId } ?: emptyList<String>())
    }

    /**
     * excludeArchived is sent as true or null, never false. The keyword is passed through
     * unchanged, even when null or blank.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<ChannelQueryDto> {
        return ChannelRemoteDataStore().queryChannels(
            ChannelHelper.getChannelTypes(types),
            filter.apiKey,
            includingTags,
            excludingTags,
            isDeleted,
            if (excludeArchived) true else null,
            sortBy.apiKey,
            keyword,
            QueryOptionsRequestParams(limit, token)
        ).toRx2()
    }

    /**
     * Returns true whatever the query.
     */
    override fun forceRefresh(): Boolean {
        return true
    }
}
