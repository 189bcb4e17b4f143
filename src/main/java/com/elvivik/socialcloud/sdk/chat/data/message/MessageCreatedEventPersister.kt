/*
 * Persists the payloads of one or more message-created events as a single batch. The payloads are
 * merged into one MessageQueryDto and stored through MessageEventPersister. Then the per-channel
 * activity times, the latest-message step and the message-count step run in that order, each after
 * the previous one completes. A failure in any step ends the chain with that error.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelLocalDataStore
import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class MessageCreatedEventPersister : QueryPersister<List<MessageQueryDto>>() {

    override fun persist(list: List<MessageQueryDto>): Completable {
        // fromCallable defers the merge until subscription, so nothing is merged or written when
        // persist is only called.
        return Single.fromCallable { mergePayload(list) }
            .flatMapCompletable { dto ->
                MessageEventPersister().persist(dto)
                    .andThen(updateChannelActivityTimestamps(dto.messages))
                    .andThen(updateLatestMessage(dto.messages))
                    .andThen(updateMessageCount(dto.messages))
            }
    }

    /**
     * Concatenates in list order and keeps duplicates; an empty list gives a DTO with three empty
     * lists.
     */
    private fun mergePayload(list: List<MessageQueryDto>): MessageQueryDto =
        MessageQueryDto(
            messages = list.flatMap { it.messages },
            users = list.flatMap { it.users },
            files = list.flatMap { it.files },
        )

    /**
     * UpdateMessageCount is applied to each message through flatMapCompletable, which may run the
     * updates concurrently and completes at once for an empty list.
     */
    private fun updateMessageCount(messages: List<EkoMessageDto>): Completable =
        Flowable.fromIterable(messages).flatMapCompletable(UpdateMessageCount)

    private fun updateChannelActivityTimestamps(messages: List<EkoMessageDto>): Completable {
        return Single.fromCallable {
            // Keys by channelId, so each channel row is updated once with its newest message time,
            // and messages with an empty channel id are skipped.
            MessageEventPersister().latestPerKey(messages) { it.channelId }
        }.flatMapCompletable { lastActivityPerChannel ->
            Flowable.fromIterable(lastActivityPerChannel.entries).flatMapCompletable { (channelId, lastActivityAt) ->
                ChannelLocalDataStore().updateActivityTimestamps(channelId, lastActivityAt)
            }
        }
    }

    private fun updateLatestMessage(messages: List<EkoMessageDto>): Completable =
        Flowable.fromIterable(messages).flatMapCompletable(UpdateLatestMessage)
}
