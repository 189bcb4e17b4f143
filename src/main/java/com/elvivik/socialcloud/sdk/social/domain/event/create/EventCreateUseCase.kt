/*
 * Creates an event through EventRepository and hands the server's event to EventComposerUseCase
 * before it is emitted; only endTime must be given.
 */
package com.elvivik.socialcloud.sdk.social.domain.event.create

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType
import com.elvivik.socialcloud.sdk.social.data.event.EventRepository
import com.elvivik.socialcloud.sdk.social.domain.event.EventComposerUseCase
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

class EventCreateUseCase {

    /**
     * Creates the event on the server and gives it composed (creator, cover image, community).
     */
    fun execute(
        title: String?,
        description: String?,
        type: AmityEventType?,
        isInviteOnly: Boolean?,
        startTime: DateTime?,
        endTime: DateTime,
        originType: AmityEventOriginType?,
        originId: String?,
        location: String?,
        externalUrl: String?,
        coverImageFileId: String?,
        tags: AmityTags?,
        timezone: String?
    ): Single<AmityEvent> {
        // A null origin type becomes COMMUNITY and a null origin id becomes an empty string, while
        // the other nulls pass through. Composing runs inside map, so an exception there fails the
        // Single.
        return EventRepository().createEvent(
            title, description, type, isInviteOnly, startTime, endTime,
            originType ?: AmityEventOriginType.COMMUNITY, originId.orEmpty(),
            location, externalUrl, coverImageFileId, tags, timezone
        ).map { EventComposerUseCase().execute(it) }
    }
}
