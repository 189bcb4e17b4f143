/*
 * Shows the replies under one parent comment in a Compose column, backed by the shared
 * comment-tray view model. On the first composition for a commentId it asks the view model for a
 * reply loader. It then reads per-parent maps and sets for replies, paging, loading, posting,
 * optimistic ids and unavailability, and picks out this parent's entry by commentId. In reply mode
 * with a target id, only the target reply is drawn until the user taps the reply bar, which sets a
 * local flag. After that, taps on the bar load more pages through the view model. Each drawn reply
 * is wrapped so its vertical position can feed the shared thread-line state, which is cleared
 * whenever the list of reply ids changes.
 */
package com.elvivik.socialcloud.uikit.community.compose.comment.query.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.model.social.comment.AmityCommentReferenceType
import com.elvivik.socialcloud.uikit.common.eventbus.AmityUIKitSnackbar
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposeComponentScope
import com.elvivik.socialcloud.uikit.community.compose.comment.AmityCommentTrayComponentViewModel
import com.elvivik.socialcloud.uikit.community.compose.comment.query.AmityReplyCommentView
import com.elvivik.socialcloud.uikit.community.compose.comment.query.elements.AmityCommentItemShimmer
import com.elvivik.socialcloud.uikit.community.compose.comment.query.elements.AmityCommentViewReplyBar
import com.elvivik.socialcloud.uikit.community.compose.comment.query.elements.trackBranchPosition
import com.elvivik.socialcloud.uikit.community.compose.comment.query.elements.ThreadLineState
import com.elvivik.socialcloud.uikit.community.compose.localization.DefaultAmitySocialStringProvider
import com.elvivik.socialcloud.uikit.community.compose.post.detail.bounceEffect

/**
 * Reply mode together with a non-null replyTargetId selects the single-reply view.
 * highlightCommentId and isHighlighted only reach the reply whose id equals replyTargetId.
 */
@Composable
fun AmityReplyCommentListView(
    modifier: Modifier = Modifier,
    scope: AmityComposeComponentScope? = null,
    isReadOnly: Boolean,
    referenceId: String,
    referenceType: AmityCommentReferenceType,
    currentUserId: String,
    commentId: String,
    parentId: String?,
    showAllReplies: Boolean = false,
    pageSize: Int,
    replyTargetId: String? = null,
    highlightCommentId: String? = null,
    isHighlighted: Boolean = false,
    isEditable: Boolean,
    replies: List<AmityComment>,
    replyLimit: Int = 8,
    isReplyMode: Boolean = false,
    editCommentId: String? = null,
    threadLineState: ThreadLineState? = null,
    onEdit: (String) -> Unit,
    onReply: (String) -> Unit,
    isCompact: Boolean = false
) {
    // Get ViewModel and initialize reply loader
    val viewModel =
        viewModel<AmityCommentTrayComponentViewModel>()

    // Keyed only on commentId, so the loader call runs once per parent. A change to pageSize,
    // showAllReplies or isReplyMode alone does not re-run it. Its return value is dropped, and the
    // results come back through the view-model flows below.
    remember(commentId) {
        viewModel.getOrCreateReplyLoader(
            referenceId = referenceId,
            referenceType = referenceType,
            commentId = commentId,
            includeDeleted = showAllReplies,
            restrictedMode = isReplyMode,
            pageSize = pageSize
        )
    }

    // Collect all reply-specific state
    val replyComments by viewModel.replyComments.collectAsState()
    // Each flow holds entries for every parent. A missing entry for this commentId is read as
    // false, or as an empty list.
    val replyShowLoadMore by viewModel.replyShowLoadMore.collectAsState()
    val replyLoading by viewModel.replyLoading.collectAsState()
    val creatingReplyForParent by viewModel.creatingReplyForParent.collectAsState()
    val optimisticCommentIds by viewModel.optimisticCommentIds.collectAsState()

    // Extract values for current comment
    val queriedReplies = remember(replyComments[commentId]) {
        // Recomputed only when this parent's list reference changes. A null entry becomes an empty
        // list.
        replyComments[commentId] ?: emptyList()
    }
    val showLoadMore = replyShowLoadMore[commentId] ?: false
    val isLoading = replyLoading[commentId] ?: false
    // While a reply is being posted under this parent, the shimmer below replaces the reply bar.
    val isCreatingReply = commentId in creatingReplyForParent

    // Extract optimistic comment IDs for this comment
    val optimisticIds = optimisticCommentIds[commentId] ?: emptyList()

    // Detect if optimistic state has been cleared (new API data received)
    val hasOptimisticData = optimisticIds.isNotEmpty()

    // Sort replies to place the target reply first when in reply mode (except when optimistic)
    val repliesToShow = remember(queriedReplies, hasOptimisticData, replyTargetId) {
        // compareBy on a Boolean puts false before true, so the target (for which != gives false)
        // moves first. sortedWith is stable, so the others keep their order: [a, t, b] with target
        // t becomes [t, a, b]. While optimistic ids exist, the queried order is kept.
        if (replyTargetId != null && !hasOptimisticData) {
            queriedReplies.sortedWith(compareBy { it.commentId != replyTargetId })
        } else {
            queriedReplies
        }
    }

    // Check if all replies for this comment are deleted
    val isAllReplyDeleted = remember(repliesToShow) {
        // An empty list does not count as all deleted. If two replies are both deleted, the whole
        // list is hidden, but the shimmer or reply bar below can still appear.
        repliesToShow.isNotEmpty() && repliesToShow.all { it.isDeleted() }
    }

    val replyUnavailableCommentIds by viewModel.replyUnavailable.collectAsState()
    // Membership of this commentId in the shared set drives the one-off error message below.
    val isReplyUnavailable = commentId in replyUnavailableCommentIds

    // Track if user has requested to see more replies (transitions from 1-of-n to all)
    var userRequestedAll by remember { mutableStateOf(false) }

    // The effect restarts when the flag changes. When it is true, the effect shows the snackbar
    // and clears this parent's flag, which turns it false again, so the message appears once each
    // time the flag is set.
    LaunchedEffect(isReplyUnavailable) {
        if (isReplyUnavailable) {
            AmityUIKitSnackbar.publishSnackbarErrorMessage(
                DefaultAmitySocialStringProvider.getInstance()
                    .getString("amity_social_error_reply_no_longer_available_error_message")
            )
            // Clearing here is what lets the same parent raise the message again later.
            viewModel.clearReplyUnavailable(commentId)
        }
    }

    // Density is read once here and passed to trackBranchPosition for each wrapped reply.
    val density = LocalDensity.current
    Column {
        if (!isAllReplyDeleted) {
            // Clear stale Y values when replies change so trackBranchPosition
            // correctly matches indices to the new layout
            val repliesKey = remember(repliesToShow) {
                // Any reorder, addition or removal changes this comma-joined id string. That
                // restarts the effect and empties branchYPositions, so old positions are not
                // matched to new indices.
                repliesToShow.joinToString(",") { it.commentId }
            }
            LaunchedEffect(repliesKey) {
                threadLineState?.branchYPositions?.clear()
            }

            // The three conditions must all hold. If the target id is not in the loaded list, this
            // branch draws nothing, and only the bar below appears.
            if (isReplyMode && !userRequestedAll && replyTargetId != null) {
                // Restricted mode, showing only the one reply
                val replyComment = repliesToShow.firstOrNull { it.commentId == replyTargetId }
                if (replyComment != null) {
                    // Only one reply is drawn here, so its position is recorded as branch index 0.
                    Box(
                        modifier = if (threadLineState != null)
                            Modifier.trackBranchPosition(threadLineState, 0, density)
                        else Modifier
                    ) {
                        // Reply mode and restricted mode are forced on here, and no highlight or
                        // scroll arguments are passed.
                        AmityReplyCommentView(
                            modifier = modifier,
                            scope = scope,
                            isReadOnly = isReadOnly,
                            referenceId = referenceId,
                            referenceType = referenceType,
                            currentUserId = currentUserId,
                            parentId = parentId,
                            isEditable = isEditable,
                            comment = replyComment,
                            isReplyMode = true,
                            editCommentId = editCommentId,
                            onReply = onReply,
                            onEdit = onEdit,
                            replyLimit = replyLimit,
                            isReplyRestrictedMode = true,
                            isCompact = isCompact,
                        )
                    }
                }
            } else {
                // key(commentId) keeps each reply's composition state tied to its id when the
                // sorted order changes.
                repliesToShow.forEachIndexed { index, comment ->
                    key(comment.commentId) {
                        // Check if this reply is the target for highlight (bounce animation)
                        // Only bounce if it's the target, is_highlighted=true, not in reply mode, and no highlightCommentId
                        val shouldBounce =
                            isHighlighted && replyTargetId != null && highlightCommentId == null && !isReplyMode && comment.commentId == replyTargetId
                        // In reply mode, also show the target as highlighted (background highlight)
                        val isTargetReplyInReplyMode =
                            isHighlighted && replyTargetId != null && isReplyMode && comment.commentId == replyTargetId

                        // Check if this reply is the target for scroll
                        val isTargetForScroll =
                            highlightCommentId != null && comment.commentId == replyTargetId
                        // Only the reply matching replyTargetId receives the highlight id, the
                        // highlighted flag and the reply-target flag, and only when
                        // highlightCommentId is non-null. Bounce needs highlightCommentId to be
                        // null, so one reply never both bounces and scrolls.
                        val highlightIdToPass =
                            if (isTargetForScroll) highlightCommentId else null
                        val isHighlightedValue =
                            if (isTargetForScroll) isHighlighted else false
                        val isReplyTargetValue = isTargetForScroll

                        // The index comes from the sorted list, so a target moved to the front is
                        // recorded as branch 0.
                        Box(
                            modifier = if (threadLineState != null)
                                Modifier.trackBranchPosition(threadLineState, index, density)
                            else Modifier
                        ) {
                            AmityReplyCommentView(
                                modifier = if (shouldBounce) modifier.bounceEffect() else modifier,
                                scope = scope,
                                isReadOnly = isReadOnly,
                                referenceId = referenceId,
                                referenceType = referenceType,
                                currentUserId = currentUserId,
                                parentId = parentId,
                                isEditable = isEditable,
                                comment = comment,
                                isReplyMode = isReplyMode,
                                editCommentId = editCommentId,
                                onReply = onReply,
                                onEdit = onEdit,
                                replyLimit = replyLimit,
                                highlightCommentId = highlightIdToPass,
                                isHighlighted = isHighlightedValue,
                                isReplyTarget = isReplyTargetValue,
                                isReplyRestrictedMode = isTargetReplyInReplyMode,
                                isCompact = isCompact,
                            )
                        }
                    }
                }
            }
        }

        // Show a loading shimmer or the load more button
        if (isLoading || isCreatingReply) {
            // Loading or posting takes priority, so the shimmer and the reply bar never show
            // together.
            AmityCommentItemShimmer(
                modifier = modifier.padding(top = 5.dp)
            )
        } else if (showLoadMore || (isReplyMode && !userRequestedAll && replyTargetId != null)) {
            // The bar shows either when more pages exist or when restricted mode is still hiding
            // the other replies.
            Box {
                AmityCommentViewReplyBar(
                    modifier.padding(top = 5.dp),
                    true,
                    0,
                    isReplyMode
                ) {
                    // The same condition as the restricted branch decides what a tap does. The
                    // first tap only expands the list locally, with no load. Later taps call
                    // loadMoreReplies. userRequestedAll is remembered without a key, so it lasts
                    // while this composable stays in composition.
                    if (isReplyMode && !userRequestedAll && replyTargetId != null) {
                        // First click: show all replies page but keep replyTargetId for highlight
                        userRequestedAll = true
                    } else {
                        viewModel.loadMoreReplies(commentId)
                    }
                }
            }
        }
    }
}
