/*
 * Hides posts linked to blocked users from a paged post stream when asked to. Each new set of
 * block-related user ids re-subscribes to the source, and every page is filtered on one shared
 * background thread.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import androidx.paging.PagingData
import androidx.paging.filter
import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

object BlockedUserPostFilter {

    /**
     * A single thread is shared by every filtered stream, so page filtering runs one page at a
     * time.
     */
    private val filterExecutor = Executors.newSingleThreadExecutor()

    fun apply(
        source: Flowable<PagingData<AmityPost>>,
        excludeBlockUserPosts: Boolean
    ): Flowable<PagingData<AmityPost>> {
        // With exclusion off, no block lookup is started.
        if (!excludeBlockUserPosts) return source
        // switchMap drops filtering against an older id set once a new one arrives.
        return FollowRepository().observeAllBlockRelatedUserIds()
            .switchMap { blockedIds ->
                source.map { pagingData ->
                    pagingData.filter(filterExecutor) { post ->
                        !isBlocked(post, blockedIds)
                    }
                }
            }
    }

    // a post counts as blocked if its creator or any mentioned user is blocked
    internal fun isBlocked(post: AmityPost, blockedIds: Set<String>): Boolean {
        if (blockedIds.contains(post.getCreatorId())) return true
        // Only user mentionees are checked, so other mentionee kinds never mark a post as blocked.
        return post.getMentionees().any { mentionee ->
            mentionee is AmityMentionee.USER && blockedIds.contains(mentionee.userId)
        }
    }
}
