/*
 * Writes the parts of a channel query response into local storage as one sequential Completable.
 * Files, users, channel memberships, message previews and channels are saved in that order. A last
 * step then records unread state for each channel, using the current user's membership in it.
 * Because every step is joined with andThen, each step starts only after the one before completes,
 * and an error ends the chain and skips the later saves.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.marker.channel.ChannelMarkerRepository
import com.elvivik.socialcloud.sdk.chat.data.marker.channel.ChannelUnreadEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.message.preview.MessagePreviewEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.message.preview.MessagePreviewRepository
import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto

import io.reactivex.rxjava3.core.Completable

/**
 * Gives the QueryPersister base the persist step for ChannelQueryDto.
 */
class ChannelQueryPersister : QueryPersister<ChannelQueryDto>() {

    override fun persist(dto: ChannelQueryDto): Completable {
        // One mapper instance serves all three preview steps. Preview DTOs and sub-channel infos
        // are converted separately, combined by mapSubChannelInfoToMessagePreview, and only then
        // mapped to entities for saving.
        val messagePreviewMapper = MessagePreviewEntityMapper()
        // Besides the membership entities, the membership save also receives the ids of every
        // channel in the response.
        return FileLocalDataStore().saveFiles(
            FileEntityMapper().map(dto.files)
        )
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(
                ChannelMembershipLocalDataStore().saveChannelMembers(
                    ChannelMembershipEntityMapper().map(dto.channelMembershipDtoList),
                    dto.channelDtoList.map { it.channelId })
            )
            .andThen(
                MessagePreviewRepository().saveMessagePreviews(
                    messagePreviewMapper.map(
                        messagePreviewMapper.mapSubChannelInfoToMessagePreview(
                            dto.messagePreviews.map { messagePreviewMapper.toMessagePreview(it) },
                            dto.subChannelInfos.map { messagePreviewMapper.toSubChannelInfo(it) }
                        )
                    )
                )
            )
            .andThen(ChannelLocalDataStore().saveChannels(ChannelEntityMapper().map(dto.channelDtoList)))
            .andThen(Completable.fromCallable {
                // Pair each channel with the current user's membership in it, if any
                val list = dto.channelDtoList.map { channelDto ->
                    val membership = dto.channelMembershipDtoList.find {
                        // The current user id is read for each comparison, when this step runs
                        // rather than when persist is called. find keeps the first matching
                        // membership, or null if there is none.
                        it.channelId == channelDto.channelId && it.userId == AmityCoreClient.getUserId()
                    }
                    // Channels where the current user has no membership still get a pair, with
                    // null as the second value, so the list has one entry per channel DTO.
                    Pair(channelDto, membership)
                }
                // The channel and membership pairs are turned into unread entities before they are
                // passed to ChannelMarkerRepository.
                ChannelMarkerRepository().saveChannelUnread(
                    ChannelUnreadEntityMapper().map(list)
                )
            })
    }
}
