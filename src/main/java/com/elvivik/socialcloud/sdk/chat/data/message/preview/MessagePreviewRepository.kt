package com.elvivik.socialcloud.sdk.chat.data.message.preview

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity
import io.reactivex.rxjava3.core.Completable

/**
 * The latest message of each sub-channel as a channel list shows it.
 */
internal class MessagePreviewRepository {

    fun saveMessagePreviews(previews: List<MessagePreviewEntity>): Completable =
        Completable.fromAction { UserDatabase.get().messagePreviewDao().save(previews) }
}
