package com.elvivik.socialcloud.uikit.common.model

import com.elvivik.socialcloud.uikit.common.R

/** The reactions of posts, comments and live streams, in the order the picker shows them. */
object AmitySocialReactions {
    val list: List<AmityReactionType> = listOf(
        AmityReactionType("like", R.drawable.amity_ic_reaction_like),
        AmityReactionType("love", R.drawable.amity_ic_reaction_heart),
        AmityReactionType("fire", R.drawable.amity_ic_reaction_fire),
        AmityReactionType("happy", R.drawable.amity_ic_reaction_grinning),
        AmityReactionType("sad", R.drawable.amity_ic_reaction_sad),
    )
}
