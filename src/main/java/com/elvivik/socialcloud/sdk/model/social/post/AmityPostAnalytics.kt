package com.elvivik.socialcloud.sdk.model.social.post

import com.syvavia.ekosdk.internal.usecase.analytics.MarkPostAsMeaningfullyViewedUseCase
import com.syvavia.ekosdk.internal.usecase.analytics.MarkPostAsViewedUseCase

class AmityPostAnalytics internal constructor(private val post: AmityPost
) {

    /**
     * Marks the [AmityPost] as viewed.
     */
    fun markAsViewed() {
        MarkPostAsViewedUseCase().execute(post)
    }

    /**
     * Marks the [AmityPost] as meaningfully viewed.
     * @param feedRenderPosition The position the post was rendered at in the feed, if known.
     */
    fun markAsMeaningfullyViewed(feedRenderPosition: Int? = null) {
        // The position is passed through as given, so it stays null when the caller does not know
        // where the post was rendered.
        MarkPostAsMeaningfullyViewedUseCase().execute(post, feedRenderPosition)
    }
}
