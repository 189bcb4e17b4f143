package com.elvivik.socialcloud.sdk.social.data.storytarget

import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

internal interface StoryTargetApi {

    /**
     * The targets with stories that the current user follows or belongs to, by seen state
     * ("seen", "unseen" or "all").
     */
    @GET("api/v1/stories/global-feed")
    fun getGlobalFeed(
        @Query("seenState") seenState: String,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<StoryQueryDto>
}
