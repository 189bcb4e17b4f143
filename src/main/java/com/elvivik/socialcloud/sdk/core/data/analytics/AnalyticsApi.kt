package com.elvivik.socialcloud.sdk.core.data.analytics

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * What the user did with content (viewed, clicked...), sent in batches.
 */
internal interface AnalyticsApi {

    @POST("api/v1/analytics/activities")
    fun sendActivities(@Body request: AnalyticsActivitiesRequest): Completable
}
