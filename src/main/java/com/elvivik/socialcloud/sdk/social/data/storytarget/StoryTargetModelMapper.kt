/*
 * Maps a stored story target to AmityStoryTarget, preferring the device's last-story expiry over
 * the server's. Both seen dates are passed separately, and hasUnseen is copied as stored rather
 * than recomputed.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget

internal class StoryTargetModelMapper : ModelMapper<StoryTargetEntity, AmityStoryTarget>() {

    override fun map(entity: StoryTargetEntity): AmityStoryTarget = AmityStoryTarget(
        targetType = entity.targetType,
        targetId = entity.targetId,
        lastStoryExpiresAt = entity.localLastStoryExpiresAt ?: entity.lastStoryExpiresAt,
        lastStorySeenExpiresAt = entity.lastStorySeenExpiresAt,
        localLastStorySeenExpiresAt = entity.localLastStorySeenExpiresAt,
        hasUnseen = entity.hasUnseen,
        targetUpdatedAt = entity.targetUpdatedAt,
    )
}
