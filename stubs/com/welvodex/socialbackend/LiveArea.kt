package com.welvodex.socialbackend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Call
import com.welvodex.socialbackend.SocialBackend.Failure
import java.time.Instant

/**
 * Part of the social backend stand-in: live rooms (RoomApi), the presence of users on the network
 * and in rooms (PresenceApi) and live reactions (LiveReactionApi), seeded from chat-data.json.
 * A room is made by its host with co-hosts as participants and a live chat channel (ChatArea)
 * when asked; only the host edits, stops or deletes it, only a participant leaves it or gets its
 * broadcast data, and its recorded urls come once it has ended. A user is online while its last
 * heartbeat is younger than three heartbeat intervals; heartbeats need the network's presence on
 * (400301), and only a user whose presence setting is on is shown. A reaction names its sender.
 */
class LiveArea : SocialBackendArea {

    private lateinit var backend: SocialBackend
    private lateinit var presence: JsonObject

    /** The rooms by id, the presence setting and last heartbeat of each user, the viewers of each room. */
    val rooms = linkedMapOf<String, JsonObject>()
    private val enabled = mutableMapOf<String, Boolean>()
    private val heartbeats = mutableMapOf<String, Instant>()
    private val viewers = mutableMapOf<String, MutableMap<String, Pair<Instant, Instant>>>()

    /** The live reactions received, per "streams/<id>" or "rooms/<id>". */
    val reactions = mutableMapOf<String, MutableList<JsonObject>>()

    override fun register(backend: SocialBackend) {
        this.backend = backend
        val seed = backend.seed("chat-data.json")
        seed.objects("rooms").forEach { rooms[it.str("roomId")!!] = it }
        presence = seed.getAsJsonObject("presence")
        presence.objects("users").forEach { enabled[it.str("userId")!!] = it.bool("enabled") == true }
        with(backend) {
            route("POST", "/api/v1/rooms", ::createRoom)
            route("GET", "/api/v1/rooms", ::queryRooms)
            route("GET", "/api/v1/rooms/{roomId}") { call -> call.userId; answer(listOf(room(call.param("roomId")))) }
            route("PUT", "/api/v1/rooms/{roomId}") { call -> edit(call) { room -> room.update(call.json(), "title", "description", "thumbnailFileId", "metadata", "liveChatEnabled") } }
            route("PUT", "/api/v1/rooms/{roomId}/participants/{cohostId}") { call ->
                edit(call) { room -> participant(room, call.param("cohostId")).addProperty("canManageProductTags", call.json().bool("canManageProductTags")) }
            }
            route("DELETE", "/api/v1/rooms/{roomId}/participants/{participantUserId}") { call ->
                edit(call) { room -> room.getAsJsonArray("participants").remove(participant(room, call.param("participantUserId"))) }
            }
            route("POST", "/api/v1/rooms/{roomId}/leave", ::leave)
            route("POST", "/api/v1/rooms/{roomId}/stop") { call ->
                edit(call) { room ->
                    room.addProperty("status", "ended")
                    room.addProperty("endedAt", now())
                    val seconds = room.str("liveAt")?.let { Instant.now().epochSecond - Instant.parse(it).epochSecond } ?: 0
                    room.addProperty("durationSeconds", seconds)
                    room.add("recordedPlaybackInfos", arr(listOf(obj("url" to "${backend.url}recordings/${room.str("roomId")}.m3u8",
                        "thumbnailUrl" to "${backend.url}recordings/${room.str("roomId")}.png"))))
                }
            }
            route("DELETE", "/api/v1/rooms/{roomId}") { call ->
                edit(call) { room -> room.addProperty("isDeleted", true); room.addProperty("deletedAt", now()); room.addProperty("deletedBy", call.userId) }
                obj("success" to true)
            }
            route("GET", "/api/v1/rooms/{roomId}/recorded") { call ->
                call.userId
                val room = room(call.param("roomId"))
                obj("recordedUrls" to room.objects("recordedPlaybackInfos").mapNotNull { it.str("url") })
            }
            route("GET", "/api/v1/rooms/{roomId}/token", ::broadcastData)

            route("GET", "/api/v1/presence/settings") { call ->
                obj("network" to presence.get("network"), "room" to presence.get("room"), "user" to obj("enabled" to (enabled[call.userId] ?: false)))
            }
            route("PUT", "/api/v1/presence/settings/user") { call ->
                enabled[call.userId] = call.json().bool("enabled") == true
                obj("userId" to call.userId, "enabled" to enabled[call.userId]).also { backend.changed("presenceSetting", it) }
            }
            route("POST", "/api/v1/presence/heartbeat") { call -> beat(call, "network"); heartbeats[call.userId] = Instant.now(); obj("success" to true) }
            route("GET", "/api/v1/presence/users/list") { call ->
                call.userId
                presences(call.queryAll("userIds").filter { it in heartbeats && enabled[it] == true })
            }
            route("GET", "/api/v1/presence/network/users") { call ->
                call.userId
                presences(online().let { if (call.query("orderBy") == "asc") it.reversed() else it })
            }
            route("GET", "/api/v1/presence/network/users/count") { call -> call.userId; obj("count" to online().size) }
            route("POST", "/api/v1/presence/rooms/{roomId}/heartbeat") { call ->
                beat(call, "room")
                val room = viewers.getOrPut(room(call.param("roomId")).str("roomId")!!) { linkedMapOf() }
                val joined = room[call.userId]?.takeIf { fresh(it.second) }?.first ?: Instant.now()
                room[call.userId] = joined to Instant.now()
                obj("success" to true)
            }
            route("GET", "/api/v1/presence/rooms/{roomId}/users") { call ->
                call.userId
                val watching = watching(call.param("roomId"))
                obj("viewers" to watching.map { (userId, at) -> obj("userId" to userId, "joinedAt" to at.first.toString()) },
                    "total" to watching.size, "limit" to 100)
            }
            route("GET", "/api/v1/presence/rooms/{roomId}/users/count") { call -> call.userId; obj("count" to watching(call.param("roomId")).size) }

            route("POST", "/api/v1/live-reactions/streams/{streamId}") { call -> react(call, "streams/" + call.param("streamId")) }
            route("POST", "/api/v1/live-reactions/rooms/{roomId}") { call -> react(call, "rooms/" + room(call.param("roomId")).str("roomId")) }
        }
    }

    // rooms

    private fun room(roomId: String) = rooms[roomId]?.takeIf { it.bool("isDeleted") != true }
        ?: throw Failure(404, 400400, "room $roomId not found")

    private fun participant(room: JsonObject, userId: String) = room.objects("participants").firstOrNull { it.str("userId") == userId }
        ?: throw Failure(404, 400400, "$userId takes no part in room ${room.str("roomId")}")

    private fun createRoom(call: Call): JsonElement {
        val request = call.json()
        val title = request.str("title")?.takeIf { it.isNotBlank() } ?: throw Failure(400, 400000, "title is required")
        request.str("parentRoomId")?.let { room(it) }
        val id = newId()
        val participants = listOf(obj("userId" to call.userId, "userInternalId" to call.user.str("_id"), "type" to "host", "canManageProductTags" to true)) +
            request.strings("participants").filter { it != call.userId }.map {
                obj("userId" to it, "userInternalId" to backend.user(it).str("_id"), "type" to "coHost", "canManageProductTags" to false)
            }
        val room = obj(
            "roomId" to id, "type" to (request.str("type") ?: "coHosts"), "targetType" to "user", "targetId" to call.userId,
            "title" to title, "description" to request.str("description"), "thumbnailFileId" to request.str("thumbnailFileId"),
            "metadata" to (request.get("metadata") ?: JsonObject()), "liveChatEnabled" to (request.bool("liveChatEnabled") ?: true),
            "status" to "idle", "participants" to participants, "parentRoomId" to request.str("parentRoomId"),
            "childRoomIds" to emptyList<String>(), "createdBy" to call.userId, "isDeleted" to false,
            "path" to "rooms/$id", "createdAt" to now(), "updatedAt" to now(),
        )
        if (room.bool("liveChatEnabled") == true) {
            room.addProperty("liveChannelId", backend.area<ChatArea>().liveChannel(call.userId, title, id))
        }
        request.str("parentRoomId")?.let { rooms[it]!!.getAsJsonArray("childRoomIds").add(id) }
        rooms[id] = room
        backend.changed("room", room)
        return answer(listOf(room))
    }

    /** A change by the room's host, answered with the room. */
    private fun edit(call: Call, change: (JsonObject) -> Unit): JsonElement {
        val room = room(call.param("roomId"))
        if (room.str("createdBy") != call.userId) throw Failure(403, 400301, "only the host changes room ${room.str("roomId")}")
        change(room)
        room.addProperty("updatedAt", now())
        backend.changed("room", room)
        return answer(listOf(room))
    }

    /** Makes the user a co-host of the room (an accepted invitation). */
    fun addCohost(roomId: String, userId: String) {
        val room = room(roomId)
        if (room.objects("participants").none { it.str("userId") == userId }) {
            room.getAsJsonArray("participants").add(obj("userId" to userId, "userInternalId" to backend.user(userId).str("_id"),
                "type" to "coHost", "canManageProductTags" to false))
        }
        room.addProperty("updatedAt", now())
        backend.changed("room", room)
    }

    private fun leave(call: Call): JsonElement {
        val room = room(call.param("roomId"))
        room.getAsJsonArray("participants").remove(participant(room, call.userId))
        room.addProperty("updatedAt", now())
        backend.changed("room", room)
        return answer(listOf(room))
    }

    private fun broadcastData(call: Call): JsonElement {
        val room = room(call.param("roomId"))
        val me = participant(room, call.userId)
        if (room.str("status") in setOf("ended", "recorded", "terminated")) throw Failure(400, 400000, "room ${room.str("roomId")} has ended")
        if (room.str("status") == "idle") {
            room.addProperty("status", "live")
            room.addProperty("liveAt", now())
            room.addProperty("livePlaybackUrl", "${backend.url}live/${room.str("roomId")}.m3u8")
            backend.changed("room", room)
        }
        return obj("type" to room.str("type"), "directStreamUrl" to "${backend.url}ingest/${room.str("roomId")}",
            "coHostToken" to backend.newToken(call.userId).value, "coHostUrl" to "${backend.url}rtc/${room.str("roomId")}?role=${me.str("type")}")
    }

    private fun queryRooms(call: Call): JsonElement {
        call.userId
        val statuses = call.queryAll("statuses")
        val types = call.queryAll("types")
        val isDeleted = call.query("isDeleted")?.toBoolean()
        val found = rooms.values.filter {
            (statuses.isEmpty() || it.str("status") in statuses) && (types.isEmpty() || it.str("type") in types) &&
                (isDeleted == null || (it.bool("isDeleted") ?: false) == isDeleted)
        }.sortedBy { it.str("createdAt") }.let { if (call.query("sortBy") == "firstCreated") it else it.reversed() }
        val (page, paging) = call.page(found)
        return answer(page, paging)
    }

    private fun answer(page: List<JsonObject>, paging: JsonObject = JsonObject()) = obj(
        "rooms" to page,
        "roomChildren" to page.flatMap { it.strings("childRoomIds") }.mapNotNull { rooms[it] },
        "users" to page.flatMap { room -> room.objects("participants").mapNotNull { backend.users[it.str("userId")] } }.distinct(),
        "files" to emptyList<Any>(),
        "paging" to paging,
    )

    // presence

    private fun interval(): Long = presence.getAsJsonObject("network").int("heartbeatInterval")?.toLong() ?: 30000

    private fun fresh(at: Instant) = at.isAfter(Instant.now().minusMillis(3 * interval()))

    private fun beat(call: Call, scope: String) {
        call.userId
        if (presence.getAsJsonObject(scope).bool("enabled") != true) throw Failure(403, 400301, "$scope presence is off")
    }

    private fun online() = heartbeats.filter { (userId, at) -> enabled[userId] == true && fresh(at) }
        .entries.sortedByDescending { it.value }.map { it.key }

    private fun presences(userIds: List<String>) =
        obj("userPresences" to userIds.map { obj("userId" to it, "lastHeartbeat" to heartbeats[it]?.toString()) })

    private fun watching(roomId: String) = viewers[room(roomId).str("roomId")].orEmpty().filterValues { fresh(it.second) }

    // live reactions

    private fun react(call: Call, target: String): JsonElement {
        val batch = call.json().objects("reactions")
        batch.firstOrNull { it.str("userId") != call.userId }?.let { throw Failure(403, 400301, "a reaction names another user") }
        reactions.getOrPut(target) { mutableListOf() }.addAll(batch)
        batch.forEach { backend.changed("liveReaction", it.deepCopy().apply { addProperty("target", target) }) }
        return obj("success" to true)
    }
}
