/*
 * Loads a topic's curated content pool. The posts in the remote response are persisted first, then
 * the topic is rebuilt as a model and the posts are read back by id into an
 * AmityCuratedContentPool.
 */
package com.elvivik.socialcloud.sdk.core.data.curatedcontent

import com.elvivik.socialcloud.sdk.model.core.curatedcontent.AmityCuratedContentPool
import com.elvivik.socialcloud.sdk.model.core.curatedcontent.AmityCuratedContentTopic
import com.elvivik.socialcloud.sdk.social.data.post.PostQueryPersister
import com.elvivik.socialcloud.sdk.social.domain.post.PostsGetUseCase

import io.reactivex.rxjava3.core.Single

import org.joda.time.DateTime

internal class CuratedContentRepository {
    fun getPool(topicId: String, limit: Int?): Single<AmityCuratedContentPool> {
        return CuratedContentRemoteDataStore()
            .getPool(topicId, limit)
            .flatMap { dto ->
                PostQueryPersister()
                    .persist(dto.toPostQueryDto())
                    .andThen(
                        Single.fromCallable {
                            // refreshedAt is parsed with Joda's DateTime.parse only when present;
                            // a malformed string throws inside fromCallable and fails the returned
                            // Single.
                            val topic = AmityCuratedContentTopic(
                                topicId = dto.topic.topicId,
                                topicName = dto.topic.topicName,
                                refreshedAt = dto.topic.refreshedAt?.let { DateTime.parse(it) },
                                poolSize = dto.topic.poolSize
                            )
                            // This runs only after the persist Completable finishes, because
                            // andThen subscribes this callable afterwards; a null post list
                            // becomes an empty list of ids.
                            val posts = PostsGetUseCase()
                                .execute(dto.posts.orEmpty().map { it.postId })
                            AmityCuratedContentPool(topic = topic, posts = posts)
                        }
                    )
            }
    }
}
