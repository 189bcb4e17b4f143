package com.elvivik.socialcloud.sdk.chat.data.message

import android.net.Uri
import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * The messages kept on the device, synced ones and the ones this device is still sending. Writes
 * are deferred until the returned Completable or Single is subscribed.
 */
internal class MessageLocalDataStore {

    private val dao get() = UserDatabase.get().messageDao()

    fun getMessage(messageId: String): EkoMessageEntity? = dao.getByMessageIdNow(messageId)

    fun observeMessage(messageId: String): Flowable<EkoMessageEntity> = dao.getById(messageId)

    fun saveMessages(messages: List<EkoMessageEntity>): Completable = Completable.fromAction { dao.save(messages) }

    /**
     * A new message of the active user, stored before it is sent (state CREATED) under an id of
     * its own that the server will keep; it takes the channel of its sub-channel and the segment
     * after the sub-channel's last. The file of an attachment goes through the sync engine, not
     * this row.
     */
    fun createMessage(
        subChannelId: String,
        parentId: String?,
        type: String,
        data: JsonObject,
        metadata: JsonObject?,
        tags: AmityTags,
        fileUri: Uri?,
        mentionees: List<AmityMentioneeTarget>,
    ): Single<EkoMessageEntity> = Single.fromCallable {
        val now = DateTime.now()
        EkoMessageEntity().apply {
            messageId = ObjectId.get().toHexString()
            uniqueId = messageId
            this.subChannelId = subChannelId
            channelId = UserDatabase.get().channelDao().getByInternalIdNow(subChannelId)?.channelId
                ?: UserDatabase.get().subChannelDao().getByIdNow(subChannelId)?.channelId
                ?: subChannelId
            userId = SessionLocalDataStore().getActiveUserId()
            this.parentId = parentId
            channelSegment = dao.getHighestSegment(subChannelId) + 1
            this.type = type
            this.data = data
            this.metadata = metadata
            this.tags = tags
            this.mentionees = MessageMentionTargetMapper().toDto(mentionees)
            syncState = AmityMessage.State.CREATED.stateName
            createdAt = now
            updatedAt = now
        }.also { dao.insert(it) }
    }

    fun updateMessageState(messageId: String, state: AmityMessage.State): Completable =
        dao.updateSyncState(messageId, state.stateName)

    fun observeLatestMessage(subChannelId: String, isDeleted: Boolean?): Flowable<EkoMessageEntity> =
        dao.getLatestMessage(subChannelId, isDeleted)

    fun observeMessages(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        type: String?,
        sortOption: AmityMessageQuerySortOption,
    ): Flowable<List<EkoMessageEntity>> = dao.observeMessages(
        subChannelId, isFilterByParentId, parentId, includingTags, excludingTags, isDeleted, listOfNotNull(type), sortOption
    )

    fun getMessagePagingSource(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        sortOption: AmityMessageQuerySortOption,
        type: String?,
        aroundMessageId: String?,
        requestId: String?,
    ): PagingSource<Int, EkoMessageEntity> = UserDatabase.get().messagePagingDao().getMessagePagingSource(
        subChannelId, isFilterByParentId, parentId, includingTags, excludingTags, isDeleted, sortOption, type,
        aroundMessageId, requestId
    )

    /**
     * The newest message of the query that its stream (the key creator's hash and the nonce) does
     * not list yet; with isUnsyncedOnly, only messages still being sent.
     */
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
        isUnsyncedOnly: Boolean,
    ): Flowable<EkoMessageEntity> {
        val hash = dynamicQueryStreamKeyCreator.toMap().hashCode()
        val including = includingTags.toTypedArray()
        val excluding = excludingTags.toTypedArray()
        return if (isUnsyncedOnly) {
            dao.getLatestUnsyncMessage(subChannelId, isFilterByParentId, parentId, including, excluding, isDeleted, listOfNotNull(type), hash, nonce)
        } else {
            dao.getLatestMessage(subChannelId, isFilterByParentId, parentId, including, excluding, isDeleted, listOfNotNull(type), hash, nonce, DateTime.now())
        }
    }

    fun updateMarkerHash(messageId: String, hash: Int) {
        dao.updateMarkerHash(messageId, hash)
    }

    fun cleanUpFailedMessages() {
        dao.cleanUpFailedMessages()
    }

    /**
     * The ids of the stored messages just before and after a message, in that order.
     */
    fun findCacheAroundMessage(messageId: String): Single<List<String>> = Single.fromCallable {
        (dao.getCacheBeforeMessageId(messageId) + dao.getCacheAfterMessageId(messageId)).map { it.messageId }
    }

    /**
     * The user's messages emit again, so their observers read the updated user.
     */
    fun notifyUserUpdate(userId: String) {
        dao.updateUser(userId)
    }
}
