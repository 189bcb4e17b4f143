package com.welvodex.socialbackend

import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Failure

/**
 * Part of the social backend stand-in: users (UserApi: get, list, search, update, flag), follows
 * and blocks (FollowApi). Answers as EkoUserListDto and EkoFollowQueryDto ({"users", "files",
 * "follows", "paging"}); a follow of a user is "accepted" at once, a block removes the follows both
 * ways, and a blocked user can't follow the one who blocked.
 */
class UserArea : SocialBackendArea {

    /** Follows as from/to/status, blocks as from -> to. */
    private val follows = mutableListOf<JsonObject>()
    private val blocks = mutableListOf<Pair<String, String>>()
    private val flags = mutableMapOf<String, MutableList<JsonObject>>()
    private lateinit var backend: SocialBackend

    override fun register(backend: SocialBackend) {
        this.backend = backend
        backend.data.objects("follows").forEach { follows.add(it.deepCopy()) }
        backend.route("GET", "/api/v3/users/list") { call -> users(call.queryAll("userIds").mapNotNull { backend.users[it] }) }
        backend.route("GET", "/api/v3/users/{userId}") { call -> call.userId; users(listOf(backend.user(call.param("userId")))) }
        backend.route("GET", "/api/v3/users") { call -> call.userId; queryUsers(call) }
        backend.route("PUT", "/api/v3/users") { call ->
            val request = call.json()
            if (request.str("userId") != call.userId) throw Failure(403, 400301, "a user edits only itself")
            val user = call.user.update(request, "displayName", "description", "avatarFileId", "avatarCustomUrl", "metadata")
            backend.changed("user", user)
            users(listOf(user))
        }
        backend.route("POST", "/api/v4/me/flags/{userId}") { call ->
            val flag = call.json().apply { addProperty("userId", call.userId); addProperty("createdAt", now()) }
            val target = backend.user(call.param("userId"))
            flags.getOrPut(target.str("userId")!!) { mutableListOf() }.apply { removeIf { it.str("userId") == call.userId }; add(flag) }
            target.addProperty("flagCount", flags.getValue(target.str("userId")!!).size)
            backend.changed("user", target)
            users(listOf(target))
        }
        backend.route("DELETE", "/api/v4/me/flags/{userId}") { call ->
            val target = backend.user(call.param("userId"))
            flags[target.str("userId")]?.removeIf { it.str("userId") == call.userId }
            target.addProperty("flagCount", flags[target.str("userId")]?.size ?: 0)
            backend.changed("user", target)
            users(listOf(target))
        }
        backend.route("GET", "/api/v4/users/{userId}/isFlagByMe") { call ->
            val mine = flags[call.param("userId")].orEmpty().filter { it.str("userId") == call.userId }
            obj("isFlagByMe" to mine.isNotEmpty(), "flags" to mine)
        }

        backend.route("GET", "/api/v4/me/followInfo") { call -> followInfo(call.userId) }
        backend.route("GET", "/api/v5/users/{userId}/followInfo") { call -> call.userId; followInfo(backend.user(call.param("userId")).str("userId")!!) }
        backend.route("GET", "/api/v4/me/followers") { call -> followPage(call, follows.filter { it.str("to") == call.userId }) }
        backend.route("GET", "/api/v4/me/following") { call -> followPage(call, follows.filter { it.str("from") == call.userId }) }
        backend.route("GET", "/api/v4/users/{userId}/followers") { call -> followPage(call, follows.filter { it.str("to") == call.param("userId") }) }
        backend.route("GET", "/api/v4/users/{userId}/following") { call -> followPage(call, follows.filter { it.str("from") == call.param("userId") }) }
        backend.route("POST", "/api/v4/me/following/{userId}") { call ->
            val to = backend.user(call.param("userId")).str("userId")!!
            if (to == call.userId) throw Failure(400, 400000, "a user can't follow itself")
            if (blocks.any { it.first == to && it.second == call.userId }) throw Failure(403, 400301, "blocked by the user")
            val follow = follows.firstOrNull { it.str("from") == call.userId && it.str("to") == to }
                ?: obj("from" to call.userId, "to" to to, "status" to "accepted", "createdAt" to now()).also { follows.add(it) }
            changedFollow(follow)
        }
        backend.route("DELETE", "/api/v4/me/following/{userId}") { call ->
            changedFollow(remove(call.userId, call.param("userId")))
        }
        backend.route("POST", "/api/v4/me/followers/{userId}") { call ->
            val follow = follows.firstOrNull { it.str("from") == call.param("userId") && it.str("to") == call.userId }
                ?: throw Failure(404, 400400, "no follow request")
            follow.addProperty("status", "accepted")
            changedFollow(follow)
        }
        backend.route("DELETE", "/api/v4/me/followers/{userId}") { call -> changedFollow(remove(call.param("userId"), call.userId)) }
        backend.route("POST", "/api/v4/me/user-blocks/{userId}") { call ->
            val other = backend.user(call.param("userId")).str("userId")!!
            if (blocks.none { it == call.userId to other }) blocks.add(call.userId to other)
            follows.removeIf { it.str("from") == call.userId && it.str("to") == other || it.str("from") == other && it.str("to") == call.userId }
            backend.changed("user", backend.user(other))
            followList(listOf(obj("from" to call.userId, "to" to other, "status" to "blocked")))
        }
        backend.route("DELETE", "/api/v4/me/user-blocks/{userId}") { call ->
            blocks.remove(call.userId to call.param("userId"))
            backend.changed("user", backend.user(call.param("userId")))
            followList(listOf(obj("from" to call.userId, "to" to call.param("userId"), "status" to "none")))
        }
        backend.route("GET", "/api/v4/me/user-blocks") { call ->
            followPage(call, blocks.filter { it.first == call.userId }.map { obj("from" to it.first, "to" to it.second, "status" to "blocked") })
        }
        backend.route("GET", "/api/v4/me/blockers") { call ->
            followPage(call, blocks.filter { it.second == call.userId }.map { obj("from" to it.first, "to" to it.second, "status" to "blocked") })
        }
    }

    /** Whether [userId] follows [other] (accepted). */
    fun follows(userId: String, other: String) = follows.any { it.str("from") == userId && it.str("to") == other && it.str("status") == "accepted" }

    /** Whether [userId] blocked [other] (their posts and comments are left out of what it reads). */
    fun blocked(userId: String, other: String) = blocks.any { it.first == userId && it.second == other }

    private fun queryUsers(call: SocialBackend.Call): JsonObject {
        val keyword = call.query("keyword")?.lowercase()
        val searchBy = call.queryAll("searchBy").ifEmpty { listOf("displayName") }
        val exact = call.query("matchType") == "exact"
        var found = backend.users.values.filter { user ->
            user.bool("isDeleted") != true && (keyword == null || searchBy.any { field ->
                val value = user.str(field)?.lowercase() ?: return@any false
                if (exact) value == keyword else value.contains(keyword)
            })
        }
        found = when (call.query("sortBy")) {
            "displayName" -> found.sortedBy { it.str("displayName")?.lowercase() }
            "firstCreated" -> found.sortedBy { it.str("createdAt") }
            else -> found.sortedByDescending { it.str("createdAt") }
        }
        val (page, paging) = call.page(found)
        return users(page).apply { add("paging", paging) }
    }

    private fun remove(from: String, to: String): JsonObject {
        val follow = follows.firstOrNull { it.str("from") == from && it.str("to") == to }
            ?: throw Failure(404, 400400, "no follow from $from to $to")
        follows.remove(follow)
        return follow.deepCopy().apply { addProperty("status", "none") }
    }

    private fun changedFollow(follow: JsonObject): JsonObject {
        backend.changed("follow", follow)
        return followList(listOf(follow))
    }

    private fun followInfo(userId: String) = followList(follows.filter { it.str("from") == userId || it.str("to") == userId })

    private fun followPage(call: SocialBackend.Call, items: List<JsonObject>): JsonObject {
        val (page, paging) = call.page(items)
        return followList(page).apply { add("paging", paging) }
    }

    private fun followList(items: List<JsonObject>): JsonObject {
        val users = items.flatMap { listOf(it.str("from")!!, it.str("to")!!) }.distinct().mapNotNull { backend.users[it] }
        return obj("follows" to items, "users" to users, "files" to backend.area<FileArea>().filesOf(users))
    }

    /** An EkoUserListDto: the users and their avatars' files. */
    fun users(users: List<JsonObject>): JsonObject =
        obj("users" to users, "files" to backend.area<FileArea>().filesOf(users))
}
