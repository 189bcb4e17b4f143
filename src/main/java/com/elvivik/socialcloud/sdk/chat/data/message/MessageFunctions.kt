package com.elvivik.socialcloud.sdk.chat.data.message

import android.net.Uri
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagLocalDataStore
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.repository.comment.CommentLoadResult
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

// The steps of MessageRepository's chains, one class each.

/**
 * A message just stored for sending, as the app first sees it: read back from the store, so it
 * holds what was written (the file at fileUri is uploaded later by the sync engine).
 */
internal class PreviewMessageFunction(private val fileUri: Uri?) : Function<EkoMessageEntity, SingleSource<EkoMessageEntity>> {
    override fun apply(message: EkoMessageEntity): SingleSource<EkoMessageEntity> =
        Single.fromCallable { MessageLocalDataStore().getMessage(message.messageId) ?: message }
}

internal object ObserveLatestMessageFunction : Function<EkoMessageEntity, AmityMessage> {
    override fun apply(message: EkoMessageEntity): AmityMessage = MessageModelMapper().map(message)
}

internal class ObserveMessagesFunction : Function<List<EkoMessageEntity>, List<AmityMessage>> {
    override fun apply(messages: List<EkoMessageEntity>): List<AmityMessage> = messages.map { MessageModelMapper().map(it) }
}

internal class GetLatestMessageFunction : Function<EkoMessageEntity, AmityMessage> {
    override fun apply(message: EkoMessageEntity): AmityMessage = MessageModelMapper().map(message)
}

/**
 * The server's copy of an edited message replaces the stored one.
 */
internal class UpdateMessageFunction : Function<MessageQueryDto, CompletableSource> {
    override fun apply(response: MessageQueryDto): CompletableSource = MessageQueryPersister().persist(response)
}

/**
 * Given the id of a synced message (or of one not stored), the server deletes it and its copy is
 * stored; given "" (a message that never reached the server), only the stored row of messageId
 * goes.
 */
internal class DeleteMessageFunction(private val messageId: String) : Function<String, CompletableSource> {
    override fun apply(remoteMessageId: String): CompletableSource =
        if (remoteMessageId.isEmpty()) UserDatabase.get().messageDao().hardDeleteMessage(messageId)
        else MessageRemoteDataStore().deleteMessage(remoteMessageId).flatMapCompletable { MessageQueryPersister().persist(it) }
}

/**
 * The flagged message's server copy is stored and marked flagged by the active user.
 */
internal class FlagMessageFunction : Function<MessageQueryDto, MessageQueryDto> {
    override fun apply(response: MessageQueryDto): MessageQueryDto = persistFlag(response, FLAGGED)
}

internal class UnflagMessageFunction : Function<MessageQueryDto, MessageQueryDto> {
    override fun apply(response: MessageQueryDto): MessageQueryDto = persistFlag(response, null)
}

private const val FLAGGED = "flagged"

private fun persistFlag(response: MessageQueryDto, localFlag: String?): MessageQueryDto {
    MessageQueryPersister().persist(response).blockingAwait()
    response.messages.forEach { MessageFlagLocalDataStore().updateLocalFlag(it.messageId, localFlag) }
    return response
}

/**
 * The server's answer to "is this message flagged by me" (isFlagByMe, as for users).
 */
internal class IsFlaggedByMeFunction : Function<JsonObject, Boolean> {
    override fun apply(response: JsonObject): Boolean = response.get("isFlagByMe")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
}

/**
 * The first page of a message query is stored before its ids are handed on.
 */
internal class LoadFirstPageMessagesFunction(
    private val subChannelId: String,
    private val repository: MessageRepository,
) : Function<MessageQueryDto, SingleSource<MessageQueryDto>> {
    override fun apply(response: MessageQueryDto): SingleSource<MessageQueryDto> =
        MessageQueryPersister().persist(response).andThen(Single.just(response))
}

internal class LoadFirstPageMessagesMapper : Function<MessageQueryDto, CommentLoadResult> {
    override fun apply(response: MessageQueryDto): CommentLoadResult = response.toLoadResult()
}

internal class LoadMessagesMapper : Function<MessageQueryDto, CommentLoadResult> {
    override fun apply(response: MessageQueryDto): CommentLoadResult = response.toLoadResult()
}

private fun MessageQueryDto.toLoadResult() = CommentLoadResult(token?.next, messages.map { it.messageId })
