package com.elvivik.socialcloud.uikit.community.compose.comment.query.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.shimmerBackground
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString

/** A grey bar standing in for a comment while it loads. */
@Composable
fun AmityCommentItemShimmer(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 40.dp, end = 16.dp)
            .height(40.dp)
            .shimmerBackground(RoundedCornerShape(8.dp), AmityTheme.colors.baseShade4),
    )
}

/** "View more replies" under a comment's replies. */
@Composable
fun AmityCommentViewReplyBar(
    modifier: Modifier = Modifier,
    hasReplies: Boolean,
    replyCount: Int,
    isReplyMode: Boolean,
    onClick: () -> Unit,
) {
    if (!hasReplies && !isReplyMode) return
    Text(
        text = amitySocialString("amity_social_label_view_more_replies") + if (replyCount > 0) " ($replyCount)" else "",
        style = AmityTheme.typography.caption,
        color = AmityTheme.colors.primary,
        modifier = modifier.padding(start = 40.dp).clickable(onClick = onClick),
    )
}

/** Where each reply (branch) of a thread sits, in pixels from the top of the thread, by index. */
class ThreadLineState {
    val branchYPositions: SnapshotStateMap<Int, Float> = mutableStateMapOf()
}

/** Records where the reply at [index] meets its thread line: level with its avatar's centre. */
fun Modifier.trackBranchPosition(state: ThreadLineState, index: Int, density: Density): Modifier =
    onGloballyPositioned { coordinates ->
        state.branchYPositions[index] = coordinates.positionInParent().y + with(density) { BRANCH_OFFSET.toPx() }
    }

private val BRANCH_OFFSET = 12.dp
