package com.elvivik.socialcloud.sdk.model.core.tag

import com.syvavia.ekosdk.EkoStringList
import com.syvavia.ekosdk.stringListCreator

/**
 * The tags of a channel, community, post or message.
 */
class AmityTags(tags: List<String> = emptyList()) : EkoStringList(tags) {
    companion object {
        @JvmField
        val CREATOR = stringListCreator(::AmityTags)
    }
}
