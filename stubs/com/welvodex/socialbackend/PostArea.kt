package com.welvodex.socialbackend

import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Failure

/**
 * Part of the social backend stand-in: posts and feeds (PostApi): get, create (text, attachments
 * as child posts, poll, event, product tags), update, delete, flag, approve, decline, pin (and its
 * pinned product), the member's reactions (ReactionApi: api/v1/reactions, added or removed); the
 * global feed (the communities the user joined, the users it follows and its own posts, newest
 * first), the custom-ranking and for-you feeds (ranked by reactions, comments and freshness), the
 * community feed (published or in review) and user feeds, post search. Answers as EkoPostQueryDto
 * with the children, users, files, communities, polls, events and products the posts name.
 */
class PostArea : SocialBackendArea {

    val posts = linkedMapOf<String, JsonObject>()
    private val polls = linkedMapOf<String, JsonObject>()
    private val products = linkedMapOf<String, JsonObject>()
    private val flags = mutableMapOf<String, MutableSet<String>>()
    private lateinit var backend: SocialBackend

    override fun register(backend: SocialBackend) {
        this.backend = backend
        backend.data.objects("polls").forEach { polls[it.str("pollId")!!] = it.deepCopy() }
        backend.data.objects("products").forEach { products[it.str("productId")!!] = it.deepCopy() }
        backend.data.objects("posts").forEach { posts[it.str("postId")!!] = it.deepCopy() }
        backend.route("GET", "/api/v3/posts/list") { call -> list(call.userId, call.queryAll("postIds").mapNotNull { posts[it] }.filter { readable(it, call.userId) }) }
        backend.route("GET", "/api/v3/posts/{postId}") { call -> list(call.userId, listOf(readablePost(call))) }
        backend.route("POST", "/api/v4/posts") { call -> create(call) }
        backend.route("PUT", "/api/v4/posts/{postId}") { call ->
            val post = owned(call)
            val request = call.json()
            if (request.has("data") && request.getAsJsonObject("data").str("text").isNullOrBlank() && post.strings("children").isEmpty() && post.str("dataType") == "text") {
                throw Failure(400, 400000, "a text post needs text")
            }
            post.update(request, "data", "metadata", "mentionees", "hashtags", "tags", "links", "productTags", "pinnedProductId")
            post.addProperty("editedAt", now())
            backend.changed("post", post)
            list(call.userId, listOf(post))
        }
        backend.route("DELETE", "/api/v4/posts/{postId}") { call ->
            val post = owned(call)
            if (call.query("permanent") == "true") (post.strings("children") + post.str("postId")!!).forEach { posts.remove(it) }
            else post.addProperty("isDeleted", true).also { post.addProperty("updatedAt", now()) }
            backend.changed("post", post)
            obj("success" to true)
        }
        backend.route("POST", "/api/v3/posts/{postId}/flag") { call -> flag(call, true) }
        backend.route("DELETE", "/api/v3/posts/{postId}/unflag") { call -> flag(call, false) }
        backend.route("GET", "/api/v3/posts/{postId}/isflagbyme") { call ->
            obj("result" to (call.userId in flags[readablePost(call).str("postId")].orEmpty()))
        }
        for (decision in listOf("approve", "decline")) {
            backend.route("POST", "/api/v3/posts/{postId}/$decision") { call ->
                val post = readablePost(call)
                moderate(post, call.userId)
                if (post.str("feedType") != "reviewing") throw Failure(400, 400000, "the post is not in review")
                if (decision == "approve") post.addProperty("feedType", "published") else post.addProperty("isDeleted", true)
                post.addProperty("updatedAt", now())
                backend.changed("post", post)
                obj("success" to true)
            }
        }
        backend.route("PUT", "/api/v4/posts/{postId}/pin") { call ->
            val post = readablePost(call)
            moderate(post, call.userId)
            val request = call.json()
            val pinned = request.let { it.bool("isPinned") ?: it.bool("pinned") } ?: (post.bool("isPinned") != true)
            val productId = request.str("pinnedProductId")
            if (productId != null && products[productId] == null) throw Failure(404, 400400, "product $productId not found")
            post.addProperty("isPinned", pinned)
            post.addProperty("pinnedProductId", productId)
            post.addProperty("updatedAt", now())
            backend.changed("post", post)
            list(call.userId, listOf(post))
        }
        backend.route("POST", "/api/v1/reactions") { call -> react(call, true) }
        backend.route("DELETE", "/api/v1/reactions") { call -> react(call, false) }
        backend.route("GET", "/api/v4/posts") { call -> communityOrUserPosts(call) }
        backend.route("GET", "/api/v4/user-feeds/{userId}") { call ->
            val userId = backend.user(call.param("userId")).str("userId")!!
            val sources = call.queryAll("feedSources").ifEmpty { listOf("user", "community") }
            val found = feed(call, call.userId) { p ->
                p.str("postedUserId") == userId && (p.str("targetType") in sources) &&
                    (p.str("targetType") != "user" || p.str("targetId") == userId)
            }
            pageOf(call, sorted(call, found))
        }
        backend.route("GET", "/api/v4/me/global-feeds") { call -> pageOf(call, feed(call, call.userId) { p -> inGlobalFeed(p, call.userId) }) }
        backend.route("GET", "/api/v5/me/global-feeds") { call ->
            pageOf(call, feed(call, call.userId) { p -> inGlobalFeed(p, call.userId) }.sortedByDescending(::score))
        }
        backend.route("GET", "/api/v1/me/for-you-feed") { call ->
            val ranked = feed(call, call.userId) { p -> p.str("postedUserId") != call.userId }.sortedByDescending(::score)
            val from = call.query("cursor")?.toIntOrNull() ?: 0
            val page = ranked.drop(from).take(PAGE)
            list(call.userId, page).apply {
                add("feedMetadata", arr(page.mapIndexed { i, p ->
                    obj("postId" to p.str("postId"), "feedSnapshotPosition" to from + i, "feedInjectionType" to "ranked",
                        "feedRelevanceScore" to score(p), "feedPopularityScore" to popularity(p), "feedFreshnessScore" to freshness(p),
                        "feedAffinityScore" to 0.0, "feedFinalScore" to score(p), "feedMmrPenalty" to 0.0, "feedMmrLambda" to 0.0,
                        "feedPagePosition" to i)
                }))
                add("paging", obj("next" to (from + PAGE).takeIf { it < ranked.size }?.toString(),
                    "expiredAt" to java.time.Instant.now().plusSeconds(600).toString()))
            }
        }
        backend.route("GET", "/api/v3/search/posts") { call ->
            val hashtags = call.queryAll("hashtags")
            pageOf(call, feed(call, call.userId) { p ->
                (call.query("targetType") == null || p.str("targetType") == call.query("targetType")) &&
                    (call.query("targetId") == null || p.str("targetId") == call.query("targetId")) &&
                    (hashtags.isEmpty() || p.strings("hashtags").any { it in hashtags })
            })
        }
        backend.route("GET", "/api/v1/semantic-search/posts") { call ->
            val words = call.query("query").orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
            pageOf(call, feed(call, call.userId) { p ->
                val text = p.getAsJsonObject("data")?.str("text").orEmpty().lowercase()
                words.any { text.contains(it) } && (call.query("targetId") == null || p.str("targetId") == call.query("targetId"))
            })
        }
    }

    /** The posts in a community, for the community's count. */
    fun countIn(communityId: String) = posts.values.count {
        it.str("targetId") == communityId && it.str("parentPostId") == null && it.bool("isDeleted") != true && it.str("feedType") != "reviewing"
    }

    /** The post, read by [userId]: 404 when unknown or deleted, 403 when its community is private. */
    fun post(postId: String, userId: String): JsonObject {
        val post = posts[postId]?.takeIf { it.bool("isDeleted") != true } ?: throw Failure(404, 400400, "post $postId not found")
        if (post.str("targetType") == "community") backend.area<CommunityArea>().community(post.str("targetId")!!, userId)
        return post
    }

    private fun readablePost(call: SocialBackend.Call) = post(call.param("postId"), call.userId)

    private fun readable(post: JsonObject, userId: String) = runCatching { post(post.str("postId")!!, userId) }.isSuccess

    private fun owned(call: SocialBackend.Call): JsonObject {
        val post = readablePost(call)
        if (post.str("postedUserId") != call.userId) moderate(post, call.userId)
        return post
    }

    private fun moderate(post: JsonObject, userId: String) {
        val communities = backend.area<CommunityArea>()
        val allowed = if (post.str("targetType") == "community") communities.isModerator(post.str("targetId")!!, userId)
        else backend.user(userId).strings("roles").contains("moderator")
        if (!allowed) throw Failure(403, 400301, "only the author or a moderator may do this")
    }

    private fun create(call: SocialBackend.Call): JsonObject {
        val request = call.json()
        val userId = call.userId
        val targetType = request.str("targetType") ?: "user"
        val targetId = request.str("targetId") ?: userId
        val data = request.getAsJsonObject("data") ?: JsonObject()
        val dataType = request.str("dataType") ?: "text"
        val attachments = request.objects("attachments")
        var feedType = "published"
        when (targetType) {
            "user" -> if (targetId != userId) throw Failure(403, 400301, "a user posts only on its own feed")
            "community" -> {
                val communities = backend.area<CommunityArea>()
                val community = communities.community(targetId, userId)
                if (communities.membership(targetId, userId) != "member") throw Failure(403, 400301, "only members post in the community")
                if (community.bool("onlyAdminCanPost") == true && !communities.isModerator(targetId, userId)) throw Failure(403, 400301, "only moderators post in the community")
                if (community.bool("needApprovalOnPostCreation") == true && !communities.isModerator(targetId, userId)) feedType = "reviewing"
            }
            else -> throw Failure(400, 400000, "unknown target type $targetType")
        }
        when (dataType) {
            "poll" -> if (polls[data.str("pollId")] == null) throw Failure(404, 400400, "poll ${data.str("pollId")} not found")
            "event" -> backend.area<EventArea>().event(data.str("eventId").orEmpty())
            "room" -> if (backend.area<LiveArea>().rooms[data.str("roomId")] == null) throw Failure(404, 400400, "room ${data.str("roomId")} not found")
            else -> if (data.str("text").isNullOrBlank() && attachments.isEmpty()) throw Failure(400, 400000, "a post needs text or attachments")
        }
        request.objects("productTags").forEach { tag ->
            if (products[tag.str("productId")] == null) throw Failure(404, 400400, "product ${tag.str("productId")} not found")
        }
        val fileArea = backend.area<FileArea>()
        val postId = newId()
        val children = attachments.map { attachment ->
            val fileId = attachment.str("fileId")
            if (fileArea.file(fileId) == null) throw Failure(404, 400400, "file $fileId not found")
            val type = attachment.str("type") ?: "file"
            base(newId(), userId, targetType, targetId, type, obj("fileId" to fileId), feedType).apply { addProperty("parentPostId", postId) }
        }
        val post = base(postId, userId, targetType, targetId, if (dataType in listOf("poll", "event", "room")) dataType else "text", data, feedType)
        post.add("children", arr(children.map { it.str("postId") }))
        post.update(request, "metadata", "mentionees", "hashtags", "tags", "links", "productTags", "pinnedProductId")
        if (dataType == "event") post.addProperty("eventId", data.str("eventId"))
        children.forEach { posts[it.str("postId")!!] = it }
        posts[postId] = post
        backend.changed("post", post)
        return list(userId, listOf(post))
    }

    private fun base(postId: String, userId: String, targetType: String, targetId: String, dataType: String, data: JsonObject, feedType: String) =
        obj("postId" to postId, "_id" to postId, "path" to "posts/$postId", "postedUserId" to userId, "targetType" to targetType,
            "targetId" to targetId, "dataType" to dataType, "structureType" to dataType, "data" to data, "feedType" to feedType,
            "feedId" to "$targetType-$targetId-$feedType", "flagCount" to 0, "reactions" to obj(), "reactionsCount" to 0,
            "commentsCount" to 0, "sharedCount" to 0, "isDeleted" to false, "createdAt" to now(), "updatedAt" to now())

    private fun flag(call: SocialBackend.Call, flag: Boolean): JsonObject {
        val post = readablePost(call)
        val flaggers = flags.getOrPut(post.str("postId")!!) { mutableSetOf() }
        if (flag) {
            if (post.str("postedUserId") == call.userId) throw Failure(400, 400000, "a user can't flag its own post")
            flaggers.add(call.userId)
        } else flaggers.remove(call.userId)
        post.addProperty("flagCount", flaggers.size)
        backend.changed("post", post)
        return list(call.userId, listOf(post))
    }

    /**
     * Adds (or removes) the caller's reaction to a post it may read: its reactors under the
     * reaction's name, and from them the post's reactions by name and their count.
     */
    private fun react(call: SocialBackend.Call, add: Boolean): JsonObject {
        val request = call.json()
        if (request.str("referenceType") != "post") throw Failure(400, 400000, "reactions are taken on posts")
        val name = request.str("reactionName")?.takeIf { it.isNotBlank() } ?: throw Failure(400, 400000, "reactionName is required")
        val post = post(request.str("referenceId").orEmpty(), call.userId)
        val reactors = post.getAsJsonObject("reactors") ?: JsonObject().also { post.add("reactors", it) }
        val users = reactors.getAsJsonArray(name)?.map { it.asString }.orEmpty().toMutableSet()
        if (add) users.add(call.userId) else users.remove(call.userId)
        if (users.isEmpty()) reactors.remove(name) else reactors.add(name, arr(users))
        post.add("reactions", obj(*reactors.entrySet().map { (key, value) -> key to value.asJsonArray.size() }.toTypedArray()))
        post.addProperty("reactionsCount", reactors.entrySet().sumOf { it.value.asJsonArray.size() })
        post.addProperty("updatedAt", now())
        backend.changed("post", post)
        return obj("success" to true)
    }

    private fun inGlobalFeed(post: JsonObject, userId: String): Boolean {
        val targetId = post.str("targetId")!!
        return when (post.str("targetType")) {
            "community" -> backend.area<CommunityArea>().membership(targetId, userId) == "member"
            else -> targetId == userId || backend.area<UserArea>().follows(userId, targetId)
        }
    }

    /** The live, published parent posts that [userId] may read and that [include] keeps, newest first. */
    private fun feed(call: SocialBackend.Call, userId: String, include: (JsonObject) -> Boolean): List<JsonObject> {
        val dataTypes = call.queryAll("dataTypes")
        val users = backend.area<UserArea>()
        return posts.values.filter { p ->
            p.str("parentPostId") == null && p.bool("isDeleted") != true && p.str("feedType") != "reviewing" &&
                !users.blocked(userId, p.str("postedUserId")!!) && readable(p, userId) &&
                (dataTypes.isEmpty() || p.str("dataType") in dataTypes || childTypes(p).any { it in dataTypes }) && include(p)
        }.sortedByDescending { it.str("createdAt") }
    }

    private fun communityOrUserPosts(call: SocialBackend.Call): JsonObject {
        val targetType = call.query("targetType")
        val targetId = call.query("targetId")
        if (targetType == "community") backend.area<CommunityArea>().community(targetId.orEmpty(), call.userId)
        val feedTypes = call.queryAll("feedType").ifEmpty { listOf("published") }
        if ("reviewing" in feedTypes && targetType == "community" && !backend.area<CommunityArea>().isModerator(targetId!!, call.userId)) {
            throw Failure(403, 400301, "only moderators read the review queue")
        }
        val dataTypes = call.queryAll("dataTypes")
        val tags = call.queryAll("tags")
        val found = posts.values.filter { p ->
            p.str("targetType") == targetType && p.str("targetId") == targetId && p.str("parentPostId") == null &&
                (p.bool("isDeleted") != true || call.query("isDeleted") == "true") && (p.str("feedType") ?: "published") in feedTypes &&
                !backend.area<UserArea>().blocked(call.userId, p.str("postedUserId")!!) &&
                (dataTypes.isEmpty() || p.str("dataType") in dataTypes || childTypes(p).any { it in dataTypes }) &&
                (tags.isEmpty() || p.strings("tags").any { it in tags })
        }
        return pageOf(call, sorted(call, found).sortedByDescending { it.bool("isPinned") == true })
    }

    private fun sorted(call: SocialBackend.Call, found: List<JsonObject>) =
        if (call.query("sortBy") == "firstCreated") found.sortedBy { it.str("createdAt") } else found.sortedByDescending { it.str("createdAt") }

    private fun childTypes(post: JsonObject) = post.strings("children").mapNotNull { posts[it]?.str("dataType") }

    private fun popularity(post: JsonObject) = 2.0 * (post.int("reactionsCount") ?: 0) + (post.int("commentsCount") ?: 0)

    private fun freshness(post: JsonObject): Double {
        val ageHours = (System.currentTimeMillis() - java.time.Instant.parse(post.str("createdAt")).toEpochMilli()) / 3_600_000.0
        return 1.0 / (1.0 + ageHours / 24)
    }

    private fun score(post: JsonObject) = popularity(post) + freshness(post)

    private fun pageOf(call: SocialBackend.Call, items: List<JsonObject>): JsonObject {
        val (page, paging) = call.page(items)
        return list(call.userId, page).apply { add("paging", paging) }
    }

    /** An EkoPostQueryDto of [items] as [userId] sees them, with everything they name. */
    fun list(userId: String, items: List<JsonObject>): JsonObject {
        val shown = items.map { p -> p.deepCopy().apply { add("myReactions", arr(myReactions(p, userId))) } }
        val children = items.flatMap { it.strings("children") }.mapNotNull { posts[it] }
        val communityIds = items.filter { it.str("targetType") == "community" }.map { it.str("targetId")!! }.distinct()
        val communityArea = backend.area<CommunityArea>()
        val communities = communityIds.mapNotNull { communityArea.communities[it] }
        val communityPart = communityArea.list(userId, communities)
        val users = items.mapNotNull { it.str("postedUserId") }.distinct().mapNotNull { backend.users[it] }
        val events = items.mapNotNull { it.str("eventId") }.mapNotNull { backend.area<EventArea>().events[it] }
        return obj(
            "posts" to shown, "postChildren" to children, "comments" to emptyList<Any>(),
            "users" to users, "files" to backend.area<FileArea>().filesOf(users + children + communities + events),
            "communities" to communityPart.get("communities"), "categories" to communityPart.get("categories"),
            "communityUsers" to communityPart.get("communityUsers"),
            "feeds" to emptyList<Any>(), "polls" to items.mapNotNull { polls[it.getAsJsonObject("data")?.str("pollId")] },
            "events" to events,
            "products" to items.flatMap { it.objects("productTags") }.mapNotNull { products[it.str("productId")] }.distinct(),
        )
    }

    private companion object {
        const val PAGE = 20
    }
}

/** The reactions of [userId] to a post or comment: the names under which "reactors" (seeded) lists it. */
fun myReactions(item: JsonObject, userId: String): List<String> =
    item.getAsJsonObject("reactors")?.entrySet()?.filter { (_, users) -> users.asJsonArray.any { it.asString == userId } }?.map { it.key }.orEmpty()
