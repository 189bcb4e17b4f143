/*
 * Fetches the curated content pool for a topic by delegating to a new CuratedContentRepository on
 * each call, returning its Single unchanged.
 */
package com.elvivik.socialcloud.sdk.core.domain.curatedcontent.query

import com.elvivik.socialcloud.sdk.core.data.curatedcontent.CuratedContentRepository
import com.elvivik.socialcloud.sdk.model.core.curatedcontent.AmityCuratedContentPool
import io.reactivex.rxjava3.core.Single

class GetCuratedContentPoolUseCase {
    fun execute(topicId: String, limit: Int?): Single<AmityCuratedContentPool> {
        return CuratedContentRepository().getPool(topicId, limit)
    }
}
