/*
 * Base class for the follow realtime events. It accepts every event and persists the whole
 * EkoFollowQueryDto on the io scheduler. Subclasses supply only eventName.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.data.follow.FollowQueryPersister
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

/**
 * The follow events (block, unblock): every payload's follows, users and files are stored.
 */
abstract class FollowEventListener : MqttEventListener<EkoFollowQueryDto>() {

    override val type: KClass<EkoFollowQueryDto> = EkoFollowQueryDto::class

    /**
     * Unlike the channel listener, this one stores every payload, whether or not any of its items
     * are stored locally.
     */
    override fun shouldProcessEvent(dto: EkoFollowQueryDto) = true

    /**
     * Fire-and-forget on the io scheduler: errors are logged and then swallowed by the empty error
     * callback.
     */
    override fun processEvent(dto: EkoFollowQueryDto) {
        FollowQueryPersister()
            .persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe({}, {})
    }
}
