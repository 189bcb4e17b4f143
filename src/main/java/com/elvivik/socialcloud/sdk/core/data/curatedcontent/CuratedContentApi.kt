/*
 * Declares the Retrofit call that fetches the curated content pool for one topic; Retrofit leaves
 * out the limit query parameter when it is null.
 */
package com.elvivik.socialcloud.sdk.core.data.curatedcontent

import com.elvivik.socialcloud.sdk.dto.core.curatedcontent.CuratedContentPoolDto

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface CuratedContentApi {

    @GET("api/v5/curated-content/pool")
    fun getPool(
        @Query("topicId") topicId: String,
        @Query("limit") limit: Int?

    ): Single<CuratedContentPoolDto>
}
