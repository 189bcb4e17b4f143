package com.elvivik.socialcloud.sdk.model.core.reaction.live

import org.joda.time.DateTime

/**
 * A reaction sent during a live stream or room: to what (referenceType/referenceId), which
 * reaction, by whom and when.
 */
data class AmityLiveReaction(
    val referenceType: String,
    val referenceId: String,
    val reactionName: String,
    val userId: String,
    val createdAt: DateTime,
)
