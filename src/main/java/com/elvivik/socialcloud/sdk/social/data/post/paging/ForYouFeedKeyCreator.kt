package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * The user's for-you feed, one stream with no query parameters; its optional filter keeps the
 * posts that are not deleted.
 */
internal class ForYouFeedKeyCreator : QueryStreamKeyCreator {

    override fun toMap(): Map<String, Any?> = mapOf("feed" to "forYou")

    override fun optionalFilterQuery(): String = "post.isDeleted = 0"

    companion object {
        const val NONCE = 115
    }
}
