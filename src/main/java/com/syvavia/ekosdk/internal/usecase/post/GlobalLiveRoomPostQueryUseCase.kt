/*
 * Queries live-room posts across every target by calling LiveRoomPostQueryUseCase with the "all"
 * target type and an empty target ID list.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import io.reactivex.rxjava3.core.Flowable

class GlobalLiveRoomPostQueryUseCase() {

    private companion object {
        private const val TARGET_TYPE_ALL = "all"
    }

    fun execute(): Flowable<List<AmityPost>> {
        return LiveRoomPostQueryUseCase().execute(TARGET_TYPE_ALL, emptyList())
    }
}
