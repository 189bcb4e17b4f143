/*
 * Connects message operations to the local message store, the remote data stores and the sync
 * helpers, and exposes them as RxJava streams. Sending writes a local preview row first and stamps
 * the channel's activity time. Then CoreClient takes over, and syncMessage later drives the row
 * from SYNCING to SYNCED and persists the server reply. Server reads (fetch, page loads, search)
 * first fetch markers for supported channel types, then persist the reply, and only then emit.
 * Paged reads pair a MessageMediator with local paging sources built from the same filters and
 * request id, so both side of the pager describe one query.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import android.net.Uri
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.amity.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerRepository
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.paging.MessageMediator
import com.elvivik.socialcloud.sdk.chat.domain.marker.message.OptimisticCreateMessageMarkerUseCase
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.MarkerSyncEngine
import com.elvivik.socialcloud.sdk.core.MessagePreviewEvent
import com.elvivik.socialcloud.sdk.core.MessageSyncEngine
import com.elvivik.socialcloud.sdk.core.session.eventbus.MessagePreviewEventBus
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.elvivik.socialcloud.sdk.model.core.flag.AmityContentFlagReason
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.repository.comment.CommentLoadResult
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime
import java.util.UUID

/**
 * The four overrides supply the base class with its remote fetch, cache read, cache observation
 * and entity-to-model mapping steps; the other methods are called directly.
 */
class MessageRepository : AmityObjectRepository<EkoMessageEntity, AmityMessage>() {

    /**
     * Fetch from server and save data to db
     * @param objectId String objectId (or messageId)
     * @return Completable
     */
    override fun fetchAndSave(objectId: String): Completable {
        // The marker fetch runs before persisting. fetchMessageMarker swallows its own errors, so
        // a marker failure never stops the message from being saved.
        return MessageRemoteDataStore().getMessage(objectId)
            .flatMapCompletable { response ->
                fetchMessageMarker(response)
                    .andThen(MessageQueryPersister().persist(response))
            }
    }

    /**
     * Query from cache
     * @param objectId String objectId (or messageId)
     * @return EkoMessageEntity
     */
    override fun queryFromCache(objectId: String): EkoMessageEntity? {
        val message = MessageLocalDataStore().getMessage(objectId)

        // Any cached row whose state is not SYNCED, such as a SYNCING or FAILED local preview,
        // raises UNSUPPORTED instead of being returned. A missing row skips the check and null is
        // returned.
        if (message != null && AmityMessage.State.enumOf(message.syncState) != AmityMessage.State.SYNCED) {
            val errorMsg =
                "Observing unsynced object is not supported by Live Object."
            throw AmityException.create(
                errorMsg,
                null,
                AmityError.UNSUPPORTED,
            )
        }

        return message
    }

    /**
     * Transform entity to domain model
     * @return ModelMapper
     */
    override fun mapper(): ModelMapper<EkoMessageEntity, AmityMessage> {
        // A new mapper is built on each call; this repository keeps no state of its own.
        return MessageModelMapper()
    }

    /**
     * Observe data from cache
     * @param objectId String objectId (or messageId)
     */
    override fun observeFromCache(objectId: String): Flowable<EkoMessageEntity> {
        return MessageLocalDataStore().observeMessage(objectId)
    }

    /**
     * Sends a message by first writing a local preview row and then choosing how to deliver it. A
     * non-null fileId takes precedence over fileUri, and with neither the message is sent as text.
     * The preview is still created with fileUri even when fileId is used. The returned Completable
     * finishes only when CoreClient signals the emitter it is given.
     */
    fun createMessage(
        subChannelId: String,
        parentId: String?,
        fileUri: Uri?,
        fileId: String? = null,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>,
    ): Completable {
        // The preview row must exist before the channel update, because updateActivityTimestamps
        // reads its channelId and createdAt.
        return createPreviewMessage(
            subChannelId,
            parentId,
            type,
            data,
            tags,
            fileUri,
            metadata,
            mentionees
        )
            .flatMapCompletable { message ->
                ChannelLocalDataStore().updateActivityTimestamps(
                    message.channelId,
                    message.createdAt
                )
                    .andThen(
                        Completable.create { emitter ->
                            if (fileId != null) {
                                // the file is already uploaded, attach it by its id
                                CoreClient.createAttachmentMessage(
                                    message,
                                    emitter,
                                    AmityMessageAttachment.FILE_ID(fileId)
                                )
                            } else if (fileUri != null) {
                                // This runs before the URI is handed to CoreClient;
                                // MessageSyncEngine decides whether a grant is needed.
                                MessageSyncEngine.grantPersistableUriPermissionIfNeeded(fileUri)
                                CoreClient.createAttachmentMessage(
                                    message,
                                    emitter,
                                    AmityMessageAttachment.URL(fileUri)
                                )
                            } else {
                                CoreClient.createTextMessage(message, emitter)
                            }
                        }
                    )
            }
    }

    /**
     * Turns a finished upload into the next step. COMPLETE syncs the message with the uploaded
     * file's id. ERROR and CANCELLED mark the local row FAILED and then fail the Completable.
     */
    private fun <T : AmityFileInfo> handleUploadResult(
        messageId: String,
        subChannelId: String,
        parentId: String?,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>,
        uploadResult: AmityUploadResult<T>,
    ): Completable {
        return when (uploadResult) {
            is AmityUploadResult.COMPLETE -> {
                syncMessage(
                    messageId,
                    subChannelId,
                    parentId,
                    type,
                    data,
                    tags,
                    uploadResult.file.fileId,
                    metadata,
                    mentionees
                )
            }

            is AmityUploadResult.ERROR -> {
                // The row is marked FAILED before the error is raised, so observers see the
                // failure even if the caller ignores the error.
                MessageLocalDataStore().updateMessageState(
                    messageId,
                    AmityMessage.State.FAILED,
                )
                    .andThen(Completable.error(uploadResult.error))
            }

            is AmityUploadResult.CANCELLED -> {
                // The error text is built from the type; for example, type "image" gives "Image
                // upload cancelled".
                MessageLocalDataStore().updateMessageState(
                    messageId,
                    AmityMessage.State.FAILED,
                ).andThen(
                    Completable.error(
                        AmityException.create(
                            "${type.capitalize()} upload cancelled",
                            null,
                            AmityError.UNKNOWN,
                        )
                    )
                )
            }

            else -> {
                // Any other upload result completes without touching the message state.
                Completable.complete()
            }
        }
    }

    /**
     * Hands the local and server creation times of the caller's own message to the channel store.
     * It does so only when channelId is non-empty, localCreatedAt is non-null, and the response
     * holds this messageId with a createdAt. In every other case it completes and does nothing.
     */
    private fun confirmOwnMessage(
        response: MessageQueryDto,
        messageId: String,
        channelId: String?,
        localCreatedAt: DateTime?,
    ): Completable {
        if (!(channelId.isNullOrEmpty() || localCreatedAt == null)) {
            val serverCreatedAt = response.messages.firstOrNull {
                it.messageId == messageId
            }?.createdAt

            if (serverCreatedAt != null) {
                return ChannelLocalDataStore().confirmOwnMessage(
                    channelId,
                    localCreatedAt,
                    serverCreatedAt,
                )
            }
        }
        return Completable.complete()
    }

    /**
     * Sends an already stored local message to the server and settles its local state. The order
     * is: mark SYNCING, create remotely, update markers (errors ignored), persist the reply,
     * confirm channel timestamps, mark SYNCED, publish preview events, then mark read. The last
     * two ignore their errors.
     */
    fun syncMessage(
        messageId: String,
        subChannelId: String,
        parentId: String?,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        fileId: String? = null,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>,
    ): Completable {

        // A "fileId" key is removed from data so the file id travels only as the separate fileId
        // argument. This changes the caller's JsonObject in place.
        if ((data as? JsonObject)?.has("fileId") == true) {
            (data as? JsonObject)?.remove("fileId")
        }

        // The local row is read before its state changes so that its createdAt and channelId are
        // kept for confirmOwnMessage. If there is no row, both are null and the confirmation is
        // skipped.
        val message = MessageLocalDataStore().getMessage(messageId)
        val localCreatedAt = message?.createdAt
        val channelId = message?.channelId
        // An error from the remote create, persisting or the confirmation ends the chain before
        // SYNCED is written, and the error goes to the subscriber.
        return MessageLocalDataStore().updateMessageState(
            messageId,
            AmityMessage.State.SYNCING,
        ).andThen(
            MessageRemoteDataStore()
                .createMessage(
                    messageId,
                    parentId,
                    subChannelId,
                    fileId,
                    type,
                    data,
                    tags,
                    metadata,
                    mentionees
                )
                .flatMapCompletable { response ->
                    OptimisticCreateMessageMarkerUseCase().execute(response)
                        .onErrorComplete()
                        .andThen(MessageQueryPersister().persist(response))
                        .andThen(
                            confirmOwnMessage(
                                response,
                                messageId,
                                channelId,
                                localCreatedAt,
                            )
                        )
                        .andThen(
                            MessageLocalDataStore().updateMessageState(
                                messageId,
                                AmityMessage.State.SYNCED,
                            )
                        )
                        // publish event to notify that new message created successfully
                        .andThen(
                            Completable.fromCallable {
                                // Each returned message is matched to its subchannel by
                                // subChannelId. A message whose subchannel is not in
                                // response.subChannels publishes no event.
                                response.messages.map { message ->
                                    // find associated subchannel
                                    val subChannel =
                                        response.subChannels.find { subChannel -> subChannel.subChannelId == message.subChannelId }

                                    if (subChannel != null) {
                                        MessagePreviewEventBus.publish(
                                            MessagePreviewEvent.MessageCreated(
                                                message,
                                                subChannel
                                            )
                                        )
                                    }
                                }
                            }.onErrorComplete()
                        )
                        .andThen(
                            Completable.fromAction {
                                response.messages.map {
                                    // A null channelSegment is sent as 0.
                                    CoreClient.markRead(
                                        it.channelId,
                                        it.subChannelId,
                                        it.channelSegment ?: 0
                                    )
                                }
                            }.onErrorComplete()
                        )
                }
        )
    }

    /**
     * Writes the local preview row. PreviewMessageFunction, given the same fileUri, then turns the
     * stored result into the entity that createMessage works with.
     */
    private fun createPreviewMessage(
        subChannelId: String,
        parentId: String?,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        fileUri: Uri?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>,
    ): Single<EkoMessageEntity> {
        return MessageLocalDataStore().createMessage(
            subChannelId,
            parentId,
            type,
            data,
            metadata,
            tags,
            fileUri,
            mentionees
        ).flatMap(
            PreviewMessageFunction(fileUri)
        )
    }

    fun observeLatestMessage(
        subChannelId: String,
        isDeleted: Boolean?,
    ): Flowable<AmityMessage> {

        // Each emission from the local store is mapped to a domain model by
        // ObserveLatestMessageFunction.
        return MessageLocalDataStore().observeLatestMessage(subChannelId, isDeleted)
            .map(ObserveLatestMessageFunction)
    }

    fun updateMessage(
        messageId: String,
        data: JsonObject?,
        tags: AmityTags?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
    ): Completable {
        // Only the remote update is made here. UpdateMessageFunction receives the server reply and
        // produces the Completable that handles it.
        return MessageRemoteDataStore().updateMessage(
            messageId,
            data,
            tags,
            metadata,
            mentionees
        ).flatMapCompletable(UpdateMessageFunction())
    }

    fun pinMessage(messageId: String): Single<AmityChannel> {
        // The server returns channel data, which ChannelRepository persists; the saved channel is
        // then emitted.
        return MessageRemoteDataStore().pinMessage(messageId).flatMap {
            ChannelRepository().persistAndReturnChannel(it)
        }
    }

    fun unpinMessage(messageId: String): Single<AmityChannel> {
        // Same path as pinMessage, using the unpin endpoint.
        return MessageRemoteDataStore().unpinMessage(messageId).flatMap {
            ChannelRepository().persistAndReturnChannel(it)
        }
    }

    fun deleteMessage(messageId: String): Completable {
        // Picks the id handed to DeleteMessageFunction alongside messageId. A local row that
        // exists but is not SYNCED yields "", while a SYNCED row or a missing row yields
        // messageId. For example, a FAILED local message gives "".
        return Single.fromCallable {
            MessageLocalDataStore().getMessage(messageId).let {
                if (it != null && it.syncState != AmityMessage.State.SYNCED.stateName) ""
                else messageId
            }
        }.flatMapCompletable(DeleteMessageFunction(messageId))
    }

    fun flagMessage(messageId: String, reason: AmityContentFlagReason): Completable {
        // Only the Others reason carries its details in the request; every other reason sends just
        // its wireValue.
        val request = if (reason is AmityContentFlagReason.Others) {
            FlagContentRequest(reason.wireValue, reason.details)
        } else {
            FlagContentRequest(reason.wireValue)
        }
        return flagMessage(messageId, request)
    }

    fun flagMessage(messageId: String, request: FlagContentRequest): Completable {
        // The reply goes through FlagMessageFunction for its side effects, and ignoreElement then
        // drops the value, so callers see only success or error.
        return MessageFlagRemoteDataStore().flagMessage(messageId, request)
            .map(FlagMessageFunction())
            .ignoreElement()
    }

    fun unflagMessage(messageId: String): Completable {
        // Mirrors flagMessage(messageId, request) through UnflagMessageFunction.
        return MessageFlagRemoteDataStore().unflagMessage(messageId)
            .map(UnflagMessageFunction())
            .ignoreElement()
    }

    fun observeMessages(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        type: String?,
        sortOption: AmityMessageQuerySortOption,
    ): Flowable<List<AmityMessage>> {
        // A purely local observation with no server call; each emitted list is mapped by
        // ObserveMessagesFunction.
        return MessageLocalDataStore().observeMessages(
            subChannelId,
            isFilterByParentId,
            parentId,
            includingTags,
            excludingTags,
            isDeleted,
            type,
            sortOption
        ).map(ObserveMessagesFunction())
    }

    fun loadFirstPageMessages(
        subChannelId: String,
        sortOption: AmityMessageQuerySortOption,
        parentId: String?,
        isFilterByParentId: Boolean,
        isDeleted: Boolean?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        type: String?,
        limit: Int,
    ): Single<CommentLoadResult> {
        // The first page passes a limit and no token. The repository itself goes to
        // LoadFirstPageMessagesFunction, which handles the reply before
        // LoadFirstPageMessagesMapper builds the result.
        return MessageRemoteDataStore().queryMessages(
            subChannelId,
            isFilterByParentId,
            parentId,
            isDeleted,
            includingTags,
            excludingTags,
            type,
            null,
            limit,
            sortOption.apiKey,
            null
        ).flatMap(
            LoadFirstPageMessagesFunction(subChannelId, this)
        ).map(LoadFirstPageMessagesMapper())
    }

    fun loadMessages(
        subChannelId: String,
        sortOption: AmityMessageQuerySortOption,
        parentId: String?,
        isFilterByParentId: Boolean,
        isDeleted: Boolean?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        type: String?,
        token: String,
    ): Single<CommentLoadResult> {
        // Later pages pass a token and no limit. The reply is persisted, after the marker fetch,
        // before the same response is re-emitted for LoadMessagesMapper.
        return MessageRemoteDataStore().queryMessages(
            subChannelId,
            isFilterByParentId,
            parentId,
            isDeleted,
            includingTags,
            excludingTags,
            type,
            null,
            null,
            sortOption.apiKey,
            token
        ).flatMap { response ->
            fetchMessageMarker(response)
                .andThen(MessageQueryPersister().persist(response))
                .andThen(Single.just(response))
        }.map(LoadMessagesMapper())
    }

    fun getMessagePagingData(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        aroundMessageId: String?,
        sortOption: AmityMessageQuerySortOption,
        type: AmityMessage.DataType?,
    ): Flowable<PagingData<AmityMessage>> {
        // A fresh request id is made only when paging around a message. Each call gets its own id,
        // and the mediator and every paging source share it.
        val requestId: String? =
            if (aroundMessageId != null) UUID.randomUUID().toString() else null
        // With the default size of 40, the pager loads 40 per page and on first load, and
        // prefetches when 20 items remain.
        val config = PagingConfig(
            pageSize = getDefaultPageSize(),
            initialLoadSize = getDefaultPageSize(),
            prefetchDistance = getDefaultPageSize() / 2,
            enablePlaceholders = false
        )

        // The Paging library calls pagingSourceFactory again each time a source is invalidated.
        // Every new source gets the same filters and requestId as the mediator.
        return DynamicQueryStreamPagerCreator(
            pagingConfig = config,
            mediator = MessageMediator(
                subChannelId,
                isFilterByParentId,
                parentId,
                includingTags,
                excludingTags,
                isDeleted,
                sortOption,
                type?.apiKey,
                aroundMessageId,
                requestId
            ),
            pagingSourceFactory = {
                MessageLocalDataStore().getMessagePagingSource(
                    subChannelId,
                    isFilterByParentId,
                    parentId,
                    includingTags,
                    excludingTags,
                    isDeleted,
                    sortOption,
                    type?.apiKey,
                    aroundMessageId,
                    requestId
                )
            },
            mapper = MessageModelMapper()
        ).create().toRx3()
    }

    fun getLatestMessage(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        type: String?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        isUnsyncedOnly: Boolean = false
    ): Flowable<AmityMessage> {
        // A local query; the key creator and nonce are passed through unchanged. isUnsyncedOnly
        // defaults to false.
        return MessageLocalDataStore().getLatestMessage(
            subChannelId,
            isFilterByParentId,
            parentId,
            includingTags,
            excludingTags,
            isDeleted,
            type,
            dynamicQueryStreamKeyCreator,
            nonce,
            isUnsyncedOnly
        ).map(GetLatestMessageFunction())
    }

    fun isFlaggedByMe(
        messageId: String
    ): Single<Boolean> {
        // The remote answer is turned into a Boolean by IsFlaggedByMeFunction.
        return MessageFlagRemoteDataStore().isFlaggedByMe(messageId)
            .map(IsFlaggedByMeFunction())
    }

    internal fun updateMarkerHash(messageId: String, hash: Int) {
        // Runs synchronously on the calling thread, with no Rx wrapper.
        MessageLocalDataStore().updateMarkerHash(messageId, hash)
    }

    private fun fetchMessageMarker(messageQueryDto: MessageQueryDto): Completable {
        // Only messages whose channel type MarkerSyncEngine supports are kept. For example, three
        // messages with one supported type lead to a marker fetch for that single id. An empty
        // list completes without any request, and any fetch error is swallowed.
        return messageQueryDto.messages
            .filter { MarkerSyncEngine.isMarkerSyncSupport(it.channelType) }
            .map { it.messageId }
            .run {
                return@run when {
                    isEmpty() -> Completable.complete()
                    else -> MessageMarkerRepository().fetchMessageMarker(this)
                }
            }
            .onErrorComplete()
    }

    fun deleteFailedMessages(): Completable {
        // Wrapping the cleanup in fromCallable delays it until subscription, and any exception it
        // throws becomes an error of the Completable.
        return Completable.fromCallable {
            val messageLocalDataStore = MessageLocalDataStore()
            messageLocalDataStore.cleanUpFailedMessages()
        }
    }

    fun findCacheAroundMessageId(messageId: String): Single<List<String>> {
        // Returns the ids that MessageLocalDataStore finds in the cache around the given message.
        return MessageLocalDataStore().findCacheAroundMessage(messageId)
    }

    companion object {
        private val fileUploadingTypes = listOf(
            AmityMessage.DataType.IMAGE,
            AmityMessage.DataType.FILE,
            AmityMessage.DataType.AUDIO,
            AmityMessage.DataType.VIDEO
        )
    }

    fun searchMessages(
        query: String,
        exactMatch: Boolean? = null,
        channelId: String? = null,
        messageFeedId: String? = null,
        userIds: List<String>? = null,
        tags: List<String>? = null,
        types: List<String>? = null,
        sortBy: String? = null,
        orderBy: String? = null,
        limit: Int? = null,
        token: String? = null,
    ): Single<List<AmityMessage>> {
        // After persisting, each returned message is read back from the local store and mapped.
        // Messages missing locally are dropped, and the rest keep the response order.
        return MessageRemoteDataStore().searchMessages(
            query,
            exactMatch,
            channelId,
            messageFeedId,
            userIds,
            tags,
            types,
            sortBy,
            orderBy,
            limit,
            token
        ).flatMap { response ->
            fetchMessageMarker(response)
                .andThen(MessageQueryPersister().persist(response))
                .andThen(
                    Single.fromCallable {
                        val collections = response.messages
                            .map { MessageLocalDataStore().getMessage(it.messageId) }
                            .mapNotNull { it?.let { message -> MessageModelMapper().map(message) } }
                        collections
                    }
                )
        }
    }

    private fun getDefaultPageSize(): Int {
        // This single value sets the page size, the initial load size and, halved, the prefetch
        // distance in getMessagePagingData.
        return 40
    }
}
