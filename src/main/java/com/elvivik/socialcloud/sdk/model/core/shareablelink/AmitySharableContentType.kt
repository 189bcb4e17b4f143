package com.elvivik.socialcloud.sdk.model.core.shareablelink

/**
 * Enum representing the different types of content that can be shared using Amity shareable links.
 *
 * Each enum value maps to a specific backend key used by the Amity platform (e.g., "posts", "communities", "users")
 * and includes a placeholder used in link patterns to dynamically insert content IDs.
 *
 * Usage:
 *
 * ```
 * val pattern = AmitySharableContentType.POST.placeholder // "postId"
 * val backendKey = AmitySharableContentType.USER.backendKey // "users"
 * ```
 *
 * @property backendKey The key used by the backend to reference the content type
 * @property placeholder The placeholder string used in the shareable link pattern (e.g., `{postId}`)
 *
 */
enum class AmitySharableContentType(
    internal val backendKey: String,
    internal val placeholder: String,
) {
    /**
     * backendKey must equal the key used in the patterns map, and placeholder is replaced only
     * when written inside braces, as in {postId}.
     */
    POST("posts", "postId"),
    COMMUNITY("communities", "communityId"),
    USER("users", "userId"),
    /**
     * The placeholder has no "Id" suffix, so a pattern for this type must contain {livestream}.
     */
    LIVESTREAM("livestream", "livestream"),
    EVENT("events", "eventId"),
}
