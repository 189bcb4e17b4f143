package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.PinnedMessageEventDto
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

/**
 * A pin or unpin event: its users and files are saved, then the channel keeps the event's pinned
 * message (none after an unpin that leaves nothing pinned).
 */
internal class PinnedMessageEventPersister : QueryPersister<PinnedMessageEventDto>() {

    override fun persist(dto: PinnedMessageEventDto): Completable =
        FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(Completable.fromAction {
                dto.channelId?.let {
                    UserDatabase.get().channelDao().updatePinnedMessage(it, PinnedMessageMapper.toEntity(dto.pinnedMessage))
                }
            })
}
