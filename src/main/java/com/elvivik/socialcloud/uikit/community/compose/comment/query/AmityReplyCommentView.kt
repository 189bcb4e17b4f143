/*
 * Lays a comment out as a column: the author row, then the text or a deleted placeholder, then a
 * row of actions for comments that are neither read-only nor deleted. The callbacks get comment
 * ids: onReply gets the thread's parent id and onEdit the comment's own id.
 */
package com.elvivik.socialcloud.uikit.community.compose.comment.query

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.model.social.comment.AmityCommentReferenceType
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposeComponentScope
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import com.elvivik.socialcloud.uikit.community.compose.post.detail.components.AmityAuthorRow

/**
 * One comment or reply: its author, time and text, and the reply action (a reply is answered in
 * its parent's thread). A highlighted or targeted comment is shaded; one being edited is marked.
 */
@Composable
fun AmityReplyCommentView(
    modifier: Modifier = Modifier,
    scope: AmityComposeComponentScope? = null,
    isReadOnly: Boolean,
    referenceId: String,
    referenceType: AmityCommentReferenceType,
    currentUserId: String,
    parentId: String?,
    isEditable: Boolean,
    comment: AmityComment,
    isReplyMode: Boolean,
    editCommentId: String?,
    onReply: (String) -> Unit,
    onEdit: (String) -> Unit,
    replyLimit: Int,
    highlightCommentId: String? = null,
    isHighlighted: Boolean = false,
    isReplyTarget: Boolean = false,
    isReplyRestrictedMode: Boolean = false,
    isCompact: Boolean = false,
) {
    // Restricted mode shades every comment. Otherwise shading needs isHighlighted plus either
    // isReplyTarget or a matching highlightCommentId; with isHighlighted true, isReplyTarget false
    // and highlightCommentId "c1", only comment "c1" is shaded.
    val shaded = isReplyRestrictedMode || (isHighlighted && (isReplyTarget || highlightCommentId == comment.getCommentId()))
    // Replies, which have a parent id, are indented 40dp from the start, and top-level comments
    // 16dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(if (shaded) AmityTheme.colors.baseShade4 else AmityTheme.colors.background)
            .padding(start = if (comment.getParentId() != null) 40.dp else 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        AmityAuthorRow(user = comment.user, time = comment.getCreatedAt())
        // A deleted comment shows the deleted-message string in place of its text.
        Text(
            text = if (comment.isDeleted()) amitySocialString("amity_social_button_comment_deleted_message") else comment.text(),
            style = AmityTheme.typography.body,
            color = AmityTheme.colors.base,
        )
        // Read-only or deleted comments get no actions at all.
        if (!isReadOnly && !comment.isDeleted()) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Compact mode leaves out the like count but keeps the reply and edit actions.
                if (!isCompact) {
                    Text(
                        text = "${comment.reactionCount} " + amitySocialString("amity_social_button_like"),
                        style = AmityTheme.typography.caption,
                        color = AmityTheme.colors.baseShade2,
                    )
                }
                // Replying to a reply passes the given parentId, so the answer joins the same
                // thread; a top-level comment, whose parentId is null, passes its own id.
                Text(
                    text = amitySocialString("amity_social_button_reply"),
                    style = AmityTheme.typography.caption,
                    color = AmityTheme.colors.baseShade1,
                    modifier = Modifier.clickable { onReply(parentId ?: comment.getCommentId()) },
                )
                // Edit shows only when editing is allowed, the current user wrote the comment, and
                // it is not the comment being edited now.
                if (isEditable && comment.userId == currentUserId && editCommentId != comment.getCommentId()) {
                    Text(
                        text = amitySocialString("amity_social_button_edit_comment"),
                        style = AmityTheme.typography.caption,
                        color = AmityTheme.colors.baseShade1,
                        modifier = Modifier.clickable { onEdit(comment.getCommentId()) },
                    )
                }
            }
        }
    }
}

/** The comment's text ("text" of its data). */
fun AmityComment.text(): String = data.get("text")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
