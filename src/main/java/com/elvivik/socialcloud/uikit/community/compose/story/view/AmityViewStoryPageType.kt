package com.elvivik.socialcloud.uikit.community.compose.story.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whose stories the story viewer shows. */
sealed class AmityViewStoryPageType : Parcelable {

    /** The stories of a community, from its story feed. */
    @Parcelize
    data class CommunityFeed(val communityId: String) : AmityViewStoryPageType()
}
