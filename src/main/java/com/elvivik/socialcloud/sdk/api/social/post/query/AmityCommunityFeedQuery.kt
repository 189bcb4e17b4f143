package com.elvivik.socialcloud.sdk.api.social.post.query

/**
 * A query of a community's feed, from AmityFeedRepository.getCommunityFeed; the present code calls
 * none of its builder's members yet.
 */
class AmityCommunityFeedQuery {

    class Builder internal constructor(private val communityId: String)
}
