package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository

class CommunityGetUseCase {

    /**
     * The stored community; null when it is not stored.
     */
    fun execute(communityId: String): AmityCommunity? {
        return CommunityRepository().getCommunityById(communityId)
    }
}
