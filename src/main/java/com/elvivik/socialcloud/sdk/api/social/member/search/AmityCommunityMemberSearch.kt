/*
 * Describes a paged search over one community's members and runs it through a use case. The
 * builder starts from a community id and keyword and collects optional filters, each with a
 * default. build() fixes them into an immutable search. query() then passes every field, in
 * constructor order, to SearchCommunityMembershipPagingSourceUseCase and returns its Flowable of
 * PagingData.
 */
package com.elvivik.socialcloud.sdk.api.social.member.search

import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.elvivik.socialcloud.sdk.social.domain.community.member.SearchCommunityMembershipPagingSourceUseCase

import io.reactivex.rxjava3.core.Flowable

class AmityCommunityMemberSearch private constructor(
    private val communityId: String,
    private val roles: AmityRoles,
    private val communityMembership: List<AmityCommunityMembership>?,
    private val sortBy: AmityCommunityMembershipSortOption,
    private val keyword: String,
    private val isDeleted: Boolean?,
    private val excludingRoles: List<String>
) {
    fun query(): Flowable<PagingData<AmityCommunityMember>> =
        SearchCommunityMembershipPagingSourceUseCase()
            .execute(communityId, roles, communityMembership, sortBy, keyword, isDeleted, excludingRoles)

    class Builder(
        private var communityId: String,
        private var keyword: String
    ) {
        private var roles = AmityRoles()
        private var communityMembership: List<AmityCommunityMembership>? = null
        // Sorting defaults to display name. A membership filter that is never set stays null, and
        // excluding roles stay an empty list; both are passed on as they are.
        private var sortBy = AmityCommunityMembershipSortOption.DISPLAY_NAME
        private var isDeleted: Boolean? = null
        private var excludingRoles: List<String> = emptyList()

        fun membershipFilter(communityMembership: List<AmityCommunityMembership>) = apply { this.communityMembership = communityMembership }
        fun roles(roles: List<String>) = apply { this.roles = AmityRoles(roles) }
        fun sortBy(sortBy: AmityCommunityMembershipSortOption) = apply { this.sortBy = sortBy }
        // includeDeleted(true) stores null, so deleted state is not filtered, while false stores
        // false. The field also stays null if this is never called, so true and never calling it
        // give the same query.
        fun includeDeleted(includeDeleted: Boolean) = apply { this.isDeleted = if (includeDeleted) null else false }
        fun excludingRoles(excludingRoles: List<String>) = apply { this.excludingRoles = excludingRoles }
        fun build(): AmityCommunityMemberSearch = AmityCommunityMemberSearch(communityId, roles, communityMembership, sortBy, keyword, isDeleted, excludingRoles)
    }
}
