/*
 * Asks CommunityRepository for the current user's join request to one community and returns its
 * Single unchanged, errors included.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequest
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import io.reactivex.rxjava3.core.Single

class CommunityGetMyJoinRequestUseCase {

    /**
     * The current user's pending request to join the community.
     */
    fun execute(communityId: String): Single<AmityJoinRequest> {
        return CommunityRepository().getMyJoinRequest(communityId)
    }
}
