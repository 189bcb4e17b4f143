/*
 * Exposes paged community members as an Rx Flowable by forwarding every query parameter unchanged
 * to a new CommunityMembershipRepository on each call.
 */
package com.elvivik.socialcloud.sdk.social.domain.community.member

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembershipFilter
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import io.reactivex.rxjava3.core.Flowable

class CommunityMembershipPagingDataUseCase {
    fun execute(
        communityId: String,
        roles: AmityRoles,
        filter: AmityCommunityMembershipFilter,
        isDeleted: Boolean?,
        sortBy: AmityCommunityMembershipSortOption,
        excludingRoles: List<String>,
    ): Flowable<PagingData<AmityCommunityMember>> {
        // A fresh repository is built per call, and the map step emits each PagingData unaltered,
        // so all filtering and sorting come from the repository; a null isDeleted is passed
        // through as is.
        return CommunityMembershipRepository()
            .getCommunityMembershipPagingData(
                communityId,
                roles,
                filter,
                isDeleted,
                sortBy,
                excludingRoles,
            )
            .map { pagingData -> pagingData }
    }
}
