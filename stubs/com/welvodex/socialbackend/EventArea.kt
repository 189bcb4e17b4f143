/*
 * Keeps events and RSVPs in memory, deep-copied from the seeded social data, and changes them in
 * place through the routes registered here. Each write to an event reports it through
 * backend.changed as an "event". RSVP rows are not reported themselves, only their event, whose
 * going and interested counts are recounted from all its rows after each answer. This code stores
 * a status of only scheduled or cancelled; answers and the status filter derive scheduled, live or
 * ended from startTime and endTime against the clock. Community rules come from CommunityArea, and
 * attached files from FileArea.
 */
package com.welvodex.socialbackend

import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Failure
import java.time.Instant

/**
 * Part of the social backend stand-in: events (EventApi): query (by origin, host, status, type,
 * attendance; sorted and paged), get, create (a title, a start before the end, in a community
 * the user joined or on its own), update and delete (the host or a community moderator), and
 * RSVPs (create once, then update; the event's going and interested counts follow; none on an
 * ended or cancelled event). Answers as EventListDto and EventRSVPListDto.
 */
class EventArea : SocialBackendArea {

    val events = linkedMapOf<String, JsonObject>()
    private val rsvps = mutableListOf<JsonObject>()
    private lateinit var backend: SocialBackend

    override fun register(backend: SocialBackend) {
        this.backend = backend
        backend.data.objects("events").forEach { events[it.str("eventId")!!] = it.deepCopy() }
        backend.data.objects("rsvps").forEach { rsvps.add(it.deepCopy()) }
        backend.route("GET", "/api/v1/events/{eventId}") { call -> call.userId; list(listOf(event(call.param("eventId")))) }
        backend.route("GET", "/api/v1/events") { call -> query(call) }
        backend.route("POST", "/api/v1/events") { call ->
            val request = call.json()
            if (request.str("title").isNullOrBlank()) throw Failure(400, 400000, "title is required")
            checkTimes(request.str("startTime"), request.str("endTime"))
            val originType = request.str("originType") ?: "user"
            val originId = request.str("originId") ?: call.userId
            if (originType == "community") {
                val communities = backend.area<CommunityArea>()
                communities.community(originId, call.userId)
                if (communities.membership(originId, call.userId) != "member") throw Failure(403, 400301, "only members create events in the community")
            } else if (originId != call.userId) throw Failure(403, 400301, "a user creates events only for itself")
            val eventId = newId()
            val event = obj("eventId" to eventId, "publicId" to eventId, "path" to "events/$eventId", "status" to "scheduled",
                "type" to "virtual", "originType" to originType, "originId" to originId, "isOriginPublic" to true,
                "userId" to call.userId, "rsvpCount" to 0, "interestedCount" to 0, "isLocationVisible" to true, "createdAt" to now())
            event.update(request, "title", "description", "type", "startTime", "endTime", "location", "externalUrl", "coverImageFileId", "tags", "metadata")
            events[eventId] = event
            backend.changed("event", event)
            list(listOf(event))
        }
        backend.route("PUT", "/api/v1/events/{eventId}") { call ->
            val event = hosted(call)
            val request = call.json()
            if (request.has("title") && request.str("title").isNullOrBlank()) throw Failure(400, 400000, "title is required")
            checkTimes(request.str("startTime") ?: event.str("startTime"), request.str("endTime") ?: event.str("endTime"))
            event.update(request, "title", "description", "type", "startTime", "endTime", "location", "externalUrl", "coverImageFileId", "tags", "metadata")
            backend.changed("event", event)
            list(listOf(event))
        }
        backend.route("DELETE", "/api/v1/events/{eventId}") { call ->
            val event = hosted(call)
            event.addProperty("isDeleted", true)
            event.addProperty("status", "cancelled")
            backend.changed("event", event)
            obj("success" to true)
        }
        backend.route("POST", "/api/v1/events/{eventId}/rsvps") { call -> respond(call, create = true) }
        backend.route("PUT", "/api/v1/events/{eventId}/rsvps") { call -> respond(call, create = false) }
        backend.route("GET", "/api/v1/events/{eventId}/rsvps") { call ->
            val event = event(call.param("eventId"))
            val found = rsvps.filter { it.str("eventId") == event.str("eventId") && (call.query("status") == null || it.str("status") == call.query("status")) }
                .sortedByDescending { it.str("respondedAt") }
            val (page, paging) = call.page(found)
            rsvpList(event, page).apply { add("paging", paging) }
        }
        backend.route("GET", "/api/v1/events/{eventId}/rsvps/me") { call ->
            val event = event(call.param("eventId"))
            rsvpList(event, rsvps.filter { it.str("eventId") == event.str("eventId") && it.str("userId") == call.userId })
        }
    }

    fun event(eventId: String): JsonObject =
        events[eventId]?.takeIf { it.bool("isDeleted") != true } ?: throw Failure(404, 400400, "event $eventId not found")

    private fun checkTimes(start: String?, end: String?) {
        if (start == null) throw Failure(400, 400000, "startTime is required")
        if (end != null && !Instant.parse(end).isAfter(Instant.parse(start))) throw Failure(400, 400000, "the event ends before it starts")
    }

    private fun hosted(call: SocialBackend.Call): JsonObject {
        val event = event(call.param("eventId"))
        val moderator = event.str("originType") == "community" && backend.area<CommunityArea>().isModerator(event.str("originId")!!, call.userId)
        if (event.str("userId") != call.userId && !moderator) throw Failure(403, 400301, "only the host or a moderator may do this")
        return event
    }

    private fun query(call: SocialBackend.Call): JsonObject {
        val userId = call.userId
        val attending = rsvps.filter { it.str("userId") == userId && it.str("status") in listOf("going", "interested") }.map { it.str("eventId") }
        var found = events.values.filter { e ->
            e.bool("isDeleted") != true &&
                (call.query("originType") == null || e.str("originType") == call.query("originType")) &&
                (call.query("originId") == null || e.str("originId") == call.query("originId")) &&
                (call.query("userId") == null || e.str("userId") == call.query("userId")) &&
                (call.query("status") == null || status(e) == call.query("status")) &&
                (call.query("type") == null || e.str("type") == call.query("type")) &&
                (call.query("onlyAttendee") != "true" || e.str("eventId") in attending) &&
                (call.query("excludeOwnEvents") != "true" || e.str("userId") != userId)
        }
        val key = if (call.query("sortBy") == "createdAt") "createdAt" else "startTime"
        found = found.sortedBy { it.str(key) }
        if (call.query("orderBy") == "desc") found = found.reversed()
        val (page, paging) = call.page(found)
        return list(page).apply { add("paging", paging) }
    }

    /** The event's status by its times (scheduled, live, ended) unless cancelled. */
    private fun status(event: JsonObject): String {
        if (event.str("status") == "cancelled") return "cancelled"
        val now = Instant.now()
        return when {
            Instant.parse(event.str("startTime")).isAfter(now) -> "scheduled"
            event.str("endTime")?.let { Instant.parse(it).isAfter(now) } != false -> "live"
            else -> "ended"
        }
    }

    private fun respond(call: SocialBackend.Call, create: Boolean): JsonObject {
        val event = event(call.param("eventId"))
        if (status(event) in listOf("ended", "cancelled")) throw Failure(400, 400000, "the event is ${status(event)}")
        val status = call.json().str("status")
        if (status !in listOf("going", "interested", "not_going")) throw Failure(400, 400000, "unknown RSVP status $status")
        val existing = rsvps.firstOrNull { it.str("eventId") == event.str("eventId") && it.str("userId") == call.userId }
        if (create && existing != null) throw Failure(400, 400000, "already responded; update the response")
        if (!create && existing == null) throw Failure(404, 400400, "no response to update")
        val rsvp = existing ?: obj("eventId" to event.str("eventId"), "userId" to call.userId, "userPublicId" to call.userId,
            "userInternalId" to backend.user(call.userId).str("_id"), "createdAt" to now()).also { rsvps.add(it) }
        rsvp.addProperty("status", status)
        rsvp.addProperty("respondedAt", now())
        rsvp.addProperty("updatedAt", now())
        val responses = rsvps.filter { it.str("eventId") == event.str("eventId") }
        event.addProperty("rsvpCount", responses.count { it.str("status") == "going" })
        event.addProperty("interestedCount", responses.count { it.str("status") == "interested" })
        backend.changed("event", event)
        return rsvpList(event, listOf(rsvp))
    }

    private fun list(items: List<JsonObject>): JsonObject {
        val shown = items.map { e -> e.deepCopy().apply { addProperty("status", status(e)) } }
        val users = items.mapNotNull { backend.users[it.str("userId")] }.distinct()
        val communities = backend.area<CommunityArea>().communities
        return obj("events" to shown, "users" to users, "files" to backend.area<FileArea>().filesOf(users + items),
            "videoStreamings" to emptyList<Any>(),
            "communities" to items.filter { it.str("originType") == "community" }.mapNotNull { communities[it.str("originId")] },
            "discussionCommunities" to items.mapNotNull { communities[it.str("discussionCommunityId")] })
    }

    private fun rsvpList(event: JsonObject, items: List<JsonObject>): JsonObject {
        val users = items.mapNotNull { backend.users[it.str("userId")] }
        return obj("eventResponses" to items, "events" to list(listOf(event)).get("events"), "users" to users,
            "files" to backend.area<FileArea>().filesOf(users))
    }
}
