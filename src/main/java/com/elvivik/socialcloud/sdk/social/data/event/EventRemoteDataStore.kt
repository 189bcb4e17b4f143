/*
 * Sends event and RSVP requests to the server, one call per public method. Each method gets the
 * EventApi instance from AmityHttpClient as a Single, then uses flatMap so the endpoint call runs
 * only once that Single emits. Option values are turned into their apiKey or value strings first.
 * createEvent and updateEvent also build a request object first. The class keeps no fields, so
 * calls share no state and can run in any order.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventOrderOption
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventSortOption
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.EventListDto
import com.syvavia.ekosdk.internal.api.dto.EventRSVPListDto
import com.syvavia.ekosdk.internal.api.socket.request.EventCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.EventRSVPRequest
import com.syvavia.ekosdk.internal.api.socket.request.EventUpdateRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import org.joda.time.DateTime

/**
 * Has no fields; every method builds its arguments, fetches EventApi again and returns the
 * resulting Single without changing the result.
 */
internal class EventRemoteDataStore {
    
    fun getEvent(eventId: String): Single<EventListDto> {
        return AmityHttpClient.get(EventApi::class)
            .flatMap { it.getEvent(eventId) }
    }
    
    /**
     * Each nullable filter is read through ?.apiKey, so a null option becomes a null argument
     * rather than failing. sortBy and orderBy are required and always sent as their value strings.
     * limit and token default to null and are passed on unchanged.
     */
    fun queryEvents(
        originType: AmityEventOriginType?,
        originId: String?,
        userId: String?,
        status: AmityEventStatus?,
        type: AmityEventType?,
        onlyAttendee: Boolean?,
        excludeOwnEvents: Boolean?,
        sortBy: AmityEventSortOption,
        orderBy: AmityEventOrderOption,
        limit: Int? = null,
        token: String? = null
    ): Single<EventListDto> {
        return AmityHttpClient.get(EventApi::class)
            .flatMap {
                it.queryEvents(
                    originType = originType?.apiKey,
                    originId = originId,
                    userId = userId,
                    status = status?.apiKey,
                    type = type?.apiKey,
                    onlyAttendee = onlyAttendee,
                    excludeOwnEvents = excludeOwnEvents,
                    sortBy = sortBy.value,
                    orderBy = orderBy.value,
                    limit = limit,
                    token = token
                )
            }
    }
    
    /**
     * endTime, originType and originId are non-null here, while every other field may be null. The
     * timezone string is not a field of EventCreateRequest. It is wrapped into the metadata JSON
     * object instead, so a null timezone gives a null metadata value.
     */
    fun createEvent(
        title: String?,
        description: String?,
        type: AmityEventType?,
        isInviteOnly: Boolean?,
        startTime: DateTime?,
        endTime: DateTime,
        originType: AmityEventOriginType,
        originId: String,
        location: String?,
        externalUrl: String?,
        coverImageFileId: String?,
        tags: AmityTags?,
        timezone: String?
    ): Single<EventListDto> {

        // Create data object with timezone
        val timezoneJson = timezone?.let { zone ->
            JsonObject().apply {
                // For a timezone of "UTC", metadata becomes the object {"timezone":"UTC"}; no
                // other keys are added.
                addProperty("timezone", zone)
            }
        }

        val request = EventCreateRequest(
            title = title,
            description = description,
            type = type?.apiKey,
            isInviteOnly = isInviteOnly,
            startTime = startTime,
            endTime = endTime,
            originType = originType.apiKey,
            originId = originId,
            location = location,
            externalUrl = externalUrl,
            coverImageFileId = coverImageFileId,
            tags = tags,
            metadata = timezoneJson
        )
        return AmityHttpClient.get(EventApi::class)
            .flatMap { it.createEvent(request) }
    }
    
    /**
     * Unlike createEvent, endTime is nullable here, and there are no origin fields.
     */
    fun updateEvent(
        eventId: String,
        title: String?,
        description: String?,
        type: AmityEventType?,
        isInviteOnly: Boolean?,
        startTime: DateTime?,
        endTime: DateTime?,
        location: String?,
        externalUrl: String?,
        coverImageFileId: String?,
        tags: AmityTags?,
        timezone: String?
    ): Single<EventListDto> {

        // Create data object with timezone
        val timezoneJson = timezone?.let { zone ->
            com.google.gson.JsonObject().apply {
                // Same shape as in createEvent: a null timezone leaves metadata null.
                addProperty("timezone", zone)
            }
        }

        // eventId goes into the request body here and is also passed as a separate argument to
        // updateEvent below.
        val request = EventUpdateRequest(
            eventId = eventId,
            title = title,
            description = description,
            type = type?.apiKey,
            isInviteOnly = isInviteOnly,
            startTime = startTime,
            endTime = endTime,
            location = location,
            externalUrl = externalUrl,
            coverImageFileId = coverImageFileId,
            tags = tags,
            metadata = timezoneJson
        )
        return AmityHttpClient.get(EventApi::class)
            .flatMap { it.updateEvent(eventId, request) }
    }
    
    /**
     * Sends only the id and returns the deletion DTO, not an event list.
     */
    fun deleteEvent(eventId: String): Single<EkoDeletionDto> {
        return AmityHttpClient.get(EventApi::class)
            .flatMap { it.deleteEvent(eventId) }
    }
    
    /**
     * createRSVP and updateRSVP build the same EventRSVPRequest from the status apiKey. They
     * differ only in which EventApi method they call.
     */
    fun createRSVP(eventId: String, status: AmityEventResponseStatus): Single<EventRSVPListDto> {
        val request = EventRSVPRequest(status.apiKey)
        return AmityHttpClient.get(EventApi::class)
            .flatMap { it.createRSVP(eventId, request) }
    }
    
    fun updateRSVP(eventId: String, status: AmityEventResponseStatus): Single<EventRSVPListDto> {
        val request = EventRSVPRequest(status.apiKey)
        return AmityHttpClient.get(EventApi::class)
            .flatMap { it.updateRSVP(eventId, request) }
    }
    
    /**
     * A null status becomes a null status argument through ?.apiKey. limit and token default to
     * null as in queryEvents.
     */
    fun queryRSVPs(
        eventId: String,
        status: AmityEventResponseStatus?,
        limit: Int? = null,
        token: String? = null
    ): Single<EventRSVPListDto> {
        return AmityHttpClient.get(EventApi::class)
            .flatMap {
                it.queryRSVPs(
                    eventId = eventId,
                    status = status?.apiKey,
                    limit = limit,
                    token = token
                )
            }
    }
    
    /**
     * Takes only the event id; no user id is passed by this method.
     */
    fun getMyRSVP(eventId: String): Single<EventRSVPListDto> {
        return AmityHttpClient.get(EventApi::class)
            .flatMap { it.getMyRSVP(eventId) }
    }
}
