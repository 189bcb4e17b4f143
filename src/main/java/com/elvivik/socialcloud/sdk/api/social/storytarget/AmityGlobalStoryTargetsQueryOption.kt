package com.elvivik.socialcloud.sdk.api.social.storytarget

/**
 * Which story targets the global query lists: all, those with stories the user has or has not
 * seen, or the server's smart order; apiKey is the value the server takes.
 */
enum class AmityGlobalStoryTargetsQueryOption(val apiKey: String) {
    ALL("all"),
    SEEN("seen"),
    UNSEEN("unseen"),
    SMART("smart");
}
