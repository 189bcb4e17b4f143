package com.elvivik.socialcloud.sdk.social.data.storytarget.paging

import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * The global story targets of an option: seen ones, unseen ones, or all (smart: unseen first, then
 * seen, all in one stream).
 */
internal class StoryTargetKeyCreator(private val option: AmityGlobalStoryTargetsQueryOption) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any?> = mapOf("option" to option.apiKey)

    override fun getFilterQuery(): String = when (option) {
        AmityGlobalStoryTargetsQueryOption.SEEN -> "storyTarget.hasUnseen = 0"
        AmityGlobalStoryTargetsQueryOption.UNSEEN -> "storyTarget.hasUnseen = 1"
        else -> "1=1"
    }
}
