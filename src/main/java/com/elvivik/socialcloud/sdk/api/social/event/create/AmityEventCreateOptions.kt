/*
 * Collects the settings for a new event through a chainable Builder, then hands them all to
 * EventCreateUseCase when create() is called. Builder fields start unset except the origin. The
 * builder can be reused, and build() copies its current values into an immutable options object
 * whose only required value is the end time. Each setter exists twice, as setX and a shorter
 * alias, and both return the same builder so calls can be chained; a later call to the same setter
 * overwrites the earlier value.
 */
package com.elvivik.socialcloud.sdk.api.social.event.create

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType
import com.elvivik.socialcloud.sdk.social.domain.event.create.EventCreateUseCase

import io.reactivex.rxjava3.core.Single

import org.joda.time.DateTime

/**
 * Holds one fixed set of creation settings. The private constructor means instances come only from
 * Builder.build(), which is why endTime can be non-null here while every other value may be null.
 */
class AmityEventCreateOptions private constructor(
    private val title: String?,
    private val description: String?,
    private val type: AmityEventType?,
    private val isInviteOnly: Boolean?,
    private val startTime: DateTime?,
    private val endTime: DateTime,
    private val originType: AmityEventOriginType?,
    private val originId: String?,
    private val location: String?,
    private val externalUrl: String?,
    private val coverImageFileId: String?,
    private val tags: AmityTags?,
    private val timezone: String?,
) {

    /**
     * Each call builds a new use case and passes every field by name, nulls included, so what an
     * unset value means is left to the use case; the Single emits the created event or an error.
     */
    fun create(): Single<AmityEvent> {
        return EventCreateUseCase().execute(
            title = title,
            description = description,
            type = type,
            isInviteOnly = isInviteOnly,
            startTime = startTime,
            endTime = endTime,
            originType = originType,
            originId = originId,
            location = location,
            externalUrl = externalUrl,
            coverImageFileId = coverImageFileId,
            tags = tags,
            timezone = timezone
        )
    }

    class Builder {

        private var title: String? = null
        private var description: String? = null
        private var type: AmityEventType? = null
        private var isInviteOnly: Boolean? = null
        private var startTime: DateTime? = null
        private var endTime: DateTime? = null
        /**
         * Unlike the other fields, the origin starts filled in: originType defaults to COMMUNITY
         * and originId to a non-null value, so both reach the use case even if the caller never
         * sets them.
         */
        private var originType: AmityEventOriginType? = AmityEventOriginType.COMMUNITY
        private var originId: String? = ""
        private var location: String? = null
        private var externalUrl: String? = null
        private var coverImageFileId: String? = null
        private var tags: AmityTags? = null
        private var timezone: String? = null

        fun setTitle(title: String) = this.apply { this.title = title }

        fun title(title: String) = setTitle(title)

        fun setDescription(description: String) = this.apply { this.description = description }

        fun description(description: String) = setDescription(description)

        fun setType(type: AmityEventType) = this.apply { this.type = type }

        fun type(type: AmityEventType) = setType(type)

        fun setIsInviteOnly(isInviteOnly: Boolean) = this.apply { this.isInviteOnly = isInviteOnly }

        fun isInviteOnly(isInviteOnly: Boolean) = setIsInviteOnly(isInviteOnly)

        fun setStartTime(startTime: DateTime) = this.apply { this.startTime = startTime }

        fun startTime(startTime: DateTime) = setStartTime(startTime)

        fun setEndTime(endTime: DateTime) = this.apply { this.endTime = endTime }

        fun endTime(endTime: DateTime) = setEndTime(endTime)

        fun setOriginType(originType: AmityEventOriginType) = this.apply { this.originType = originType }

        fun originType(originType: AmityEventOriginType) = setOriginType(originType)

        fun setOriginId(originId: String) = this.apply { this.originId = originId }

        fun originId(originId: String) = setOriginId(originId)

        fun setLocation(location: String) = this.apply { this.location = location }

        fun location(location: String) = setLocation(location)

        fun setExternalUrl(externalUrl: String) = this.apply { this.externalUrl = externalUrl }

        fun externalUrl(externalUrl: String) = setExternalUrl(externalUrl)

        fun setCoverImageFileId(coverImageFileId: String) =
            this.apply { this.coverImageFileId = coverImageFileId }

        fun coverImageFileId(coverImageFileId: String) = setCoverImageFileId(coverImageFileId)

        fun setTags(tags: AmityTags) = this.apply { this.tags = tags }

        fun tags(tags: AmityTags) = setTags(tags)

        /**
         * Accepts plain strings and wraps them in AmityTags, replacing any tags set earlier
         * through either overload.
         */
        fun setTags(tags: List<String>) = this.apply { this.tags = AmityTags(tags)}

        fun tags(tags: List<String>) = setTags(tags)

        fun setTimezone(timezone: String) = this.apply { this.timezone = timezone }

        fun timezone(timezone: String) = setTimezone(timezone)

        fun build(): AmityEventCreateOptions {
            // Fails with IllegalArgumentException and this message when endTime was never set,
            // before any options object exists.
            requireNotNull(endTime) { "End time is required. Call endTime() before build()." }
            // endTime is a mutable property, so the check above does not smart-cast it and the !!
            // below is needed; it cannot throw here because the check has passed.
            return AmityEventCreateOptions(
                title = title,
                description = description,
                type = type,
                isInviteOnly = isInviteOnly,
                startTime = startTime,
                endTime = endTime!!,
                originType = originType,
                originId = originId,
                location = location,
                externalUrl = externalUrl,
                coverImageFileId = coverImageFileId,
                tags = tags,
                timezone = timezone
            )
        }
    }
}
