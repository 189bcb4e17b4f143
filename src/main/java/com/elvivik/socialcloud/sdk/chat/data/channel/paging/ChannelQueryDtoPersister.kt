/*
 * Before saving a page of channels, fetches markers for the channels whose type supports marker
 * sync. If the marker fetch fails, the error is swallowed so that the page is still saved.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.paging

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.marker.channel.ChannelMarkerRepository
import com.elvivik.socialcloud.sdk.core.MarkerSyncEngine
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.persister.DtoPersister

import io.reactivex.rxjava3.core.Completable

internal class ChannelQueryDtoPersister: DtoPersister<ChannelQueryDto> {
    override fun persistDto(dto: ChannelQueryDto): Completable {
        val channelIds = dto.channelDtoList
            .filter { MarkerSyncEngine.isMarkerSyncSupport(it.type) }
            .map {
                // Markers are keyed by mid when it is non-empty, otherwise by channelId.
                it.mid
                    .takeIf { mid -> !mid.isNullOrEmpty() } ?: it.channelId
            }
        return ChannelMarkerRepository()
            .fetchChannelMarker(channelIds)
            .onErrorComplete()
            .andThen(ChannelQueryPersister().persist(dto))
    }
}
