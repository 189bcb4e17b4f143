/*
 * Saves a For You feed response by converting it to a post query payload and reusing the post
 * query persister.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.syvavia.ekosdk.internal.api.dto.ForYouFeedResponseDto
import io.reactivex.rxjava3.core.Completable

class ForYouFeedPersister {

    fun persist(dto: ForYouFeedResponseDto): Completable {
        return PostQueryPersister().persist(dto.toEkoPostQueryDto())
    }
}
