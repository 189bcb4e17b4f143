/*
 * Fetches one global story-feed page through StoryTargetApi; Retrofit leaves a null limit or token
 * out of the query.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget

import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import io.reactivex.rxjava3.core.Single

internal class StoryTargetRemoteDataStore {

    fun getGlobalFeed(seenState: String, limit: Int?, token: String?): Single<StoryQueryDto> =
        AmityHttpClient.get(StoryTargetApi::class).flatMap { it.getGlobalFeed(seenState, limit, token) }
}
