/*
 * Backs the chat messages page by observing a channel, paging its messages, and sending text
 * messages and reports through the SDK's repositories. The send and report calls run on the IO
 * scheduler. Their subscriptions go into one CompositeDisposable that onCleared clears, so work
 * still pending when the view model goes away is disposed. The paged message flow is cached in
 * viewModelScope.
 */
package com.elvivik.socialcloud.uikit.chat.compose.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.flag.AmityContentFlagReason
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.uikit.chat.compose.localization.DefaultAmityChatStringProvider
import com.elvivik.socialcloud.uikit.common.eventbus.AmityUIKitSnackbar
import com.google.gson.JsonObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import com.elvivik.socialcloud.sdk.helper.core.coroutines.asFlow

class AmityChatMessagesViewModel : ViewModel() {

    /**
     * Holds the subscriptions of sendText and report so that onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each call builds a new repository and a new flow.
     */
    fun getChannel(channelId: String): Flow<AmityChannel> =
        AmityChatClient.newChannelRepository().getChannel(channelId).asFlow()

    /** The channel's messages, the newest first (the page lays them out from the bottom); none until the channel is read. */
    fun getMessages(subChannelId: String?): Flow<PagingData<AmityMessage>> =
        if (subChannelId == null) flowOf(PagingData.empty()) else MessageRepository().getMessagePagingData(
            subChannelId = subChannelId,
            isFilterByParentId = false,
            parentId = null,
            includingTags = AmityTags(),
            excludingTags = AmityTags(),
            isDeleted = null,
            aroundMessageId = null,
            sortOption = AmityMessageQuerySortOption.LAST_CREATED,
            type = null,
        ).asFlow().cachedIn(viewModelScope)

    /** Sends a text message; one that is refused or can't be sent is reported on the page. */
    fun sendText(subChannelId: String, text: String) {
        // The message body is a JSON object with a single "text" property.
        val data = JsonObject().apply { addProperty("text", text) }
        // The success callback is empty, so only a failure gives any feedback.
        MessageRepository().createMessage(subChannelId, null, null, null, AmityMessage.DataType.TEXT.apiKey, data, AmityTags(), null, emptyList())
            .subscribeOn(Schedulers.io())
            .subscribe({}, {
                // There is no observeOn here because publishing goes through the snackbar bus's
                // tryEmit, which does not need the main thread.
                AmityUIKitSnackbar.publishSnackbarErrorMessage(DefaultAmityChatStringProvider.getString("chat.message.failed.to.send"))
            })
            .let(disposables::add)
    }

    /** Reports the message with the member's reason; onDone runs on the main thread either way. */
    fun report(messageId: String, reason: String, onDone: (Boolean) -> Unit) {
        // The member's free text goes in as the Others flag reason.
        MessageRepository().flagMessage(messageId, AmityContentFlagReason.Others(reason))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDone(true) }, { onDone(false) })
            .let(disposables::add)
    }

    override fun onCleared() {
        // Disposing the pending subscriptions means a report still running when the view model is
        // cleared never calls its onDone.
        disposables.clear()
    }
}
