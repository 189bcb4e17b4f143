package com.elvivik.socialcloud.sdk.model.core.shareablelink

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Configuration data class for shareable links in the Amity SDK.
 *
 * This class holds the base domain and URL patterns required to generate shareable deep links
 * for different content types such as posts, users, and communities.
 *
 * By providing a valid pattern and valid domain, clients can enable link generation functionality
 * via [generateLink].
 *
 * Example:
 *
 * ```
 * val config = AmityShareableLinkConfiguration(
 *     domain = "https://example.com",
 *     patterns = mapOf(
 *         "posts" to "/link/amity_post?postId={postId}",
 *         "users" to "/link/amity_user?userId={userId}",
 *         "communities" to "/link/amity_community?communityId={communityId}"
 *     )
 * )
 *
 * if(config.isEnabled(AmitySharableContentType.POST)){
 *    // Shareable link is enabled for posts
 * } else {
 *    // Shareable link is disabled for posts
 * }
 *
 * // To get the link pattern for posts
 * val pattern = config.getPattern(AmitySharableContentType.POST)
 * ```
 *
 * @property domain The base domain used for shareable links (e.g. "https://example.com").
 * @property patterns A map of content type keys to their respective URL patterns.
 */
@Parcelize
data class AmityShareableLinkConfiguration(
    val domain: String,
    @Deprecated(
        message = "Use getPattern(contentType) instead",
        replaceWith = ReplaceWith("getPattern(contentType)")
    )
    val patterns: Map<String, String>,
) : Parcelable {

    /**
     * Checks if shareable link generation is enabled for a given content type.
     *
     * Both [domain] and the pattern must be present and non-blank to return `true`.
     *
     * @param contentType The type of content (e.g., POST, USER, COMMUNITY).
     * @return `true` if shareable link generation is enabled; `false` otherwise.
     *
     * @sample
     * ```
     * val isEnabled = config.isEnabled(AmitySharableContentType.POST)
     *
     * ```
     */
    fun isEnabled(contentType: AmitySharableContentType): Boolean {
        // A blank domain disables every content type, even when its pattern is present.
        return domain.isNotBlank() &&
                patterns[contentType.backendKey].isNullOrBlank().not()
    }

    /**
     * Returns the URL pattern associated with the specified content type, if available.
     *
     * @param contentType The type of content (e.g., POST, USER).
     * @return The corresponding URL pattern string, or `null` if not found or invalid.
     *
     * @sample
     * ```
     * val pattern = config.getPattern(AmitySharableContentType.POST)
     * ```
     */
    fun getPattern(contentType: AmitySharableContentType): String? {
        // A blank pattern is reported as null, so this agrees with isEnabled.
        return patterns[contentType.backendKey]
            .takeIf { !it.isNullOrBlank() }
    }

    /**
     * Generates a shareable deep link for a given content type and ID.
     *
     * This will replace the content ID placeholder (e.g., `{postId}`) in the URL pattern
     * with the actual [referenceId], and combines it with the base [domain].
     *
     * Returns `null` if the content type is not enabled or if the pattern is not available.
     *
     * @param contentType The content type (e.g., POST, COMMUNITY).
     * @param referenceId The unique ID of the content to be linked (e.g., post ID).
     * @return A full URL string if link can be generated, or `null` otherwise.
     *
     * @sample
     * ```
     * val link = config.generateLink(AmitySharableContentType.POST, "123")
     * ```
     */
    fun generateLink(
        contentType: AmitySharableContentType,
        referenceId: String,
    ): String? {
        if (!isEnabled(contentType)) {
            return null
        }

        // isEnabled already required a non-blank entry; the elvis narrows the nullable lookup to
        // String.
        val pattern = patterns[contentType.backendKey] ?: return null
        // Every occurrence of the token is replaced and referenceId is inserted unencoded.
        // "/link/amity_post?postId={postId}" with "123" gives "/link/amity_post?postId=123". A
        // pattern without the token is returned unchanged.
        val replacedPattern = pattern.replace("{${contentType.placeholder}}", referenceId)

        return "$domain$replacedPattern"
    }
}
