/*
 * Pairs a curated content topic with its list of posts.
 */
package com.elvivik.socialcloud.sdk.model.core.curatedcontent

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost

data class AmityCuratedContentPool(
        val topic: AmityCuratedContentTopic,
        val posts: List<AmityPost>
)
