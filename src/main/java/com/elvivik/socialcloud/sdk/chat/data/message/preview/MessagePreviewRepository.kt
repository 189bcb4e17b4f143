package com.elvivik.socialcloud.sdk.chat.data.message.preview

import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessagePreview
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity
import io.reactivex.rxjava3.core.Completable

/**
 * The latest message of each sub-channel as a channel list shows it.
 */
internal class MessagePreviewRepository {

    fun saveMessagePreviews(previews: List<MessagePreviewEntity>): Completable =
        Completable.fromAction { UserDatabase.get().messagePreviewDao().save(previews) }

    /** The stored preview a channel points at, if it is stored. */
    fun getMessagePreview(messagePreviewId: String): AmityMessagePreview? =
        UserDatabase.get().messagePreviewDao().getByMessagePreviewId(messagePreviewId)?.let {
            AmityMessagePreview(
                it.messagePreviewId, it.channelId, it.subChannelId, it.subChannelName, it.subChannelUpdatedAt, it.creatorId,
                AmityMessage.DataType.enumOf(it.dataType), it.data, it.isDeleted, it.segment, it.createdAt, it.updatedAt,
            )
        }
}
