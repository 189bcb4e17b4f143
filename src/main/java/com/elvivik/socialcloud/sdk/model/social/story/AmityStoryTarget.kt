package com.elvivik.socialcloud.sdk.model.social.story

/**
 * A target (community or user) that has stories.
 */
class AmityStoryTarget {
    companion object {
        /**
         * The local key of a story target: its type and id, e.g. "community/c1".
         */
        fun generateUniqueId(targetType: String, targetId: String): String = "$targetType/$targetId"
    }
}
