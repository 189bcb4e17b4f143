package com.elvivik.socialcloud.sdk.api.core.curatedcontent

import com.elvivik.socialcloud.sdk.core.domain.curatedcontent.query.GetCuratedContentPoolUseCase
import com.elvivik.socialcloud.sdk.model.core.curatedcontent.AmityCuratedContentPool
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException

import io.reactivex.rxjava3.core.Single

/**
 * Repository for fetching curated content pools.
 */
class AmityCuratedContentRepository {

    companion object {
        /** Allowed range for the per-request limit. */
        private const val MIN_LIMIT = 1
        private const val MAX_LIMIT = 100
    }

    /**
     * Fetches one batch from a curated content pool.
     *
     * @param topicId identifier selecting the curated content pool. Must not be blank.
     * @param limit max posts in this batch (1–100), or null to leave it unset.
     *        Invalid values surface as [AmityError.INVALID_PARAMETER].
     * @return Single emitting the curated pool. Invalid inputs emit an error rather than
     *         throwing.
     */
    fun getPool(topicId: String, limit: Int? = null): Single<AmityCuratedContentPool> {
        // A blank topicId fails with INVALID_PARAMETER. The error is delivered through the Single,
        // so callers see it on subscribe instead of catching an exception here.
        if (topicId.isBlank()) {
            return Single.error(
                AmityException.create(
                    "topicId must not be blank",
                    null,
                    AmityError.INVALID_PARAMETER
                )
            )
        }
        // A null limit skips the range check. Otherwise 1 and 100 pass, while 0 or 101 fail with
        // INVALID_PARAMETER.
        if (limit != null && limit !in MIN_LIMIT..MAX_LIMIT) {
            return Single.error(
                AmityException.create(
                    "limit must be between $MIN_LIMIT and $MAX_LIMIT",
                    null,
                    AmityError.INVALID_PARAMETER
                )
            )
        }
        // This is only reached after both checks pass, so the use case never gets a blank topicId
        // or an out-of-range limit.
        return GetCuratedContentPoolUseCase().execute(topicId, limit)
    }
}
