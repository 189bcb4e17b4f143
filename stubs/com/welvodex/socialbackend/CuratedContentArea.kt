package com.welvodex.socialbackend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Call
import com.welvodex.socialbackend.SocialBackend.Failure

/**
 * Part of the social backend stand-in: curated content pools (CuratedContentApi), seeded from
 * chat-data.json. A pool is a topic and the posts its editors chose, in their order; its posts are
 * read as the backend holds them now (the seeded posts of social-data.json, then each post and
 * community the change hook reports), and a deleted post leaves the pool. An unknown topic is
 * 400400; a limit takes the first posts.
 */
class CuratedContentArea : SocialBackendArea {

    private lateinit var backend: SocialBackend
    private val pools = linkedMapOf<String, JsonObject>()
    private lateinit var posts: Map<String, JsonObject>
    private lateinit var communities: Map<String, JsonObject>

    override fun register(backend: SocialBackend) {
        this.backend = backend
        backend.seed("chat-data.json").objects("curatedContent").forEach { pools[it.str("topicId")!!] = it }
        posts = backend.mirror("post", "postId", "posts")
        communities = backend.mirror("community", "communityId", "communities")
        backend.route("GET", "/api/v5/curated-content/pool", ::pool)
    }

    private fun pool(call: Call): JsonElement {
        call.userId
        val topicId = call.query("topicId").orEmpty()
        val pool = pools[topicId] ?: throw Failure(404, 400400, "curated content topic $topicId not found")
        val chosen = pool.strings("postIds").mapNotNull { posts[it] }.filter { it.bool("isDeleted") != true }
        val page = call.query("limit")?.toIntOrNull()?.let { chosen.take(it) } ?: chosen
        return obj(
            "topic" to obj("topicId" to topicId, "topicName" to pool.str("topicName"), "refreshedAt" to pool.str("refreshedAt"),
                "poolSize" to chosen.size),
            "posts" to page,
            "postChildren" to page.flatMap { it.strings("children") }.mapNotNull { posts[it] },
            "users" to page.mapNotNull { backend.users[it.str("postedUserId")] }.distinct(),
            "communities" to page.filter { it.str("targetType") == "community" }.mapNotNull { communities[it.str("targetId")] }.distinct(),
            "comments" to emptyList<Any>(), "polls" to emptyList<Any>(), "files" to emptyList<Any>(), "videoStreamings" to emptyList<Any>(),
        )
    }
}

/**
 * The objects of one kind as another area holds them now: seeded from [seedName] of
 * social-data.json, then replaced by each payload of [kind] that the change hook reports.
 */
fun SocialBackend.mirror(kind: String, idName: String, seedName: String): Map<String, JsonObject> {
    val known = linkedMapOf<String, JsonObject>()
    data.objects(seedName).forEach { known[it.str(idName)!!] = it }
    listeners.add { changed, payload -> if (changed == kind) payload.str(idName)?.let { known[it] = payload } }
    return known
}
