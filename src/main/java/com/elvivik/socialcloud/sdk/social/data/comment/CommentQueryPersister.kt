/*
 * Writes one page of comment query results into the local stores as a single sequential
 * Completable. The order is files and users first, then replies (commentChildren), then top-level
 * comments, then community memberships, and last a pass over the current user's approved post
 * comments. Each andThen step starts only after the one before it completes, and an error in any
 * step stops all later steps. For each comment list, the comments are saved before their flags and
 * reactions. Reactions are written with saveReactionsAndDeletePrevious for the same list of
 * comment ids.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentApprovalStatus
import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.social.data.comment.flag.CommentFlagEntityMapper
import com.elvivik.socialcloud.sdk.social.data.comment.flag.CommentFlagLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.comment.reaction.CommentReactionEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.engine.PostCommentCountEngine
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import io.reactivex.rxjava3.core.Completable

class CommentQueryPersister : QueryPersister<EkoCommentAndUserListDto>() {

    /**
     * Every mapper call runs eagerly while persist builds the chain, before any save is
     * subscribed. Replies and top-level comments each go through their own save, flag and reaction
     * steps.
     */
    override fun persist(dto: EkoCommentAndUserListDto): Completable {
        return FileLocalDataStore()
            .saveFiles(FileEntityMapper().map(dto.files))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users)))
            .andThen(CommentLocalDataStore().saveComments(CommentEntityMapper().map(dto.commentChildren)))
            .andThen(CommentFlagLocalDataStore().saveFlags(CommentFlagEntityMapper().map(dto.commentChildren)))
            .andThen(
                ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                    AmityReactionReferenceType.COMMENT,
                    dto.commentChildren.map { it.commentId },
                    CommentReactionEntityMapper().map(dto.commentChildren)
                )
            )
            .andThen(CommentLocalDataStore().saveComments(CommentEntityMapper().map(dto.comments)))
            .andThen(CommentFlagLocalDataStore().saveFlags(CommentFlagEntityMapper().map(dto.comments)))
            .andThen(
                ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                    AmityReactionReferenceType.COMMENT,
                    dto.comments.map { it.commentId },
                    CommentReactionEntityMapper().map(dto.comments)
                )
            )
            .andThen(CommunityMembershipLocalDataStore().saveMemberships(CommunityMembershipEntityMapper().map(dto.communityUsers)))
            .andThen(reconcileApprovedAuthoredComments(dto))
    }

    /**
     * Runs after every save in persist. It takes comments and replies together, and for each one
     * on a post that was written by the signed-in user and is APPROVED, it passes the post id
     * (referenceId) and the comment id to PostCommentCountEngine. For example, an APPROVED reply
     * by the current user with referenceType "post" is passed on, while the same reply by another
     * user, or one still under review, is skipped.
     */
    private fun reconcileApprovedAuthoredComments(items: EkoCommentAndUserListDto): Completable {
        return Completable.fromAction {
            // The user id is read inside the action, so it reflects the signed-in user at
            // subscription time rather than when persist was called.
            val currentUserId = AmityCoreClient.getUserId()
            (items.comments + items.commentChildren)
                .forEach { dto ->
                    val isApproved = AmityCommentApprovalStatus.enumOf(dto.approvalStatus) ==
                        AmityCommentApprovalStatus.APPROVED
                    if (dto.referenceType == "post" && dto.userId == currentUserId && isApproved) {
                        PostCommentCountEngine.reconcileApprovedComment(dto.referenceId, dto.commentId)
                    }
                }
        }
    }
}
