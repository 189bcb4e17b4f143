package com.elvivik.socialcloud.sdk.model.social.member

/**
 * Which members of a community a query lists, by their membership.
 */
enum class AmityCommunityMembershipFilter(val memberships: List<AmityCommunityMembership>) {
    ALL(listOf(AmityCommunityMembership.MEMBER, AmityCommunityMembership.BANNED)),
    MEMBER(listOf(AmityCommunityMembership.MEMBER)),
    BANNED(listOf(AmityCommunityMembership.BANNED)),
}
