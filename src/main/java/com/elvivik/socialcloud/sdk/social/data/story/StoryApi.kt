package com.elvivik.socialcloud.sdk.social.data.story

import com.elvivik.socialcloud.sdk.dto.social.story.StoryListDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

internal interface StoryApi {

    /**
     * The stories of a target (a community or a user) that have not expired, oldest first.
     */
    @GET("api/v1/stories")
    fun getActiveStories(@Query("targetType") targetType: String, @Query("targetId") targetId: String): Single<StoryListDto>
}
