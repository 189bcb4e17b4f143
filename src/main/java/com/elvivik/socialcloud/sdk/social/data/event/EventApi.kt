/*
 * Retrofit endpoints for events and the answers to them, with paths relative to the client's base
 * URL. Each call returns an RxJava 3 Single that sends the request when subscribed. Event reads
 * and writes answer with an EventListDto, answer calls with an EventRSVPListDto, and a delete with
 * an EkoDeletionDto.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.EventListDto
import com.syvavia.ekosdk.internal.api.dto.EventRSVPListDto
import com.syvavia.ekosdk.internal.api.socket.request.EventCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.EventRSVPRequest
import com.syvavia.ekosdk.internal.api.socket.request.EventUpdateRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Events of communities and users, and the users' answers (RSVPs) to them. Retrofit omits a query
 * parameter whose value is null.
 */
internal interface EventApi {

    /**
     * Even a single event comes back in the list form.
     */
    @GET("api/v1/events/{eventId}")
    fun getEvent(@Path("eventId") eventId: String): Single<EventListDto>

    /**
     * Every parameter defaults to null, so queryEvents() sends no filters. With encoded = true,
     * Retrofit sends the name options[limit] or options[token] and its value without
     * percent-encoding them.
     */
    @GET("api/v1/events")
    fun queryEvents(
        @Query("originType") originType: String? = null,
        @Query("originId") originId: String? = null,
        @Query("userId") userId: String? = null,
        @Query("status") status: String? = null,
        @Query("type") type: String? = null,
        @Query("onlyAttendee") onlyAttendee: Boolean? = null,
        @Query("excludeOwnEvents") excludeOwnEvents: Boolean? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("orderBy") orderBy: String? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<EventListDto>

    /**
     * Returns the created event in list form.
     */
    @POST("api/v1/events")
    fun createEvent(@Body request: EventCreateRequest): Single<EventListDto>

    /**
     * The path names the event to change, and the body carries the changes.
     */
    @PUT("api/v1/events/{eventId}")
    fun updateEvent(@Path("eventId") eventId: String, @Body request: EventUpdateRequest): Single<EventListDto>

    /**
     * The answer is a deletion result, not the event.
     */
    @DELETE("api/v1/events/{eventId}")
    fun deleteEvent(@Path("eventId") eventId: String): Single<EkoDeletionDto>

    /**
     * Same path and body as updateRSVP: POST gives a first answer to the event.
     */
    @POST("api/v1/events/{eventId}/rsvps")
    fun createRSVP(@Path("eventId") eventId: String, @Body request: EventRSVPRequest): Single<EventRSVPListDto>

    /**
     * PUT changes an answer that already exists.
     */
    @PUT("api/v1/events/{eventId}/rsvps")
    fun updateRSVP(@Path("eventId") eventId: String, @Body request: EventRSVPRequest): Single<EventRSVPListDto>

    /**
     * A status narrows the list to answers of that status; without one, every answer is listed.
     * Pages are limited and chained with options[limit] and options[token].
     */
    @GET("api/v1/events/{eventId}/rsvps")
    fun queryRSVPs(
        @Path("eventId") eventId: String,
        @Query("status") status: String? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<EventRSVPListDto>

    /**
     * The current user's own answer to the event.
     */
    @GET("api/v1/events/{eventId}/rsvps/me")
    fun getMyRSVP(@Path("eventId") eventId: String): Single<EventRSVPListDto>
}
