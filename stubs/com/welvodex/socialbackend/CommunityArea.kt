package com.welvodex.socialbackend

import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Failure

/**
 * Part of the social backend stand-in: communities and their categories (CommunityApi: query,
 * get, create, update, delete, join, leave, join requests) and their members
 * (CommunityMembershipApi), answered as CommunityListQueryDto ({"communities", "communityUsers",
 * "categories", "users", "files", "paging"}). A public community is joined at once, one that
 * requires approval takes a join request that a moderator approves or rejects; a banned member
 * can't join; a private community is read by its members only; only its moderators edit it.
 */
class CommunityArea : SocialBackendArea {

    val communities = linkedMapOf<String, JsonObject>()
    private val categories = linkedMapOf<String, JsonObject>()
    private val memberships = mutableListOf<JsonObject>()
    private val joinRequests = mutableListOf<JsonObject>()
    private lateinit var backend: SocialBackend

    override fun register(backend: SocialBackend) {
        this.backend = backend
        backend.data.objects("categories").forEach { categories[it.str("categoryId")!!] = it.deepCopy() }
        backend.data.objects("communities").forEach { seed ->
            val community = seed.deepCopy().apply { remove("members") }
            communities[community.str("communityId")!!] = community
            seed.objects("members").forEach { addMember(community.str("communityId")!!, it.str("userId")!!, it.strings("roles")) }
        }
        backend.route("GET", "/api/v3/communities") { call -> query(call) }
        backend.route("GET", "/api/v3/communities/list") { call ->
            list(call.userId, call.queryAll("communityIds").mapNotNull { communities[it] })
        }
        backend.route("GET", "/api/v3/communities/top-trending") { call ->
            pageOf(call, visible(call.userId).sortedByDescending { membersOf(it.str("communityId")!!).size })
        }
        backend.route("GET", "/api/v3/communities/recommended") { call ->
            pageOf(call, visible(call.userId).filter { membership(it.str("communityId")!!, call.userId) != "member" })
        }
        backend.route("GET", "/api/v1/semantic-search/communities") { call ->
            val words = call.query("query").orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
            pageOf(call, visible(call.userId).filter { c ->
                words.any { w -> "${c.str("displayName")} ${c.str("description")}".lowercase().contains(w) }
            })
        }
        backend.route("GET", "/api/v3/communities/{communityId}") { call -> list(call.userId, listOf(community(call.param("communityId"), call.userId))) }
        backend.route("POST", "/api/v3/communities") { call -> create(call) }
        backend.route("PUT", "/api/v3/communities/{communityId}") { call ->
            val community = moderated(call)
            community.update(call.json(), "displayName", "description", "categoryIds", "isPublic", "metadata", "avatarFileId",
                "needApprovalOnPostCreation", "needApprovalOnCommentCreation", "onlyAdminCanPost", "allowCommentInStory",
                "isDiscoverable", "requiresJoinApproval", "tags")
            community.addProperty("editedAt", now())
            backend.changed("community", community)
            list(call.userId, listOf(community))
        }
        backend.route("DELETE", "/api/v3/communities/{communityId}") { call ->
            val community = moderated(call)
            community.addProperty("isDeleted", true)
            backend.changed("community", community)
            obj("success" to true)
        }
        backend.route("POST", "/api/v3/communities/{communityId}/join") { call -> join(call, community(call.param("communityId"), null)) }
        backend.route("DELETE", "/api/v3/communities/{communityId}/leave") { call ->
            val community = community(call.param("communityId"), null)
            val membership = memberships.firstOrNull { it.str("communityId") == community.str("communityId") && it.str("userId") == call.userId && it.str("communityMembership") == "member" }
                ?: throw Failure(400, 400000, "not a member of the community")
            membership.addProperty("communityMembership", "none")
            membership.addProperty("updatedAt", now())
            backend.changed("community", community)
            list(call.userId, listOf(community))
        }
        backend.route("POST", "/api/v4/communities/{communityId}/join") { call ->
            val community = community(call.param("communityId"), null)
            if (community.bool("requiresJoinApproval") != true) return@route join(call, community).apply { add("joinRequests", arr(emptyList<Any>())) }
            val request = joinRequests.firstOrNull { it.str("targetId") == community.str("communityId") && it.str("requestorPublicId") == call.userId && it.str("status") == "pending" }
                ?: obj("joinRequestId" to newId(), "targetType" to "community", "targetId" to community.str("communityId"),
                    "type" to "communityJoinRequest", "userId" to call.userId, "requestorPublicId" to call.userId, "status" to "pending",
                    "createdAt" to now(), "updatedAt" to now()).also { joinRequests.add(it); checkNotBanned(community, call.userId) }
            backend.changed("community", community)
            joinRequestList(listOf(request))
        }
        backend.route("GET", "/api/v4/communities/{communityId}/join") { call ->
            moderated(call)
            val found = joinRequests.filter { it.str("targetId") == call.param("communityId") && (call.query("status") ?: "pending") == it.str("status") }
            val (page, paging) = call.page(found)
            joinRequestList(page).apply { add("paging", paging) }
        }
        backend.route("GET", "/api/v4/communities/{communityId}/join/me") { call ->
            joinRequestList(joinRequests.filter { it.str("targetId") == call.param("communityId") && it.str("requestorPublicId") == call.userId })
        }
        backend.route("GET", "/api/v4/communities/join/requests") { call ->
            val ids = call.queryAll("communityIds")
            joinRequestList(ids.mapNotNull { id -> joinRequests.lastOrNull { it.str("targetId") == id && it.str("requestorPublicId") == call.userId } })
        }
        backend.route("DELETE", "/api/v4/communities/{communityId}/join") { call ->
            val removed = joinRequests.removeIf { it.str("targetId") == call.param("communityId") && it.str("requestorPublicId") == call.userId && it.str("status") == "pending" }
            if (!removed) throw Failure(404, 400400, "no pending join request")
            obj("success" to true)
        }
        for (decision in listOf("approve", "reject")) {
            backend.route("POST", "/api/v4/communities/{communityId}/join/$decision") { call ->
                val community = moderated(call)
                val request = joinRequests.firstOrNull { it.str("targetId") == community.str("communityId") && it.str("requestorPublicId") == call.query("userId") && it.str("status") == "pending" }
                    ?: throw Failure(404, 400400, "no pending join request")
                request.addProperty("status", if (decision == "approve") "approved" else "rejected")
                request.addProperty("respondedBy", call.userId)
                if (decision == "approve") addMember(community.str("communityId")!!, request.str("requestorPublicId")!!, emptyList())
                backend.changed("community", community)
                obj("success" to true)
            }
        }
        backend.route("GET", "/api/v3/communities/{communityId}/users") { call -> members(call) }
    }

    /** The community, read by [userId] (null: anyone); 404 when unknown or deleted, 403 when private and not joined. */
    fun community(communityId: String, userId: String?): JsonObject {
        val community = communities[communityId]?.takeIf { it.bool("isDeleted") != true }
            ?: throw Failure(404, 400400, "community $communityId not found")
        if (userId != null && community.bool("isPublic") == false && membership(communityId, userId) != "member") {
            throw Failure(403, 400301, "the community is private")
        }
        return community
    }

    fun membership(communityId: String, userId: String): String =
        memberships.firstOrNull { it.str("communityId") == communityId && it.str("userId") == userId }?.str("communityMembership") ?: "none"

    fun roles(communityId: String, userId: String): List<String> =
        memberships.firstOrNull { it.str("communityId") == communityId && it.str("userId") == userId }?.strings("roles").orEmpty()

    fun isModerator(communityId: String, userId: String) =
        roles(communityId, userId).any { it == "community-moderator" || it == "channel-moderator" } ||
            backend.user(userId).strings("roles").contains("moderator")

    fun membersOf(communityId: String) =
        memberships.filter { it.str("communityId") == communityId && it.str("communityMembership") == "member" }

    /** The CommunityListQueryDto parts of [items] as [userId] sees them: its own membership, categories, users and files. */
    fun list(userId: String, items: List<JsonObject>): JsonObject {
        val shown = items.map { c ->
            val id = c.str("communityId")!!
            c.deepCopy().apply {
                addProperty("isJoined", membership(id, userId) == "member")
                addProperty("membersCount", membersOf(id).size)
                addProperty("postsCount", backend.area<PostArea>().countIn(id))
            }
        }
        val mine = items.mapNotNull { c -> memberships.firstOrNull { it.str("communityId") == c.str("communityId") && it.str("userId") == userId } }
        val users = (mine.map { it.str("userId")!! } + items.mapNotNull { it.str("userId") }).distinct().mapNotNull { backend.users[it] }
        return obj(
            "communities" to shown, "communityUsers" to mine,
            "categories" to items.flatMap { it.strings("categoryIds") }.distinct().mapNotNull { categories[it] },
            "users" to users, "files" to backend.area<FileArea>().filesOf(users + shown),
        )
    }

    private fun visible(userId: String) = communities.values.filter {
        it.bool("isDeleted") != true && (it.bool("isPublic") != false || it.bool("isDiscoverable") == true || membership(it.str("communityId")!!, userId) == "member")
    }

    private fun query(call: SocialBackend.Call): JsonObject {
        val userId = call.userId
        val keyword = call.query("keyword")?.lowercase()
        val tags = call.queryAll("tags")
        var found = communities.values.filter { c ->
            val id = c.str("communityId")!!
            (call.query("isDeleted") == "true" || c.bool("isDeleted") != true) &&
                (c.bool("isPublic") != false || membership(id, userId) == "member" ||
                    call.query("includeDiscoverablePrivateCommunity") == "true" && c.bool("isDiscoverable") == true) &&
                (keyword == null || c.str("displayName").orEmpty().lowercase().contains(keyword)) &&
                (call.query("categoryId") == null || call.query("categoryId") in c.strings("categoryIds")) &&
                (tags.isEmpty() || c.strings("tags").any { it in tags }) &&
                when (call.query("filter")) {
                    "member" -> membership(id, userId) == "member"
                    "notMember" -> membership(id, userId) != "member"
                    else -> true
                }
        }
        found = when (call.query("sortBy")) {
            "displayName" -> found.sortedBy { it.str("displayName")?.lowercase() }
            "firstCreated" -> found.sortedBy { it.str("createdAt") }
            else -> found.sortedByDescending { it.str("createdAt") }
        }
        return pageOf(call, found)
    }

    private fun pageOf(call: SocialBackend.Call, items: List<JsonObject>): JsonObject {
        val (page, paging) = call.page(items)
        return list(call.userId, page).apply { add("paging", paging) }
    }

    private fun create(call: SocialBackend.Call): JsonObject {
        val request = call.json()
        if (request.str("displayName").isNullOrBlank()) throw Failure(400, 400000, "displayName is required")
        request.strings("categoryIds").firstOrNull { it !in categories }?.let { throw Failure(400, 400000, "unknown category $it") }
        val id = newId()
        val community = obj("communityId" to id, "_id" to id, "path" to "communities/$id", "channelId" to id,
            "userId" to call.userId, "isOfficial" to false, "isPublic" to (request.bool("isPublic") ?: true),
            "isDiscoverable" to (request.bool("isDiscoverable") ?: true), "isDeleted" to false, "type" to "default",
            "createdAt" to now())
        community.update(request, "displayName", "description", "categoryIds", "metadata", "avatarFileId",
            "needApprovalOnPostCreation", "needApprovalOnCommentCreation", "onlyAdminCanPost", "allowCommentInStory",
            "requiresJoinApproval", "tags")
        communities[id] = community
        addMember(id, call.userId, listOf("community-moderator"))
        (request.strings("userIds") - call.userId).forEach { addMember(id, backend.user(it).str("userId")!!, emptyList()) }
        backend.changed("community", community)
        return list(call.userId, listOf(community))
    }

    private fun join(call: SocialBackend.Call, community: JsonObject): JsonObject {
        checkNotBanned(community, call.userId)
        if (community.bool("requiresJoinApproval") == true) throw Failure(403, 400301, "the community requires join approval")
        addMember(community.str("communityId")!!, call.userId, emptyList())
        backend.changed("community", community)
        return list(call.userId, listOf(community))
    }

    private fun checkNotBanned(community: JsonObject, userId: String) {
        if (membership(community.str("communityId")!!, userId) == "banned") throw Failure(403, 400301, "banned from the community")
    }

    private fun moderated(call: SocialBackend.Call): JsonObject {
        val community = community(call.param("communityId"), null)
        if (!isModerator(community.str("communityId")!!, call.userId)) throw Failure(403, 400301, "only a moderator of the community may do this")
        return community
    }

    private fun addMember(communityId: String, userId: String, roles: List<String>) {
        val membership = memberships.firstOrNull { it.str("communityId") == communityId && it.str("userId") == userId }
            ?: obj("communityId" to communityId, "channelId" to communityId, "userId" to userId, "createdAt" to now(),
                "lastJoin" to now(), "isBanned" to false, "permissions" to emptyList<String>(), "metadata" to obj())
                .also { memberships.add(it) }
        membership.addProperty("communityMembership", "member")
        membership.add("roles", arr(roles.ifEmpty { membership.strings("roles") }))
        membership.addProperty("updatedAt", now())
    }

    private fun members(call: SocialBackend.Call): JsonObject {
        val community = community(call.param("communityId"), call.userId)
        val wanted = call.queryAll("memberships").ifEmpty { listOf("member") }
        val roles = call.queryAll("roles")
        val keyword = call.query("keyword")?.lowercase()
        var found = memberships.filter {
            it.str("communityId") == community.str("communityId") && it.str("communityMembership") in wanted &&
                (roles.isEmpty() || it.strings("roles").any { r -> r in roles }) &&
                (keyword == null || backend.users[it.str("userId")]?.str("displayName").orEmpty().lowercase().contains(keyword))
        }
        found = when (call.query("sortBy")) {
            "firstCreated" -> found.sortedBy { it.str("createdAt") }
            "displayName" -> found.sortedBy { backend.users[it.str("userId")]?.str("displayName")?.lowercase() }
            else -> found.sortedByDescending { it.str("createdAt") }
        }
        val (page, paging) = call.page(found)
        val users = page.mapNotNull { backend.users[it.str("userId")] }
        return obj("communities" to list(call.userId, listOf(community)).get("communities"), "communityUsers" to page,
            "users" to users, "files" to backend.area<FileArea>().filesOf(users), "categories" to emptyList<Any>(), "paging" to paging)
    }

    private fun joinRequestList(requests: List<JsonObject>): JsonObject {
        val users = requests.mapNotNull { backend.users[it.str("requestorPublicId")] }
        return obj("joinRequests" to requests, "users" to users, "files" to backend.area<FileArea>().filesOf(users))
    }
}
