/*
 * Runs a keyword search over a community's members as paged Rx data, passing the keyword, roles,
 * sort, deletion flag and excluded roles straight to CommunityMembershipRepository.
 */
package com.elvivik.socialcloud.sdk.social.domain.community.member

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import io.reactivex.rxjava3.core.Flowable

class SearchCommunityMembershipPagingSourceUseCase {
    fun execute(
        communityId: String,
        roles: AmityRoles,
        communityMembership: List<AmityCommunityMembership>?,
        sortBy: AmityCommunityMembershipSortOption,
        keyword: String,
        isDeleted: Boolean?,
        excludingRoles: List<String>,
    ): Flowable<PagingData<AmityCommunityMember>> {
        // A new repository is created per call; the nullable communityMembership list and
        // isDeleted go through unchanged, and the map step re-emits each PagingData without
        // altering it.
        return CommunityMembershipRepository()
            .searchCommunityMembershipPagingData(
                communityId,
                roles,
                communityMembership,
                sortBy,
                keyword,
                isDeleted,
                excludingRoles,
            )
            .map { pagingData -> pagingData }
    }
}
