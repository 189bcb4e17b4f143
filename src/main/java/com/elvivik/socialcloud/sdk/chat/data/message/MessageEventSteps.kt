package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

// The per-message steps of MessageEventPersister and MessageCreatedEventPersister.

/**
 * A message that mentions the active user (by id, or the whole channel) moves the user's last
 * mentioned segment of its channel forward.
 */
internal object UpdateLastMentionedSegment : Function<EkoMessageDto, CompletableSource> {
    override fun apply(message: EkoMessageDto): CompletableSource = Completable.fromAction {
        val activeUserId = SessionLocalDataStore().getActiveUserId()
        val mentioned = message.mentionees.orEmpty().any {
            it.type == "channel" || it.userIds.orEmpty().contains(activeUserId)
        }
        val segment = message.channelSegment
        if (mentioned && segment != null && message.userId != activeUserId) {
            UserDatabase.get().channelMembershipDao().updateLastMentionedSegment(message.channelId, activeUserId, segment)
        }
    }
}

/**
 * The active user's own reactions to a message (myReactions) replace the stored ones. A payload
 * that names users (a reaction event names its reactor) counts only when the active user is among
 * them, as myReactions are then the reactor's.
 */
internal class PersistReactor(private val users: List<EkoUserDto>) : Function<EkoMessageDto, CompletableSource> {
    override fun apply(message: EkoMessageDto): CompletableSource = Completable.fromAction {
        val myReactions = message.myReactions ?: return@fromAction
        val activeUserId = SessionLocalDataStore().getActiveUserId()
        if (users.isNotEmpty() && users.none { it.userId == activeUserId }) return@fromAction
        val dao = UserDatabase.get().reactionDao()
        UserDatabase.get().runInTransaction {
            dao.deleteUserReactions(REFERENCE_TYPE, message.messageId, activeUserId)
            dao.save(myReactions.map { name ->
                EkoReactionEntity().apply {
                    reactionName = name
                    userId = activeUserId
                    referenceId = message.messageId
                    referenceType = REFERENCE_TYPE
                }
            })
        }
    }

    companion object {
        private const val REFERENCE_TYPE = "message"
    }
}

/**
 * A created message becomes the latest message of its sub-channel.
 */
internal object UpdateLatestMessage : Function<EkoMessageDto, CompletableSource> {
    override fun apply(message: EkoMessageDto): CompletableSource = Completable.fromAction {
        UserDatabase.get().subChannelDao().updateLatestMessage(message.subChannelId, message.messageId)
    }
}

/**
 * A created message raises its channel's message count to its segment (never lowers it).
 */
internal object UpdateMessageCount : Function<EkoMessageDto, CompletableSource> {
    override fun apply(message: EkoMessageDto): CompletableSource = Completable.fromAction {
        message.channelSegment?.let { UserDatabase.get().channelDao().updateMessageCount(message.channelId, it) }
    }
}
