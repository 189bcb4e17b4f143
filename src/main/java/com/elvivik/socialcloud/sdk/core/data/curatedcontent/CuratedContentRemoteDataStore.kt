/*
 * Fetches a topic's curated content pool by obtaining CuratedContentApi from AmityHttpClient and
 * chaining the request with flatMap, so the request starts only after the client Single emits.
 */
package com.elvivik.socialcloud.sdk.core.data.curatedcontent

import com.elvivik.socialcloud.sdk.dto.core.curatedcontent.CuratedContentPoolDto
import com.syvavia.ekosdk.internal.api.AmityHttpClient

import io.reactivex.rxjava3.core.Single

internal class CuratedContentRemoteDataStore {

    fun getPool(topicId: String, limit: Int?): Single<CuratedContentPoolDto> =
        AmityHttpClient.get(CuratedContentApi::class).flatMap {
            it.getPool(topicId = topicId, limit = limit)
        }
}
