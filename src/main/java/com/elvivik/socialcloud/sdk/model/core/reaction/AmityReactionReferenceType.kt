package com.elvivik.socialcloud.sdk.model.core.reaction

/**
 * What a reaction is given to; value is the reference type the server uses.
 */
enum class AmityReactionReferenceType(val value: String) {
    POST("post"),
    COMMENT("comment"),
}
