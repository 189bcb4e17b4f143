package com.elvivik.socialcloud.sdk.api.social.post.query

/**
 * A query of the global feed, from AmityFeedRepository.getGlobalFeed; the present code calls none
 * of its builder's members yet.
 */
class AmityGlobalFeedQuery {

    class Builder internal constructor()
}
