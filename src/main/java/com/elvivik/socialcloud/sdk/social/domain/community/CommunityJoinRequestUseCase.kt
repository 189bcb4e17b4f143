package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinResult
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import io.reactivex.rxjava3.core.Single

class CommunityJoinRequestUseCase {

    /**
     * Joins the community, or asks to join it when it needs approval.
     */
    fun execute(communityId: String): Single<AmityJoinResult> {
        return CommunityRepository().joinRequest(communityId)
    }
}
