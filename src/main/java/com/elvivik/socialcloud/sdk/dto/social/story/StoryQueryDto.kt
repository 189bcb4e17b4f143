package com.elvivik.socialcloud.sdk.dto.social.story

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * A page of story targets and the paging cursors.
 */
data class StoryQueryDto(
    @SerializedName("storyTargets") val storyTargets: List<StoryTargetDto>? = null,
    @SerializedName("paging") val paging: EkoQueryToken? = null,
)
