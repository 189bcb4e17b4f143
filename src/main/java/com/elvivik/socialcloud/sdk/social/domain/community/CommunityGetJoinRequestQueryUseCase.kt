/*
 * Asks CommunityRepository for join-request paging data with the target type fixed to "community"
 * and the request type to "communityJoinRequest". Callers pass only the community id and status
 * and get the repository's stream unchanged.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequest
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequestStatus
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * The requests to join a community that have this status, page by page.
 */
class CommunityGetJoinRequestQueryUseCase {

    fun execute(communityId: String, status: AmityJoinRequestStatus): Flowable<PagingData<AmityJoinRequest>> =
        CommunityRepository().getJoinRequestPagingData(
            communityId = communityId,
            status = status,
            targetType = "community",
            type = "communityJoinRequest",
        )
}
