package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import io.reactivex.rxjava3.core.Flowable

class CommunityPostCountUseCase {

    /**
     * The number of the community's posts in the feed, kept up to date from the local store.
     */
    fun execute(communityId: String, feedType: AmityFeedType): Flowable<Int> {
        return CommunityRepository().getPostCount(communityId, feedType)
    }
}
