/*
 * The chat screen of one channel: it loads the channel to learn its default sub-channel, pages
 * that sub-channel's messages into a bottom-anchored list and sends typed text to it. Each message
 * row owns its long-press menu state. Copying writes to the system clipboard, and reporting sets
 * reportedMessageId, which opens a bottom sheet that asks the ViewModel to report and closes with
 * a snackbar on success.
 */
package com.elvivik.socialcloud.uikit.chat.compose.message

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.uikit.chat.compose.common.AmityChatSheetActionItem
import com.elvivik.socialcloud.uikit.chat.compose.localization.amityChatString
import com.elvivik.socialcloud.uikit.chat.compose.message.element.awaitLongPressMenu
import com.elvivik.socialcloud.uikit.chat.compose.message.report.AmityChatReportOtherReasonContent
import com.elvivik.socialcloud.uikit.common.compose.R
import com.elvivik.socialcloud.uikit.common.eventbus.AmityUIKitSnackbar
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBasePage
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.closePage
import kotlinx.coroutines.Dispatchers
import org.joda.time.format.DateTimeFormat

/**
 * A channel's messages, the newest at the bottom, each with its sender and time, and a box that
 * sends a text message. A long press on a message opens its menu (copy, report with a reason).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmityChatMessagesPage(modifier: Modifier = Modifier, channelId: String) {
    val context = LocalContext.current
    val viewModel = viewModel<AmityChatMessagesViewModel>()
    // Keyed on channelId, so a different id starts a new channel flow; the value is null until the
    // first channel arrives.
    val channel by remember(channelId) { viewModel.getChannel(channelId) }.collectAsState(initial = null)
    // It stays null while the channel loads, which keeps sending disabled.
    val subChannelId = channel?.getDefaultSubChannelId()
    // Keyed on subChannelId, so the flow is first built with null and built again once the channel
    // supplies its id.
    val messages = remember(subChannelId) { viewModel.getMessages(subChannelId) }.collectAsLazyPagingItems(Dispatchers.IO)
    var text by remember { mutableStateOf("") }
    var reportedMessageId by remember { mutableStateOf<String?>(null) }
    // Read once when the page enters the composition; isMine compares each sender against it.
    val myUserId = remember { AmityCoreClient.getUserId() }
    // Fetched here because amityChatString is composable and the report callback below is not.
    val reportedToast = amityChatString("chat.toast.message.reported")

    AmityBasePage(pageId = "chat_page") {
        // imePadding lifts the composer above the on-screen keyboard.
        Column(modifier = modifier.fillMaxSize().background(AmityTheme.colors.background).imePadding()) {
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { context.closePage() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AmityTheme.colors.base)
                }
                Text(text = channel?.getDisplayName().orEmpty(), style = AmityTheme.typography.titleBold, color = AmityTheme.colors.base)
            }
            // reverseLayout draws item 0 at the bottom and grows upward, so the first item of the
            // paging data sits next to the composer.
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth(), reverseLayout = true) {
                // Placeholders that are not loaded yet come back null and draw nothing.
                items(count = messages.itemCount) { index ->
                    val message = messages[index] ?: return@items
                    MessageRow(
                        message = message,
                        isMine = message.userId == myUserId,
                        onCopy = { copyText(context, message.text()) },
                        onReport = { reportedMessageId = message.messageId },
                    )
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The keyboard's send action and the send button share this; it sends the trimmed
                // text, so "  hi " goes out as "hi", and clears the box at once without waiting
                // for the send to finish.
                val send = {
                    if (text.isNotBlank() && subChannelId != null) {
                        viewModel.sendText(subChannelId, text.trim())
                        text = ""
                    }
                }
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    placeholder = { Text(amityChatString("chat.composer.placeholder")) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(onSend = { send() }),
                    modifier = Modifier.weight(1f),
                )
                // The button uses the same condition as send, so a blank box or an unloaded
                // channel disables it.
                IconButton(enabled = text.isNotBlank() && subChannelId != null, onClick = send) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null, tint = AmityTheme.colors.primary)
                }
            }
        }
    }

    // The sheet exists only while an id is set; dismissing it, Back and Close all clear the id.
    reportedMessageId?.let { messageId ->
        ModalBottomSheet(onDismissRequest = { reportedMessageId = null }, containerColor = AmityTheme.colors.background) {
            AmityChatReportOtherReasonContent(
                onBack = { reportedMessageId = null },
                onClose = { reportedMessageId = null },
                onSubmit = { reason, enableSubmit ->
                    viewModel.report(messageId, reason) { reported ->
                        enableSubmit()
                        // enableSubmit runs whatever the outcome, but only a successful report
                        // closes the sheet and shows the toast, so after a failure the member can
                        // submit again.
                        if (reported) {
                            reportedMessageId = null
                            AmityUIKitSnackbar.publishSnackbarMessage(reportedToast)
                        }
                    }
                },
            )
        }
    }
}

/**
 * Own messages sit on the right in the primary colour and others on the left in baseShade4; the
 * menu state belongs to each row, so opening one row's menu leaves the others closed.
 */
@Composable
private fun MessageRow(message: AmityMessage, isMine: Boolean, onCopy: () -> Unit, onReport: () -> Unit) {
    val showReactionPicker = remember { mutableStateOf(false) }
    val menuExpanded = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        contentAlignment = if (isMine) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(if (isMine) AmityTheme.colors.primary else AmityTheme.colors.baseShade4)
                .pointerInput(message.messageId) {
                    // pointerInput is keyed on messageId, so the handler restarts if this row is
                    // reused for another message; awaitEachGesture runs awaitLongPressMenu again
                    // for each new gesture.
                    awaitEachGesture { awaitLongPressMenu(message, showReactionPicker, menuExpanded) }
                }
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // An unknown sender gives an empty name line.
            Text(
                text = message.user?.getDisplayName().orEmpty(),
                style = AmityTheme.typography.captionSmall,
                color = if (isMine) AmityTheme.colors.baseInverse else AmityTheme.colors.baseShade1,
            )
            // A deleted message shows the deleted label instead of its text.
            Text(
                text = if (message.isDeleted) amityChatString("chat.message.deleted") else message.text(),
                style = AmityTheme.typography.body,
                color = if (isMine) AmityTheme.colors.baseInverse else AmityTheme.colors.base,
            )
            // The time line is left out when createdAt is null.
            message.createdAt?.let {
                Text(
                    text = TIME_FORMAT.print(it),
                    style = AmityTheme.typography.captionSmall,
                    color = if (isMine) AmityTheme.colors.baseInverse else AmityTheme.colors.baseShade2,
                )
            }
        }
        // takeUnless gives null for the member's own messages, and a null onReport hides the
        // report option.
        MessageMenu(menuExpanded, onCopy, onReport.takeUnless { isMine })
    }
}

@Composable
private fun MessageMenu(expanded: MutableState<Boolean>, onCopy: () -> Unit, onReport: (() -> Unit)?) {
    // Each option closes the menu before it runs its action.
    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        Column(modifier = Modifier.padding(horizontal = 12.dp)) {
            AmityChatSheetActionItem(icon = R.drawable.amity_ic_copy_r, text = amityChatString("chat.option.copy")) {
                expanded.value = false
                onCopy()
            }
            if (onReport != null) {
                AmityChatSheetActionItem(icon = R.drawable.amity_ic_flag_r, text = amityChatString("chat.option.report"), isDestructive = true) {
                    expanded.value = false
                    onReport()
                }
            }
        }
    }
}

/**
 * Reads the "text" entry of the raw data only when it is a JSON primitive; an object, an array, a
 * JSON null or a missing entry gives "", and a number such as 5 gives "5".
 */
private fun AmityMessage.text(): String = data.rawData?.get("text")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

/**
 * Copies the text as plain text with a null label and replaces whatever the clipboard held.
 */
private fun copyText(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
}

/**
 * Same pattern as the chat list's times, kept as a separate copy that is private to this file.
 */
private val TIME_FORMAT = DateTimeFormat.forPattern("d MMM, HH:mm")
