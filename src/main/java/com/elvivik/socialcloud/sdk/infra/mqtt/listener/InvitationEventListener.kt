/*
 * Acts as the shared base for invitation events. It fixes the payload type as InvitationsQueryDto
 * and accepts every event. Processing saves the payload on the IO scheduler and logs and swallows
 * any error, so the caller never sees a failure.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationQueryPersister
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.InvitationsQueryDto
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class InvitationEventListener: MqttEventListener<InvitationsQueryDto>() {

    override val type = InvitationsQueryDto::class

    override fun shouldProcessEvent(dto: InvitationsQueryDto) = true

    override fun processEvent(dto: InvitationsQueryDto) {
        InvitationQueryPersister()
            .persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe({}, {})
    }

}
