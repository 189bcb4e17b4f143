package com.welvodex.socialbackend

import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Failure
import java.time.Instant

/**
 * Part of the social backend stand-in: the story targets of the global story feed
 * (StoryTargetApi, api/v1/stories/global-feed): the communities the user joined that have stories
 * not yet expired (social-data.json "stories"), each with its last story's expiry and the last one
 * the user saw; seenState "seen", "unseen" or "smart" (unseen first), newest first, paged. And a
 * target's stories not yet expired (StoryApi, api/v1/stories), for the community's members. A
 * story view that the SDK's analytics sends (contentType "story", activityType "view") marks the
 * story seen by its user.
 */
class StoryArea : SocialBackendArea {

    private val stories = mutableListOf<JsonObject>()
    private lateinit var backend: SocialBackend

    override fun register(backend: SocialBackend) {
        this.backend = backend
        backend.data.objects("stories").forEach { stories.add(it.deepCopy()) }
        backend.listeners.add { kind, activity ->
            if (kind == "analytics" && activity.str("contentType") == "story" && activity.str("activityType") == "view") {
                val story = stories.firstOrNull { it.str("storyId") == activity.str("contentId") }
                if (story != null && activity.str("userId") !in story.strings("seenBy")) story.getAsJsonArray("seenBy").add(activity.str("userId"))
            }
        }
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
        // StoryApi.getActiveStories: a target's stories not yet expired, oldest first, with their
        // creators and image files; a community's only for its members.
        backend.route("GET", "/api/v1/stories") { call ->
            val userId = call.userId
            val targetType = call.query("targetType")
            val targetId = call.query("targetId") ?: throw Failure(400, 400000, "targetId is required")
            if (targetType == "community" && backend.area<CommunityArea>().membership(targetId, userId) != "member") {
                throw Failure(403, 400301, "not a member of $targetId")
            }
            val now = Instant.now().toString()
            val live = stories.filter { it.str("targetType") == targetType && it.str("targetId") == targetId && it.str("expiresAt")!! > now }
                .sortedBy { it.str("createdAt") }
                .map { story ->
                    obj("storyId" to story.str("storyId"), "targetType" to targetType, "targetId" to targetId,
                        "creatorId" to story.str("userId"), "dataType" to story.str("dataType"),
                        "data" to (story.str("fileId")?.let { obj("fileId" to it) } ?: obj()),
                        "expiresAt" to story.str("expiresAt"), "createdAt" to story.str("createdAt"), "updatedAt" to story.str("createdAt"))
                }
            val users = live.mapNotNull { backend.users[it.str("creatorId")] }.distinct()
            obj("stories" to live, "users" to users, "files" to backend.area<FileArea>().filesOf(live + users))
        }
    }
}
