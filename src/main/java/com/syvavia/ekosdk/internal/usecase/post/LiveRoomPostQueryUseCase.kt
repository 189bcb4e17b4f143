/*
 * Fetches live-room posts and keeps only those whose room is live right now. Each list from the
 * repository is composed post by post, then filtered by isLiveRoomPost. That check looks up the
 * attached room locally and tests its status.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.core.data.room.RoomLocalDataStore
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomStatus
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostComposerUseCase
import com.elvivik.socialcloud.sdk.video.data.room.RoomModelMapper
import io.reactivex.rxjava3.core.Flowable

class LiveRoomPostQueryUseCase() {

    fun execute(
        targetType: String,
        targetIds: List<String>
    ): Flowable<List<AmityPost>> {
        // A single composer serves every list the returned stream emits.
        val postComposerUseCase = PostComposerUseCase()
        return PostRepository()
            .getLiveRoomPosts(targetType, targetIds)
            .map { posts -> posts.map { postComposerUseCase.execute(it) }.filter { isLiveRoomPost(it) } }
    }

    internal fun isLiveRoomPost(post: AmityPost): Boolean {
        val roomLocalDataStore = RoomLocalDataStore()
        val roomModelMapper = RoomModelMapper()

        // Only the first child's data is checked. No children, a non-room attachment or a null
        // roomId each return false.
        val roomId = when (val attachment = post.children.firstOrNull()?.data) {
            is AmityPost.Data.ROOM -> attachment.roomId
            else -> return false
        } ?: return false

        // A room that is missing from the local store, or that fails to map, also drops the post.
        val roomDbModel = roomLocalDataStore.getRoom(roomId) ?: return false
        val channel = roomModelMapper.map(roomDbModel) ?: return false
        return channel.getStatus() == AmityRoomStatus.LIVE
    }
}
