package com.elvivik.socialcloud.sdk.model.core.reaction

/**
 * What a live reaction is sent to; value is the reference type the server takes.
 */
enum class AmityLiveReactionReferenceType(val value: String) {
    POST("post");
}
