/*
 * Writes one MessageQueryDto into the local stores in a fixed order: files, users, user flags,
 * messages and message flags. It then updates mention segments and reactors for each message, and
 * finally each sub-channel's last activity time. Every step is joined with andThen, so each one
 * starts only after the previous one completes, and the first error stops the rest. latestPerKey
 * is also used by MessageCreatedEventPersister to work out per-channel times.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelLocalDataStore
import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

internal class MessageEventPersister : QueryPersister<MessageQueryDto>() {

    /**
     * The mapper calls in the arguments run as soon as persist is invoked, before anything
     * subscribes; a new store and mapper is created on every call.
     */
    override fun persist(dto: MessageQueryDto) =
        FileLocalDataStore()
            .saveFiles(FileEntityMapper().map(dto.files))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users)))
            .andThen(MessageLocalDataStore().saveMessages(MessageEntityMapper().map(dto.messages)))
            .andThen(MessageFlagLocalDataStore().saveFlags(MessageFlagEntityMapper().map(dto.messages)))
            .andThen(updateLastMentionedSegment(dto.messages))
            .andThen(persistReactor(dto.messages, dto.users))
            .andThen(updateSubChannelLastActivity(dto.messages))

    private fun updateLastMentionedSegment(messages: List<EkoMessageDto>): Completable =
        Flowable.fromIterable(messages).flatMapCompletable(UpdateLastMentionedSegment)

    /**
     * One PersistReactor is built with the payload's users and then applied to every message.
     */
    private fun persistReactor(messages: List<EkoMessageDto>, users: List<EkoUserDto>): Completable =
        Flowable.fromIterable(messages).flatMapCompletable(PersistReactor(users))

    private fun updateSubChannelLastActivity(messages: List<EkoMessageDto>): Completable {
        return Single.fromCallable {
            // Keys by subChannelId. For example, messages in feed F at 10:00 and 10:05 give the
            // single entry F→10:05, so F's row is updated once.
            latestPerKey(messages) { it.subChannelId }
        }.flatMapCompletable { lastActivityPerFeed ->
            Flowable.fromIterable(lastActivityPerFeed.entries).flatMapCompletable { (subChannelId, lastActivityAt) ->
                SubChannelLocalDataStore().updateLastActivity(subChannelId, lastActivityAt)
            }
        }
    }

    /**
     * Returns the newest creation time per key; messages without a creation time count as now,
     * and messages with an empty key are skipped.
     */
    internal fun latestPerKey(
        messages: List<EkoMessageDto>,
        key: (EkoMessageDto) -> String,
    ): Map<String, DateTime> {
        // Trace: key A at 09:00, key A at 09:30, then an empty key gives {A: 09:30}. An empty list
        // returns an empty map.
        val latest = mutableMapOf<String, DateTime>()
        for (message in messages) {
            // DateTime.now() is read separately for each undated message, so for the same key the
            // undated message seen last wins.
            val at = message.createdAt ?: DateTime.now()
            val mapKey = key(message)
            if (mapKey.isEmpty()) {
                AmityLog.tag(TAG)
                    .w("message ${message.messageId} has no channel id; its channel row cannot be updated")
                continue
            }
            val existing = latest[mapKey]
            // isBefore is strict, so a later message with an equal time leaves the stored value
            // unchanged.
            if (existing == null || existing.isBefore(at)) {
                latest[mapKey] = at
            }
        }
        return latest
    }

    companion object {
        /**
         * Tag attached to the warning logged for messages skipped because their key is empty.
         */
        private const val TAG = "MessageEventPersister"
    }
}
