package com.elvivik.socialcloud.sdk.api.social.post.query

/**
 * A query of the global feed in the server's custom ranking, from
 * AmityFeedRepository.getCustomRankingGlobalFeed; the present code calls none of its builder's
 * members yet.
 */
class AmityCustomRankingGlobalFeedQuery {

    class Builder internal constructor()
}
