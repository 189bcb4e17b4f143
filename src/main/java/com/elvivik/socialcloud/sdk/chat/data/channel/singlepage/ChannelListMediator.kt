package com.elvivik.socialcloud.sdk.chat.data.channel.singlepage

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.ChannelQueryDtoPersister
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.mediator.SinglePageMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The channels of the given ids, fetched in one request and listed in the server's order.
 */
internal class ChannelListMediator(
    private val channelIds: List<String>,
) : SinglePageMediator<EkoChannelEntity, ChannelQueryDto>(
    ChannelListKeyCreator.NONCE,
    ChannelListKeyCreator(channelIds)
) {

    override fun getRequest(): Single<ChannelQueryDto> = ChannelRemoteDataStore().getChannels(channelIds)

    /**
     * Stored as a channel query page is, with the markers of the channels that sync them.
     */
    override fun persistResponse(dto: ChannelQueryDto): Completable = ChannelQueryDtoPersister().persistDto(dto)

    override fun convertResponseToQueryToken(dto: ChannelQueryDto): QueryStreamQueryToken =
        QueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            null,
            null,
            dto.channelDtoList.map { it.channelId }
        )
}
