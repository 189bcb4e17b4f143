package com.welvodex.socialbackend

import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Failure
import java.time.Instant

/**
 * Part of the social backend stand-in: the story targets of the global story feed
 * (StoryTargetApi, api/v1/stories/global-feed): the communities the user joined that have stories
 * not yet expired (social-data.json "stories"), each with its last story's expiry and the last one
 * the user saw; seenState "seen", "unseen" or "smart" (unseen first), newest first, paged.
 */
class StoryArea : SocialBackendArea {

    private val stories = mutableListOf<JsonObject>()
    private lateinit var backend: SocialBackend

    override fun register(backend: SocialBackend) {
        this.backend = backend
        backend.data.objects("stories").forEach { stories.add(it.deepCopy()) }
        backend.route("GET", "/api/v1/stories/global-feed") { call ->
            val userId = call.userId
            val communities = backend.area<CommunityArea>()
            val now = Instant.now().toString()
            val targets = stories.filter { it.str("expiresAt")!! > now && communities.membership(it.str("targetId")!!, userId) == "member" }
                .groupBy { it.str("targetId")!! }
                .map { (targetId, live) ->
                    val seen = live.filter { userId in it.strings("seenBy") }
                    obj("targetType" to "community", "targetPublicId" to targetId,
                        "lastStoryExpiresAt" to live.maxOf { it.str("expiresAt")!! },
                        "lastStorySeenExpiresAt" to seen.maxOfOrNull { it.str("expiresAt")!! },
                        "targetUpdatedAt" to live.maxOf { it.str("createdAt")!! }, "unseen" to (seen.size < live.size))
                }.sortedByDescending { it.str("targetUpdatedAt") }
            val chosen = when (call.query("seenState")) {
                "seen" -> targets.filter { it.bool("unseen") == false }
                "unseen" -> targets.filter { it.bool("unseen") == true }
                "smart" -> targets.sortedByDescending { it.bool("unseen") }
                else -> throw Failure(400, 400000, "unknown seenState ${call.query("seenState")}")
            }
            val (page, paging) = call.page(chosen)
            obj("storyTargets" to page, "paging" to paging)
        }
    }
}
