package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.post.PostEventPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

/**
 * The post events: their payload is the posts with what they refer to (users, files, communities,
 * feeds, the reactor of a reaction). By default an event is handled when one of its posts is
 * stored locally, and its payload is stored.
 */
internal abstract class PostEventListener : MqttEventListener<EkoPostQueryDto>() {

    override val type: KClass<EkoPostQueryDto> = EkoPostQueryDto::class

    override fun shouldProcessEvent(dto: EkoPostQueryDto): Boolean {
        val localDataStore = PostLocalDataStore()
        return dto.posts.any { localDataStore.getPost(it.postId) != null }
    }

    override fun processEvent(dto: EkoPostQueryDto) {
        PostEventPersister().persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .onErrorComplete()
            .subscribe()
    }
}
