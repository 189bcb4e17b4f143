/*
 * Keeps channels, memberships, messages, flags and archives in in-memory maps that register fills
 * from the seed file and then serves through the routes it binds, so register must run before any
 * handler, since backend is a lateinit set there. Each handler looks up its channel or message by
 * id (channel also accepts the `_id`), checks access through readable or canRead, and changes the
 * stored JsonObject in place. Every change is reported through backend.changed, and the reply is
 * built by answer for channels or by messageAnswer for messages. Flags and archives start empty
 * because nothing is seeded for them. A sent message takes the channel's messageCount plus one as
 * its segment and becomes the channel's new messageCount.
 */
package com.welvodex.socialbackend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Call
import com.welvodex.socialbackend.SocialBackend.Failure

/**
 * Part of the social backend stand-in: channels and their members (ChannelApi) and messages
 * (MessageApi), seeded from chat-data.json. A channel's `_id` is its default sub-channel (the
 * message feed its messages name). Every answer lists the channels with their members' memberships
 * (the caller's as "none" where it has none), the users they name, and each channel's latest
 * message as its preview. Rules: a conversation or a private channel is read and written by its
 * members only and joined by none else (400301), a banned member can't join or send (400304), a muted one can't send
 * (400302), only moderators send to a broadcast channel, a message with a blocked word (of the
 * network settings) is refused (400308), an unknown id is 400400.
 */
class ChatArea : SocialBackendArea {

    private lateinit var backend: SocialBackend

    /** The channels by id, the members of each (by user id), the messages by id, who flagged each message. */
    val channels = linkedMapOf<String, JsonObject>()
    private val members = mutableMapOf<String, MutableMap<String, JsonObject>>()
    private val messages = linkedMapOf<String, JsonObject>()
    private val flags = mutableMapOf<String, MutableSet<String>>()
    private val archived = mutableMapOf<String, MutableMap<String, String>>()

    override fun register(backend: SocialBackend) {
        this.backend = backend
        val seed = backend.seed("chat-data.json")
        seed.objects("channels").forEach { channels[it.str("channelId")!!] = it }
        seed.objects("channelUsers").forEach { membersOf(it.str("channelId")!!)[it.str("userId")!!] = it }
        seed.objects("messages").forEach { messages[it.str("messageId")!!] = it }
        with(backend) {
            route("POST", "/api/v3/channels", ::createChannel)
            route("POST", "/api/v3/channels/conversation", ::createConversation)
            route("GET", "/api/v3/channels/list") { call -> answer(call, call.queryAll("channelIds").map { readable(call, it) }) }
            route("POST", "/api/v3/channels/seen", ::markSeen)
            route("GET", "/api/v3/channels", ::queryChannels)
            route("GET", "/api/v3/search/channels", ::searchChannels)
            route("GET", "/api/v3/channels/{channelId}") { call -> answer(call, listOf(readable(call, call.param("channelId")))) }
            route("PUT", "/api/v3/channels/{channelId}", ::updateChannel)
            route("POST", "/api/v3/channels/{channelId}/join", ::join)
            route("DELETE", "/api/v3/channels/{channelId}/leave", ::leave)
            route("POST", "/api/v1/channels/{channelId}/archive") { call -> archive(call, true) }
            route("DELETE", "/api/v1/channels/{channelId}/archive") { call -> archive(call, false) }
            route("GET", "/api/v1/channels/archives") { call ->
                obj("archives" to archived[call.userId].orEmpty().map { (id, at) -> obj("channelId" to id, "archivedAt" to at) })
            }
            route("POST", "/api/v5/messages", ::send)
            route("GET", "/api/v5/messages", ::queryMessages)
            route("GET", "/api/v2/search/messages", ::searchMessages)
            route("GET", "/api/v5/messages/{messageId}") { call -> messageAnswer(listOf(readableMessage(call))) }
            route("PUT", "/api/v5/messages/{messageId}", ::editMessage)
            route("DELETE", "/api/v5/messages/{messageId}", ::deleteMessage)
            route("POST", "/api/v5/messages/{messageId}/flags") { call -> flag(call, true) }
            route("DELETE", "/api/v5/messages/{messageId}/flags") { call -> flag(call, false) }
            route("GET", "/api/v5/messages/{messageId}/flags") { call ->
                obj("isFlagByMe" to (call.userId in flags[readableMessage(call).str("messageId")].orEmpty()))
            }
            route("POST", "/api/v5/messages/{messageId}/pin") { call -> pin(call, true) }
            route("DELETE", "/api/v5/messages/{messageId}/pin") { call -> pin(call, false) }
        }
    }

    // channels

    private fun membersOf(channelId: String) = members.getOrPut(channelId) { linkedMapOf() }

    private fun membership(channelId: String, userId: String): String = members[channelId]?.get(userId)?.str("membership") ?: "none"

    private fun isModerator(channelId: String, userId: String) =
        members[channelId]?.get(userId)?.strings("roles").orEmpty().any { it == "channel-moderator" || it == "moderator" }

    private fun channel(channelId: String): JsonObject =
        channels[channelId] ?: channels.values.firstOrNull { it.str("_id") == channelId }
        ?: throw Failure(404, 400400, "channel $channelId not found")

    /** Whether the user may read the channel: a public non-conversation channel, or one the user is a member of. */
    private fun canRead(channel: JsonObject, userId: String) =
        membership(channel.str("channelId")!!, userId) == "member" ||
            channel.str("type") != "conversation" && channel.bool("isPublic") != false

    private fun readable(call: Call, channelId: String): JsonObject = channel(channelId).also {
        if (!canRead(it, call.userId)) throw Failure(403, 400301, "not a member of channel $channelId")
    }

    private fun createChannel(call: Call): JsonElement {
        val request = call.json()
        val type = request.str("type") ?: "community"
        if (type !in setOf("community", "live", "broadcast")) throw Failure(400, 400000, "unknown channel type $type")
        val channel = newChannel(type, request, call.userId, request.bool("isPublic") ?: true)
        request.str("postId")?.let { channel.add("attachedTo", obj("postId" to it)) }
        request.str("videoStreamId")?.let { channel.add("attachedTo", obj("videoStreamId" to it)) }
        addMembers(channel, listOf(call.userId) + request.strings("userIds"), moderator = call.userId)
        return answer(call, listOf(channel))
    }

    /** A distinct conversation: the same users (the caller among them) always get the same channel. */
    private fun createConversation(call: Call): JsonElement {
        val request = call.json()
        val userIds = (listOf(call.userId) + request.strings("userIds")).distinct()
        userIds.forEach { backend.user(it) }
        if (userIds.size < 2) throw Failure(400, 400000, "a conversation needs another user")
        val existing = channels.values.firstOrNull {
            it.str("type") == "conversation" && it.bool("isDeleted") != true &&
                members[it.str("channelId")].orEmpty().filterValues { m -> m.str("membership") == "member" }.keys == userIds.toSet()
        }
        val channel = existing ?: newChannel("conversation", request, call.userId, false).also {
            addMembers(it, userIds, moderator = call.userId)
        }
        return answer(call, listOf(channel))
    }

    private fun newChannel(type: String, request: JsonObject, creator: String, isPublic: Boolean): JsonObject {
        val id = newId()
        val channel = obj(
            "channelId" to id, "_id" to newId(), "path" to "channels/$id", "type" to type,
            "displayName" to (request.str("displayName") ?: ""), "metadata" to (request.get("metadata") ?: JsonObject()),
            "tags" to request.strings("tags"), "avatarFileId" to request.str("avatarFileId"), "isPublic" to isPublic,
            "messageCount" to 0, "memberCount" to 0, "moderatorMemberCount" to 0, "isDeleted" to false,
            "isMuted" to false, "isRateLimited" to false, "creatorId" to creator,
            "lastActivity" to now(), "createdAt" to now(), "updatedAt" to now(),
        )
        channels[id] = channel
        return channel
    }

    private fun addMembers(channel: JsonObject, userIds: List<String>, moderator: String?) {
        val channelId = channel.str("channelId")!!
        userIds.distinct().forEach { userId ->
            backend.user(userId)
            val row = membersOf(channelId).getOrPut(userId) {
                obj("channelId" to channelId, "userId" to userId, "roles" to emptyList<String>(), "isMuted" to false,
                    "isBanned" to false, "readToSegment" to 0, "lastMentionedSegment" to 0, "createdAt" to now())
            }
            row.addProperty("membership", "member")
            if (userId == moderator) row.add("roles", arr(listOf("channel-moderator")))
            row.addProperty("updatedAt", now())
            backend.changed("channelMember", row)
        }
        touch(channel)
    }

    /** Counts the channel's members and moderators again and marks it changed. */
    private fun touch(channel: JsonObject, activity: Boolean = true) {
        val rows = members[channel.str("channelId")].orEmpty().values.filter { it.str("membership") == "member" }
        channel.addProperty("memberCount", rows.size)
        channel.addProperty("moderatorMemberCount", rows.count { isModerator(it.str("channelId")!!, it.str("userId")!!) })
        if (activity) channel.addProperty("lastActivity", now())
        channel.addProperty("updatedAt", now())
        backend.changed("channel", channel)
    }

    /** A live channel for a room's chat, its host the moderator: the channel's id. */
    fun liveChannel(hostId: String, title: String, roomId: String): String {
        val channel = newChannel("live", obj("displayName" to title, "metadata" to obj("roomId" to roomId)), hostId, true)
        addMembers(channel, listOf(hostId), moderator = hostId)
        return channel.str("channelId")!!
    }

    private fun updateChannel(call: Call): JsonElement {
        val channel = channel(call.param("channelId"))
        if (!isModerator(channel.str("channelId")!!, call.userId)) throw Failure(403, 400301, "only a moderator edits a channel")
        channel.update(call.json(), "displayName", "avatarFileId", "metadata", "tags", "notificationMode")
        touch(channel)
        return answer(call, listOf(channel))
    }

    private fun join(call: Call): JsonElement {
        val channel = channel(call.param("channelId"))
        val channelId = channel.str("channelId")!!
        when {
            membership(channelId, call.userId) == "banned" || members[channelId]?.get(call.userId)?.bool("isBanned") == true ->
                throw Failure(403, 400304, "banned from channel $channelId")
            (channel.str("type") == "conversation" || channel.bool("isPublic") == false) && membership(channelId, call.userId) != "member" ->
                throw Failure(403, 400301, "a conversation or a private channel is joined by invitation only")
            channel.bool("isDeleted") == true -> throw Failure(404, 400400, "channel $channelId not found")
        }
        addMembers(channel, listOf(call.userId), moderator = null)
        return answer(call, listOf(channel))
    }

    private fun leave(call: Call): JsonElement {
        val channel = channel(call.param("channelId"))
        val row = members[channel.str("channelId")]?.get(call.userId)?.takeIf { it.str("membership") == "member" }
            ?: throw Failure(404, 400400, "not a member of channel ${channel.str("channelId")}")
        row.addProperty("membership", "none")
        row.add("roles", arr(emptyList<String>()))
        row.addProperty("updatedAt", now())
        backend.changed("channelMember", row)
        touch(channel)
        return answer(call, listOf(channel))
    }

    private fun markSeen(call: Call): JsonElement {
        call.json().objects("channels").forEach { seen ->
            val channel = channel(seen.str("id")!!)
            val row = members[channel.str("channelId")]?.get(call.userId) ?: return@forEach
            row.addProperty("readToSegment", minOf(seen.int("last_message_index") ?: 0, channel.int("messageCount") ?: 0))
            backend.changed("channelMember", row)
        }
        return obj("success" to true)
    }

    private fun archive(call: Call, on: Boolean): JsonElement {
        val channelId = readable(call, call.param("channelId")).str("channelId")!!
        val mine = archived.getOrPut(call.userId) { linkedMapOf() }
        if (on) mine[channelId] = now() else mine.remove(channelId)
        backend.changed("channelArchive", obj("channelId" to channelId, "userId" to call.userId, "archived" to on))
        return obj("success" to true)
    }

    private fun queryChannels(call: Call): JsonElement {
        val types = call.queryAll("types")
        val tags = call.queryAll("tags")
        val excludeTags = call.queryAll("excludeTags")
        val keyword = call.query("keyword")?.lowercase()
        val filter = call.query("filter") ?: "all"
        val isDeleted = call.query("isDeleted")?.toBoolean()
        val excludeArchived = call.query("excludeArchived") == "true"
        val sortKey = if (call.query("sortBy") == "lastMessage") "lastMessageAt" else "lastActivity"
        val found = channels.values.filter { channel ->
            val id = channel.str("channelId")!!
            canRead(channel, call.userId) &&
                (types.isEmpty() || channel.str("type") in types) &&
                (tags.isEmpty() || channel.strings("tags").any { it in tags }) &&
                channel.strings("tags").none { it in excludeTags } &&
                (keyword == null || channel.str("displayName").orEmpty().lowercase().contains(keyword)) &&
                (isDeleted == null || (channel.bool("isDeleted") ?: false) == isDeleted) &&
                (!excludeArchived || id !in archived[call.userId].orEmpty()) &&
                (filter != "member" || membership(id, call.userId) == "member")
        }.sortedByDescending { it.str(sortKey) ?: it.str("createdAt") }
        val (page, paging) = call.page(found)
        return answer(call, page, paging)
    }

    private fun searchChannels(call: Call): JsonElement {
        val query = call.query("query")?.lowercase()
        val exact = call.query("exactMatch") == "true"
        val types = call.queryAll("types")
        val tags = call.queryAll("tags")
        val memberOnly = call.query("isMemberOnly") == "true"
        var found = channels.values.filter { channel ->
            val name = channel.str("displayName").orEmpty().lowercase()
            canRead(channel, call.userId) && channel.bool("isDeleted") != true &&
                (query == null || if (exact) name == query else name.contains(query)) &&
                (types.isEmpty() || channel.str("type") in types) &&
                (tags.isEmpty() || channel.strings("tags").any { it in tags }) &&
                (!memberOnly || membership(channel.str("channelId")!!, call.userId) == "member")
        }
        val sortBy = call.query("sortBy") ?: "lastActivity"
        // names read from A to Z, times from the latest, unless orderBy says otherwise
        val ascending = call.query("orderBy")?.let { it == "asc" } ?: (sortBy == "displayName")
        found = found.sortedBy { it.str(sortBy) }.let { if (ascending) it else it.reversed() }
        val (page, paging) = call.page(found)
        return answer(call, page, paging)
    }

    /** A page of channels as ChannelQueryDto: members, users, latest messages and sub-channels. */
    private fun answer(call: Call, page: List<JsonObject>, paging: JsonObject? = null): JsonObject {
        val rows = page.flatMap { channel ->
            val id = channel.str("channelId")!!
            val known = members[id].orEmpty()
            known.values + listOfNotNull(if (call.userId in known) null else
                obj("channelId" to id, "userId" to call.userId, "membership" to "none", "roles" to emptyList<String>()))
        }
        val previews = page.mapNotNull { latest(it.str("channelId")!!) }
        return obj(
            "channels" to page.map { channel ->
                channel.deepCopy().apply {
                    addProperty("messagePreviewId", latest(channel.str("channelId")!!)?.str("messageId"))
                    members[channel.str("channelId")]?.get(call.userId)?.bool("isMuted")?.let { addProperty("isMuted", it) }
                }
            },
            "channelUsers" to rows,
            "users" to rows.mapNotNull { backend.users[it.str("userId")] }.distinct(),
            "files" to emptyList<Any>(),
            "messagePreviews" to previews.map { preview(it) },
            "subChannels" to page.map { obj("subChannelId" to it.str("_id"), "channelId" to it.str("channelId"),
                "name" to it.str("displayName"), "updatedAt" to it.str("updatedAt")) },
            "paging" to (paging ?: JsonObject()),
        )
    }

    private fun latest(channelId: String) = messages.values.filter { it.str("channelId") == channelId && it.str("parentId") == null }
        .maxByOrNull { it.int("channelSegment") ?: 0 }

    private fun preview(message: JsonObject) = obj(
        "messageId" to message.str("messageId"), "channelId" to message.str("channelId"),
        "subChannelId" to message.str("subChannelId"), "creatorId" to message.str("creatorId"),
        "dataType" to message.str("dataType"), "data" to message.get("data"), "isDeleted" to message.bool("isDeleted"),
        "segment" to message.int("channelSegment"), "createdAt" to message.str("createdAt"), "updatedAt" to message.str("updatedAt"),
    )

    // messages

    private fun message(messageId: String) = messages[messageId] ?: throw Failure(404, 400400, "message $messageId not found")

    private fun readableMessage(call: Call): JsonObject = message(call.param("messageId")).also {
        readable(call, it.str("channelId")!!)
    }

    private fun send(call: Call): JsonElement {
        val request = call.json()
        val channel = channel(request.str("subChannelId") ?: throw Failure(400, 400000, "subChannelId is required"))
        val channelId = channel.str("channelId")!!
        val known = members[channelId]?.get(call.userId)
        if (known?.bool("isBanned") == true || known?.str("membership") == "banned") throw Failure(403, 400304, "banned from channel $channelId")
        val row = known?.takeIf { it.str("membership") == "member" } ?: throw Failure(403, 400301, "not a member of channel $channelId")
        when {
            row.bool("isMuted") == true || channel.bool("isMuted") == true -> throw Failure(403, 400302, "muted in channel $channelId")
            channel.str("type") == "broadcast" && !isModerator(channelId, call.userId) ->
                throw Failure(403, 400301, "only moderators send to a broadcast channel")
        }
        val text = request.getAsJsonObject("data")?.str("text").orEmpty()
        backend.area<NetworkArea>().blockedWord(text)?.let { throw Failure(400, 400308, "blocked word: $it") }
        val parent = request.str("parentId")?.let { message(it) }
        val id = request.str("messageId")?.takeIf { it.isNotBlank() } ?: newId()
        if (id in messages) throw Failure(409, 400900, "message $id exists")
        val segment = (channel.int("messageCount") ?: 0) + 1
        val message = obj(
            "messageId" to id, "subChannelId" to channel.str("_id"), "channelId" to channelId, "channelType" to channel.str("type"),
            "creatorId" to call.userId, "parentId" to parent?.str("messageId"), "channelSegment" to segment, "childrenNumber" to 0,
            "isDeleted" to false, "flagCount" to 0, "tags" to request.strings("tags"), "reactions" to JsonObject(),
            "reactionCount" to 0, "myReactions" to emptyList<String>(), "dataType" to (request.str("dataType") ?: "text"),
            "data" to (request.get("data") ?: JsonObject()), "metadata" to (request.get("metadata") ?: JsonObject()),
            "mentionees" to (request.get("mentionees") ?: arr(emptyList<Any>())), "fileId" to request.str("fileId"),
            "path" to "channels/$channelId/messages/$id", "createdAt" to now(), "updatedAt" to now(),
        )
        messages[id] = message
        parent?.addProperty("childrenNumber", (parent.int("childrenNumber") ?: 0) + 1)
        channel.addProperty("messageCount", segment)
        channel.addProperty("lastMessageAt", now())
        row.addProperty("readToSegment", segment)
        touch(channel)
        backend.changed("message", message)
        return messageAnswer(listOf(message))
    }

    private fun editMessage(call: Call): JsonElement {
        val message = readableMessage(call)
        if (message.str("creatorId") != call.userId) throw Failure(403, 400301, "only its sender edits a message")
        val request = call.json()
        backend.area<NetworkArea>().blockedWord(request.getAsJsonObject("data")?.str("text").orEmpty())
            ?.let { throw Failure(400, 400308, "blocked word: $it") }
        message.update(request, "data", "tags", "metadata", "mentionees")
        message.addProperty("editedAt", now())
        backend.changed("message", message)
        return messageAnswer(listOf(message))
    }

    private fun deleteMessage(call: Call): JsonElement {
        val message = readableMessage(call)
        if (message.str("creatorId") != call.userId && !isModerator(message.str("channelId")!!, call.userId)) {
            throw Failure(403, 400301, "only its sender or a moderator deletes a message")
        }
        message.addProperty("isDeleted", true)
        message.addProperty("updatedAt", now())
        backend.changed("message", message)
        return messageAnswer(listOf(message))
    }

    private fun flag(call: Call, on: Boolean): JsonElement {
        val message = readableMessage(call)
        val by = flags.getOrPut(message.str("messageId")!!) { mutableSetOf() }
        if (on) by.add(call.userId) else by.remove(call.userId)
        message.addProperty("flagCount", by.size)
        message.addProperty("updatedAt", now())
        backend.changed("message", message)
        return messageAnswer(listOf(message))
    }

    private fun pin(call: Call, on: Boolean): JsonElement {
        val message = readableMessage(call)
        val channel = channel(message.str("channelId")!!)
        if (!isModerator(channel.str("channelId")!!, call.userId)) throw Failure(403, 400301, "only a moderator pins a message")
        if (on) channel.add("pinnedMessage", obj(
            "messageId" to message.str("messageId"), "parentId" to message.str("parentId"), "channelId" to channel.str("_id"),
            "channelPublicId" to channel.str("channelId"), "messageFeedId" to message.str("subChannelId"),
            "segment" to message.int("channelSegment"), "dataType" to message.str("dataType"), "data" to message.get("data"),
            "creatorId" to message.str("creatorId"), "creatorPublicId" to message.str("creatorId"),
            "isDeleted" to message.bool("isDeleted"), "createdAt" to message.str("createdAt"),
            "updatedAt" to message.str("updatedAt"), "pinnedBy" to call.userId, "pinnedAt" to now(),
        )) else channel.remove("pinnedMessage")
        touch(channel, activity = false)
        return answer(call, listOf(channel))
    }

    private fun queryMessages(call: Call): JsonElement {
        val feed = call.query("messageFeedId")?.let { channel(it) }
        feed?.let { readable(call, it.str("channelId")!!) }
        val parentId = call.query("parentId")
        val byParent = call.query("filterByParentId") == "true"
        val isDeleted = call.query("isDeleted")?.toBoolean()
        val tags = call.queryAll("includeTags")
        val excludeTags = call.queryAll("excludeTags")
        val dataType = call.query("dataType")
        val found = messages.values.filter { message ->
            (feed == null || message.str("subChannelId") == feed.str("_id")) &&
                canRead(channel(message.str("channelId")!!), call.userId) &&
                (!byParent && parentId == null || message.str("parentId") == parentId) &&
                (isDeleted == null || (message.bool("isDeleted") ?: false) == isDeleted) &&
                (tags.isEmpty() || message.strings("tags").any { it in tags }) &&
                message.strings("tags").none { it in excludeTags } &&
                (dataType == null || message.str("dataType") == dataType)
        }.sortedBy { it.int("channelSegment") ?: 0 }
            .let { if (call.query("options[sortBy]") == "firstCreated") it else it.reversed() }
        // a page around a message starts at it, one page back
        val around = call.query("options[around]")?.let { id -> found.indexOfFirst { it.str("messageId") == id } }
        val items = if (around != null && around >= 0) found.drop(maxOf(0, around - (call.query("options[limit]")?.toIntOrNull() ?: 20) / 2)) else found
        val (page, paging) = call.page(items)
        return messageAnswer(page, paging)
    }

    private fun searchMessages(call: Call): JsonElement {
        val query = call.query("query").orEmpty().lowercase()
        if (query.isBlank()) throw Failure(400, 400000, "query is required")
        val exact = call.query("exactMatch") == "true"
        val channelId = call.query("channelId")?.let { readable(call, it).str("channelId") }
        val feed = call.query("messageFeedId")
        val userIds = call.queryAll("userIds")
        val tags = call.queryAll("tags")
        val types = call.queryAll("types")
        val found = messages.values.filter { message ->
            val text = message.getAsJsonObject("data")?.str("text").orEmpty().lowercase()
            message.bool("isDeleted") != true && canRead(channel(message.str("channelId")!!), call.userId) &&
                (if (exact) text == query else text.contains(query)) &&
                (channelId == null || message.str("channelId") == channelId) &&
                (feed == null || message.str("subChannelId") == feed) &&
                (userIds.isEmpty() || message.str("creatorId") in userIds) &&
                (tags.isEmpty() || message.strings("tags").any { it in tags }) &&
                (types.isEmpty() || message.str("dataType") in types)
        }.sortedBy { it.str("createdAt") }.let { if (call.query("orderBy") == "asc") it else it.reversed() }
        val (page, paging) = call.page(found)
        return messageAnswer(page, paging)
    }

    /** Messages as MessageQueryDto: the users and sub-channels they name. */
    private fun messageAnswer(page: List<JsonObject>, paging: JsonObject? = null): JsonObject {
        val feeds = page.map { channel(it.str("channelId")!!) }.distinct()
        return obj(
            "messages" to page,
            "users" to page.mapNotNull { backend.users[it.str("creatorId")] }.distinct(),
            "files" to emptyList<Any>(),
            "subChannels" to feeds.map { obj("subChannelId" to it.str("_id"), "channelId" to it.str("channelId"),
                "name" to it.str("displayName"), "updatedAt" to it.str("updatedAt")) },
            "paging" to (paging ?: JsonObject()),
        )
    }
}
