package com.elvivik.socialcloud.uikit.community.compose.livestream.chat

import com.elvivik.socialcloud.uikit.common.model.AmityReactionType

/** A reaction floating up over a live room, spawned at [createdAt] (wall-clock milliseconds). */
data class FloatingReaction(
    val reaction: AmityReactionType,
    val createdAt: Long,
)
