package com.elvivik.socialcloud.uikit.community.compose.post.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.social.comment.AmityCommentReferenceType
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.closePage
import com.elvivik.socialcloud.uikit.community.compose.comment.AmityCommentTrayComponentViewModel
import com.elvivik.socialcloud.uikit.community.compose.comment.query.AmityReplyCommentView
import com.elvivik.socialcloud.uikit.community.compose.comment.query.components.AmityReplyCommentListView
import com.elvivik.socialcloud.uikit.community.compose.comment.query.elements.ThreadLineState
import com.elvivik.socialcloud.uikit.community.compose.event.detail.AmityEventDetailPageActivity
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import com.elvivik.socialcloud.uikit.community.compose.post.detail.components.AmityPostContentComponent
import com.elvivik.socialcloud.uikit.community.compose.post.detail.components.AmityPostContentComponentStyle
import com.elvivik.socialcloud.uikit.community.compose.post.detail.components.togglePostLike
import com.elvivik.socialcloud.uikit.community.compose.post.detail.elements.AmityPostEventElement
import com.elvivik.socialcloud.uikit.community.compose.post.detail.elements.AmityProductCarousel

/**
 * A post with its event, tagged products and images, its comments each with their replies, and a
 * box to comment or to reply to a comment. Given [commentId], the page scrolls to that comment
 * (or to the comment a reply answers) and shades it.
 */
@Composable
fun AmityPostDetailPage(modifier: Modifier = Modifier, postId: String, commentId: String? = null) {
    val context = LocalContext.current
    val viewModel = viewModel<AmityPostDetailPageViewModel>()
    val commentViewModel = viewModel<AmityCommentTrayComponentViewModel>()
    val post by remember(postId) { viewModel.getPost(postId) }.collectAsState(initial = null)
    val comments = remember(postId) { commentViewModel.getComments(postId, AmityCommentReferenceType.POST) }
        .collectAsLazyPagingItems()
    val targetParentId by remember(commentId) { viewModel.getParentOf(commentId) }.collectAsState(initial = null)
    var text by remember { mutableStateOf("") }
    var replyTo by remember { mutableStateOf<String?>(null) }
    val currentUserId = remember { AmityCoreClient.getUserId() }
    val listState = rememberLazyListState()

    // Scrolls once the target comment (or the comment its reply answers) is among the loaded ones.
    val targetIndex = (0 until comments.itemCount).firstOrNull {
        val id = comments.peek(it)?.getCommentId()
        id != null && (id == commentId || id == targetParentId)
    }
    LaunchedEffect(targetIndex) {
        if (targetIndex != null) listState.scrollToItem(targetIndex + 1)
    }

    Column(modifier = modifier.fillMaxSize().background(AmityTheme.colors.background).imePadding()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { context.closePage() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AmityTheme.colors.base)
            }
            Text(text = amitySocialString("amity_social_button_view_post"), style = AmityTheme.typography.titleBold, color = AmityTheme.colors.base)
        }
        LazyColumn(state = listState, modifier = Modifier.weight(1f).fillMaxWidth()) {
            item {
                post?.let { current ->
                    AmityPostContentComponent(
                        post = current,
                        style = AmityPostContentComponentStyle.DETAIL,
                        onLike = { liked -> togglePostLike(current.postId, liked) },
                        extra = {
                            AmityPostEventElement(
                                post = current,
                                style = AmityPostContentComponentStyle.DETAIL,
                                onClick = {},
                                onEventClick = { context.startActivity(AmityEventDetailPageActivity.newIntent(context, it)) },
                            )
                            AmityProductCarousel(post = current)
                        },
                    )
                }
                HorizontalDivider(color = AmityTheme.colors.divider)
            }
            items(count = comments.itemCount) { index ->
                val comment = comments[index] ?: return@items
                val isTarget = comment.getCommentId() == commentId || comment.getCommentId() == targetParentId
                val threadLineState = remember(comment.getCommentId()) { ThreadLineState() }
                val lineColor = AmityTheme.colors.divider
                Column(
                    modifier = Modifier.drawBehind {
                        // A comment with replies has a line from its avatar down along its thread.
                        if (threadLineState.branchYPositions.isEmpty()) return@drawBehind
                        val x = 28.dp.toPx()
                        drawLine(lineColor, Offset(x, 48.dp.toPx()), Offset(x, size.height - 16.dp.toPx()))
                    },
                ) {
                    AmityReplyCommentView(
                        isReadOnly = false,
                        referenceId = postId,
                        referenceType = AmityCommentReferenceType.POST,
                        currentUserId = currentUserId,
                        parentId = null,
                        isEditable = false,
                        comment = comment,
                        isReplyMode = false,
                        editCommentId = null,
                        onReply = { replyTo = it },
                        onEdit = {},
                        replyLimit = REPLY_LIMIT,
                        isHighlighted = isTarget && comment.getCommentId() == commentId,
                        isReplyTarget = isTarget && comment.getCommentId() == commentId,
                    )
                    AmityReplyCommentListView(
                        isReadOnly = false,
                        referenceId = postId,
                        referenceType = AmityCommentReferenceType.POST,
                        currentUserId = currentUserId,
                        commentId = comment.getCommentId(),
                        parentId = comment.getCommentId(),
                        pageSize = REPLY_LIMIT,
                        replyTargetId = if (isTarget && commentId != comment.getCommentId()) commentId else null,
                        isHighlighted = isTarget,
                        isEditable = false,
                        replies = emptyList(),
                        threadLineState = threadLineState,
                        onEdit = {},
                        onReply = { replyTo = it },
                    )
                }
            }
        }
        replyTo?.let { parentId ->
            val name = comments.itemSnapshotList.items.firstOrNull { it.getCommentId() == parentId }?.user?.getDisplayName().orEmpty()
            Row(modifier = Modifier.fillMaxWidth().background(AmityTheme.colors.baseShade4).padding(horizontal = 16.dp, vertical = 6.dp)) {
                Text(
                    text = amitySocialString("amity_social_button_replying_to") + " " + name,
                    style = AmityTheme.typography.caption,
                    color = AmityTheme.colors.baseShade1,
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = amitySocialString("amity_social_button_cancel"),
                    style = AmityTheme.typography.caption,
                    color = AmityTheme.colors.primary,
                    modifier = Modifier.clickable { replyTo = null },
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            val send = {
                if (text.isNotBlank()) {
                    val parent = replyTo
                    commentViewModel.createComment(postId, AmityCommentReferenceType.POST, parent, text.trim()) {
                        if (parent == null) comments.refresh()
                    }
                    text = ""
                    replyTo = null
                }
            }
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                placeholder = { Text(amitySocialString("amity_social_label_comment_compose_bar_placeholder")) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { send() }),
                modifier = Modifier.weight(1f),
            )
            IconButton(enabled = text.isNotBlank(), onClick = send) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null, tint = AmityTheme.colors.primary)
            }
        }
    }
}

private const val REPLY_LIMIT = 8
